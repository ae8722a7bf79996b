package theme

import androidx.compose.ui.graphics.Color

/** Colours of the screen frame. */
object ZopColors {
    val screenBackground = Color(0xFFF4F6F9)
}
