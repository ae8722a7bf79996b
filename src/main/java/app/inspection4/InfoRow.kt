package app.inspection4

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import j1.emit

/** A check line: its label and DA (green) or NE (red). */
@Composable @JvmName("InfoRowContent")
fun InfoRow(label: String, ok: Boolean) {
    Row(Modifier.fillMaxWidth()) {
        Text(label, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
        Text(if (ok) "DA" else "NE", color = if (ok) Color(0xFF1B7F3B) else Color(0xFFB3261E), fontWeight = FontWeight.Bold)
    }
}

/** InfoRow in compiled form: (label, ok, composer, changed). */
fun InfoRow(label: String, ok: Boolean, composer: Composer, changed: Int) {
    composer.emit { InfoRow(label, ok) }
}

/** A value with its unit; a blank value stays "—". */
fun withUnit(value: String?, unit: String): String = value?.trim()?.takeIf { it.isNotBlank() }?.let { "$it $unit" } ?: "—"

/** [InfoRow] under the name a restart lambda ([app.servis.ui.ComposeLambdaWrapper]) calls. */
@Composable
fun InfoSection(label: String, ok: Boolean) = InfoRow(label, ok)
