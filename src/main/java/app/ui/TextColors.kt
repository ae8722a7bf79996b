package app.ui

import androidx.compose.ui.graphics.Color

// Colours of the texts of a form field: its value, its hints and its error.
val TextPrimary = Color(0xFF1B1F24)
val TextSecondary = Color(0xFF5F6B7A)
val ErrorColor = Color(0xFFB3261E)
