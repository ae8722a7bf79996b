package app.colors

import androidx.compose.ui.graphics.Color

/** The text colours of the measurement cards. */
object AppColors {
    val textMuted: Color = Color(0xFF5F6B7A)
}
