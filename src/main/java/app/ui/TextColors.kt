package app.ui

import androidx.compose.ui.graphics.Color

// Packed colours (compiled-form Long) of secondary text, errors and the accent.

/** Muted text under a title. */
val SecondaryTextColor: Long = Color(0xFF5F6B7A).value.toLong()

/** Text of an error. */
val ErrorTextColor: Long = Color(0xFFB3261E).value.toLong()

/** Accent of frames and marks. */
val AccentColor: Long = Color(0xFF0B57A4).value.toLong()

// Colours of the texts of a form field: its value, its hints and its error.
val TextPrimary = Color(0xFF1B1F24)
val TextSecondary = Color(0xFF5F6B7A)
val ErrorColor = Color(0xFFB3261E)

/** Muted text under a title (the isprava's check-list). */
val MutedText = TextSecondary
