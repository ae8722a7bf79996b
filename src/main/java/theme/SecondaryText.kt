package theme

import androidx.compose.ui.graphics.Color

/** The colour of secondary lines: hints, labels, notes. */
val SecondaryText = Color(0xFF5F6B7A)

/** [SecondaryText] under the name the status cards ([app.servis.ui.ComponentContentLambda]) use. */
val SecondaryTextColor: Color get() = SecondaryText
