package app.inspection4

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** How a highlighted section card stands out: a thin accent frame. */
object InspectionRowScope {
    @Composable
    fun rememberHighlight(): Color = Color(0xFFB9CCE4)

    fun highlight(modifier: Modifier, color: Color): Modifier = modifier.border(1.dp, color, RoundedCornerShape(12.dp))
}
