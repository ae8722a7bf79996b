/*
 * Draws a pick-one list as a column of texts and wraps it for compiled-form callers. The compiled
 * overload only emits the composable one, so both take the same options and callbacks.
 */
package app.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import j1.emit

/**
 * A list to pick one value from: title and subtitle, the options ([selection] marked), and the
 * action that closes it. A picked option goes to [onSelect] and [onChange].
 */
@Composable
fun ListPicker(title: String, subtitle: String, options: List<*>, selection: String, actionLabel: String, onSelect: (Any?) -> Unit, onChange: (Any?) -> Unit, onDismiss: () -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        Text(title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        Text(subtitle, style = MaterialTheme.typography.bodySmall)
        for (option in options) {
            // Options are matched to the selection by their toString text; with selection "B" and
            // options A and B, only "✓ B" is marked, and equal texts would all be marked.
            val label = option.toString()
            // A tap hands the option itself, not its label, to onSelect and then onChange; the
            // list stays open.
            Text(
                if (label == selection) "✓ $label" else label,
                Modifier.fillMaxWidth().clickable { onSelect(option); onChange(option) }.padding(vertical = 10.dp),
            )
        }
        // Within this list only this button calls onDismiss.
        TextButton(onClick = onDismiss) { Text(actionLabel) }
    }
}

/** Compiled-form [ListPicker]. */
@JvmName("ListPickerCompiled")
fun ListPicker(title: String, subtitle: String, options: List<*>, selection: String, actionLabel: String, onSelect: (Any?) -> Unit, onChange: (Any?) -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int) =
    composer.emit { ListPicker(title, subtitle, options, selection, actionLabel, onSelect, onChange, onDismiss) }
