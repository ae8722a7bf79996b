/*
 * Wraps content in a MaterialTheme whose light colour scheme sets fifteen colour slots. Every slot
 * not listed keeps the default value of lightColorScheme.
 */
package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The app's Material theme: blue actions on a light grey screen, dark ink, red for errors. */
@Composable
fun ZopServisTheme(content: @Composable () -> Unit) {
    // Several values repeat the theme constants elsewhere: primary matches ZopAccent, background
    // matches ZopColors.screenBackground, and onSurfaceVariant matches the muted grey 0xFF5F6B7A.
    // Changing one of them leaves the others unmatched.
    MaterialTheme(
        colorScheme = lightColorScheme(
            primary = Color(0xFF0B57A4),
            onPrimary = Color.White,
            primaryContainer = Color(0xFFD6E4F5),
            onPrimaryContainer = Color(0xFF0A2E57),
            secondary = Color(0xFF455A6E),
            secondaryContainer = Color(0xFFE1E7EE),
            background = Color(0xFFF4F6F9),
            onBackground = Color(0xFF101621),
            surface = Color.White,
            onSurface = Color(0xFF101621),
            surfaceVariant = Color(0xFFE8ECF1),
            onSurfaceVariant = Color(0xFF5F6B7A),
            error = Color(0xFFB3261E),
            errorContainer = Color(0xFFF9DEDC),
            onErrorContainer = Color(0xFF410E0B),
        ),
        content = content,
    )
}
