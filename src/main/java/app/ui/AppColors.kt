package app.ui

import androidx.compose.ui.graphics.Color

/** Text colours of the option rows. */
object AppColors {
    val TextSecondary = Color(0xFF5F6B7A)
}
