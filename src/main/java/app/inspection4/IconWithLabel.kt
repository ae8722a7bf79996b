/*
 * Draws a pill-shaped chip around a short label, with both the text color and the fill chosen by
 * the caller.
 */
package app.inspection4

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** A small status chip: [label] in [tint] on [container]. */
@Composable
fun IconWithLabel(label: String, tint: Color, container: Color) {
    // RoundedCornerShape(50) rounds each corner by half the chip's height, so the ends are
    // semicircles. Setting contentColor makes the label take the tint.
    Surface(color = container, contentColor = tint, shape = RoundedCornerShape(50)) {
        Text(
            label,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
            style = MaterialTheme.typography.labelMedium,
            fontWeight = FontWeight.SemiBold,
        )
    }
}
