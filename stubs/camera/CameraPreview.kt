package camera

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * STAND-IN for the scanner's camera: CameraX (ProcessCameraProvider with a Preview and an
 * ImageAnalysis use case bound to the screen's lifecycle) and the ML Kit barcode analyzer. No camera
 * can be had here, so the preview is a plain dark view and a QR code "in front of the camera" is
 * given to [show] (the launcher's scan step, a test); each analyzer bound to a lifecycle that is at
 * least STARTED receives its raw text, as the analyzer would on reading the sticker.
 */
object CameraPreview {
    private val bound = mutableListOf<Pair<LifecycleOwner, (Any) -> Unit>>()

    /** Binds the analyzer [handler] to [owner]'s lifecycle and returns the preview view. */
    fun bind(context: Context, handler: (Any) -> Unit, owner: LifecycleOwner): View {
        val binding = owner to handler
        bound += binding
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                bound -= binding
            }
        })
        return View(context).apply { setBackgroundColor(Color.rgb(16, 22, 33)) }
    }

    /** Unbinds the analyzer [handler] (its screen is left). */
    fun unbind(handler: (Any) -> Unit) {
        bound.removeAll { it.second === handler }
    }

    /** The camera reads [raw] from a sticker; returns whether a started analyzer took it. */
    fun show(raw: String): Boolean {
        val started = bound.filter { it.first.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) }
        started.forEach { it.second(raw) }
        return started.isNotEmpty()
    }
}
