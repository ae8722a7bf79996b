/*
 * Turns a hydrant row's two verdict flags into a pill-shaped chip with a fixed label and colour
 * pair.
 */
package app.servis.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The verdict of a hydrant row: ZADOVOLJAVA, NE ZADOVOLJAVA or BEZ OCENE (OK wins when both are set). */
@Composable
fun VerdictLabel(isOk: Boolean, isFailed: Boolean) {
    // The branches are tested in order, so isOk=true with isFailed=true shows ZADOVOLJAVA, and
    // both false show BEZ OCENE.
    val (text, container, content) = when {
        isOk -> Triple("ZADOVOLJAVA", Color(0xFFDFF3E4), Color(0xFF14532D))
        isFailed -> Triple("NE ZADOVOLJAVA", Color(0xFFF9DEDC), Color(0xFF8C1D18))
        else -> Triple("BEZ OCENE", Color(0xFFE8EAED), Color(0xFF3C4043))
    }
    // The colours are fixed ARGB values rather than theme colours, so the chip looks the same
    // under any theme.
    Surface(color = container, contentColor = content, shape = RoundedCornerShape(50)) {
        Text(text, Modifier.padding(horizontal = 10.dp, vertical = 4.dp), style = MaterialTheme.typography.labelMedium)
    }
}
