package app.ui

import androidx.compose.ui.graphics.Color

/** The background of a screen's content card. */
val CardBackground = Color.White
