package app.ui

import androidx.compose.ui.graphics.Color

/** Colours of the form texts: hints, errors and the chosen value. */
object AppColors {
    val InkSoft = Color(0xFF5F6B7A)
    val Danger = Color(0xFFB3261E)
    val Accent = Color(0xFF0B57A4)
}
