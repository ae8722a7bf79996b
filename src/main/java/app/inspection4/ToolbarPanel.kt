package app.inspection4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.FontSize
import j1.emit

/**
 * The head of the hydrant inspection: the hydrant's label and type, its place, and whether it
 * satisfies so far.
 */
object ToolbarPanel {
    @Composable
    fun Panel(code: String?, type: String?, place: String, satisfies: Boolean) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(18.dp),
            colors = CardDefaults.cardColors(containerColor = FontSize.accent),
        ) {
            Row(Modifier.padding(14.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                SymbolBadge("H", FontSize.badgeBackground, FontSize.badgeContent, 38)
                Column(Modifier.weight(1f)) {
                    Text(
                        if (code.isNullOrBlank()) "Hidrant bez oznake" else "Hidrant $code",
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Text(listOfNotNull(HydrantTypeLabel.of(type) ?: type?.takeIf { it.isNotBlank() }, place).joinToString(" · "), style = MaterialTheme.typography.bodyMedium)
                }
                Surface(
                    color = if (satisfies) Color(0xFFDFF3E4) else Color(0xFFFFF1D6),
                    contentColor = if (satisfies) Color(0xFF14532D) else Color(0xFF6B4500),
                    shape = RoundedCornerShape(50),
                ) {
                    Text(
                        if (satisfies) "zadovoljava" else "u pregledu",
                        Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }
        }
    }

    /** Compiled-form call of [Panel]. */
    @JvmStatic fun Content(code: String?, type: String?, place: String, satisfies: Boolean, composer: Composer, changed: Int) {
        composer.emit { Panel(code, type, place, satisfies) }
    }

    /** The same panel, as the restart of the chrome's merged lambda calls it. */
    @JvmStatic fun show(code: String, type: String, place: String, satisfies: Boolean, composer: Composer, changed: Int) {
        Content(code, type, place, satisfies, composer, changed)
    }
}
