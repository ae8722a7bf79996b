package app.ui

import androidx.compose.ui.graphics.Color

// Packed colours (compiled-form Long) of secondary text, errors and the accent.

/** Muted text under a title. */
val SecondaryTextColor: Long = Color(0xFF5F6B7A).value.toLong()

/** Text of an error. */
val ErrorTextColor: Long = Color(0xFFB3261E).value.toLong()

/** Accent of frames and marks. */
val AccentColor: Long = Color(0xFF0B57A4).value.toLong()
