package app.inspection.ui

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * STAND-IN for the camera preview with its QR analyzer: CameraX (ProcessCameraProvider, PreviewView,
 * ImageAnalysis) and ML Kit barcode scanning, which the first commit binds in androidx/room/d_2.kt
 * kind 22 with the analyzer screens.QrScanHandler. Neither can run here. While the scan screen is
 * shown, the preview is a dark viewfinder and the open analyzer is the screen's handler; a code held
 * in front of the lens ([StandInCamera.show]) is handed to it on the main thread as the decoded raw
 * value, the way the analyzer hands on a barcode it read. As with CameraX, frames only arrive while
 * the screen's lifecycle is at least STARTED.
 */
@Composable
fun QrScannerContent(handler: (Any) -> Unit, lifecycleOwner: LifecycleOwner) {
    DisposableEffect(handler, lifecycleOwner) {
        StandInCamera.open(handler, lifecycleOwner)
        onDispose { StandInCamera.close(handler) }
    }
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Box(Modifier.size(220.dp).border(3.dp, Color(0xFFE8EEF6), RoundedCornerShape(18.dp)))
    }
}

/** The lens of the stand-in camera: what is held in front of it while a scanner is open. */
object StandInCamera {
    private var analyzer: ((Any) -> Unit)? = null
    private var owner: LifecycleOwner? = null

    internal fun open(handler: (Any) -> Unit, lifecycleOwner: LifecycleOwner) {
        analyzer = handler
        owner = lifecycleOwner
    }

    internal fun close(handler: (Any) -> Unit) {
        if (analyzer === handler) {
            analyzer = null
            owner = null
        }
    }

    /** Shows [raw] to the camera; false when no scanner is open or its screen is not started. */
    fun show(raw: String): Boolean {
        val handler = analyzer ?: return false
        if (owner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) != true) return false
        Handler(Looper.getMainLooper()).post { handler(raw) }
        return true
    }
}
