package theme

import androidx.compose.ui.graphics.Color

/** The muted text of hints. */
val ZopColors.TextMuted: Color get() = Color(0xFF5F6B7A)
