package app.ui

import androidx.compose.ui.graphics.Color

/** Background of a section card. */
val CardBackground: Color = Color.White
/** Text colours of the forms. */
val TextPrimary: Color = Color(0xFF1B1F24)
val TextSecondary: Color = Color(0xFF5F6B7A)
val ErrorColor: Color = Color(0xFFB3261E)
