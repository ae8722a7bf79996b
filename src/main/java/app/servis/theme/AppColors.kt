package app.servis.theme

import androidx.compose.ui.graphics.Color

/** The app's status colours. */
object AppColors {
    val Success = Color(0xFF1B7F3B)
    val OnSuccess = Color.White
    val Accent = Color(0xFF0B57A4)
}

/** How the app is themed on this phone. */
data class ThemeSettings(val darkMode: Boolean)
