package app.ui.theme

import androidx.compose.ui.graphics.Color

// Colours of the bordered value boxes (app.inspection.ui.TextComponents).

/** Frame of a value box. */
val CardBorder = Color(0xFFDDE3EA)

/** Fill of a failed result (as FontSize.failedBackground). */
val ErrorBackground = Color(0xFFF9DEDC)

/** Frame and text of a failed result (as app.ui.ErrorColor). */
val ErrorBorder = app.ui.ErrorColor

/** A value box's label (as app.ui.TextSecondary). */
val LabelColor = app.ui.TextSecondary
