package app.ui

import androidx.compose.ui.graphics.Color

/** Colours of urgency and of muted text. */
object AppColors {
    val Critical = Color(0xFFB3261E)
    val Warning = Color(0xFF8A5A00)
    val secondaryText = Color(0xFF5F6B7A)
}
