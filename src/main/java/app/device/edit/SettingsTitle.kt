/*
 * Stacks a bold one-line title over an optional smaller subtitle; both lines are cut off with an
 * ellipsis instead of wrapping.
 */
package app.device.edit

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

/** The top bar's title with its subtitle line below it, when there is one. */
@Composable
fun SettingsTitle(title: String, subtitle: String?) {
    Column {
        Text(title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
        // A null, empty or whitespace-only subtitle is skipped, so no empty second line takes up
        // room.
        if (!subtitle.isNullOrBlank()) {
            Text(subtitle, style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}
