package app.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit

// The tile sizes and text colours under the names the Pregledi and PPA screens use.
val FontSize.ppaTitle: TextUnit get() = ppaTitleSize
val FontSize.ppaSubtitle: TextUnit get() = ppaSubtitleSize
val FontSize.hidrantTitle: TextUnit get() = hydrantTitleSize
val FontSize.hidrantSubtitle: TextUnit get() = hydrantSubtitleSize
val FontSize.noteTextColor: Long get() = Color(0xFF8A4B00).value.toLong()
fun FontSize.secondary(): Color = secondaryText
fun FontSize.error(): Color = ErrorColor
