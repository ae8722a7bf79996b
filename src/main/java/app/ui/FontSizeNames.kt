package app.ui

import androidx.compose.ui.graphics.Color

// The Pregledi rows' colours (the mark's background and the accent) and the text colours under the
// names the Pregledi and PPA screens use.
val FontSize.ppaTitle: Color get() = accent
val FontSize.ppaSubtitle: Color get() = badgeBackground
val FontSize.hidrantTitle: Color get() = Color(0xFFFFE6D5)
val FontSize.hidrantSubtitle: Color get() = Color(0xFF8A3B00)
val FontSize.noteTextColor: Long get() = Color(0xFF8A4B00).value.toLong()
fun FontSize.secondary(): Color = secondaryText
fun FontSize.error(): Color = ErrorColor
