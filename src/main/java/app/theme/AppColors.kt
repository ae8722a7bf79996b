package app.theme

import androidx.compose.ui.graphics.Color

/** Colours of the hydrant form. */
object AppColors {
    val badgeText = Color.White
}
