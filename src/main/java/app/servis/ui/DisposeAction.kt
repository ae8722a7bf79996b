/*
 * Provides the cleanup that a Compose DisposableEffect returns: on dispose, kind 0 clears
 * FLAG_SECURE from the target activity's window, and every other kind does nothing.
 */
package app.servis.ui

import android.app.Activity
import android.view.WindowManager.LayoutParams.FLAG_SECURE
import androidx.compose.runtime.DisposableEffectResult

class DisposeAction(private val kind: Int, private val target: Any?) : DisposableEffectResult {

    override fun dispose() {
        when (kind) {
            0 -> {
                // A null target or a null window leaves nothing to clear, so nothing happens.
                val activity: Activity? = target as Activity?
                if (activity != null) {
                    activity.window?.clearFlags(FLAG_SECURE)
                }
            }

            // The other kinds are library bodies, parked in DisposeActionLibraryKinds.
            else -> Unit
        }
    }
}
