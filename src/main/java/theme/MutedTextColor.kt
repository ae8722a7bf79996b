package theme

import androidx.compose.ui.graphics.Color

/** The colour of explanatory lines under a title. */
val MutedTextColor: Color = Color(0xFF5F6B7A)
