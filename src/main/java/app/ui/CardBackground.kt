package app.ui

import androidx.compose.ui.graphics.Color
import theme.ZopColors

/** The background behind a screen's cards. */
val CardBackground: Color = ZopColors.screenBackground
