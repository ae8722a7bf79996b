package app.binding

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import j1.asFunction

/** The view that [factory] makes (the scanner's camera preview, androidx.room.d_2 kind 22) hosted in the composition. */
@Composable
fun ActionBinding(factory: androidx.room.d_2, modifier: Modifier) {
    AndroidView(factory = factory.asFunction<(Context) -> View>(), modifier = modifier)
}
