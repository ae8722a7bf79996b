package app.inspection.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.LifecycleOwner
import app.servis.ui.ZopServiceContent

/**
 * The scanner's camera preview with its viewfinder and hint: [ZopServiceContent] kind 12, whose view
 * factory (androidx.room.d_2 kind 22) binds the camera to [lifecycleOwner] with [handler] as the QR
 * analyzer; leaving the screen unbinds the stand-in camera.
 */
@Composable
fun QrScannerContent(handler: (Any) -> Unit, lifecycleOwner: LifecycleOwner) {
    DisposableEffect(handler) { onDispose { camera.CameraPreview.unbind(handler) } }
    ZopServiceContent(handler, 12, lifecycleOwner).invoke(null, currentComposer, 0)
}
