package app.theme

import androidx.compose.ui.graphics.Color

/** The colours of compiled-form screens, packed as compiled-form calls pass them. */
object AppColors {
    @JvmField val secondaryText: Long = Color(0xFF5F6B7A).value.toLong()
    val badgeText = Color.White
}
