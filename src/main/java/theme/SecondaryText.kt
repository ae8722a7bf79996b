package theme

import androidx.compose.ui.graphics.Color

/** The colour of secondary lines: hints, labels, notes. */
val SecondaryText = Color(0xFF5F6B7A)
