package app.inspection4

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** The outline of a table cell. */
fun Modifier.cellBorder(width: Dp, color: Color): Modifier = border(width, color)
