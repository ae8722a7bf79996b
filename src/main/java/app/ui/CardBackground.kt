package app.ui

import androidx.compose.ui.graphics.Color

/** Background of a section card. */
val CardBackground = Color.White
