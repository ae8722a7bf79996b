package app.inspection.ui

import android.view.View
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner

/**
 * The scanner's camera preview with its viewfinder: the view comes from the scanner's factory
 * (androidx.room.d_2 kind 22), which binds the camera to [lifecycleOwner] with [handler] as the QR
 * analyzer; leaving the screen unbinds it.
 */
@Composable
fun QrScannerContent(handler: (Any) -> Unit, lifecycleOwner: LifecycleOwner) {
    val factory = remember(handler, lifecycleOwner) { androidx.room.d_2(handler, 22, lifecycleOwner) }
    DisposableEffect(handler) { onDispose { camera.CameraPreview.unbind(handler) } }
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        AndroidView(factory = { context -> factory(context) as View }, modifier = Modifier.fillMaxSize())
        Box(Modifier.size(220.dp).border(3.dp, Color(0xFFE8EEF6), RoundedCornerShape(18.dp)))
    }
}
