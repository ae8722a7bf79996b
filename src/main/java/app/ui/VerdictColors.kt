package app.ui

import androidx.compose.ui.graphics.Color

// The verdict chip colours (packed): green for ISPRAVNO/ZADOVOLJAVA, red for the opposite, grey
// while there is no verdict.
val FontSize.okForeground: Long get() = Color(0xFF14532D).value.toLong()
val FontSize.okBackground: Long get() = Color(0xFFDFF3E4).value.toLong()
val FontSize.failedForeground: Long get() = Color(0xFF8C1D18).value.toLong()
val FontSize.failedBackground: Long get() = Color(0xFFF9DEDC).value.toLong()
val FontSize.neutralForeground: Long get() = Color(0xFF3C4550).value.toLong()
val FontSize.neutralBackground: Long get() = Color(0xFFE7EAEE).value.toLong()
