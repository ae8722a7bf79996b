package theme

import androidx.compose.ui.graphics.Color

/** Colours of the screen frame. */
object ZopColors {
    val screenBackground = Color(0xFFF4F6F9)
}

/** The accent of progress bars and highlights. */
val ZopAccent = Color(0xFF0B57A4)

/** Secondary text: hints and explanations under a title. */
val ZopMutedText = Color(0xFF5F6B7A)
