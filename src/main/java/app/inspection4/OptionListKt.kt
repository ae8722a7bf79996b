/*
 * Renders a single-choice list of flow measurement methods, with one radio row per
 * FlowMeasurementMethod entry and the row matching the current method marked. Selection is not
 * stored here: each tap reports the option through onSelected, and the caller must pass the new
 * method back.
 */
package app.inspection4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.reflect.FlowMeasurementMethod
import app.ui.AppColors

@Composable
fun OptionList(method: FlowMeasurementMethod?, onSelected: (FlowMeasurementMethod) -> Unit) {
    ContentBox {
        // Rows follow the enum's declaration order, and a null method leaves every row unselected.
        FlowMeasurementMethod.entries.forEach { option ->
            LabeledOptionRow(option, option == method, option.title, option.description, onSelected)
        }
    }
}

@Composable
fun LabeledOptionRow(option: FlowMeasurementMethod, selected: Boolean, title: String, subtitle: String, onSelected: (FlowMeasurementMethod) -> Unit) {
    // The whole row is clickable, so tapping the text selects the option just as the radio button
    // does.
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onSelected(option) }.padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(selected = selected, onClick = { onSelected(option) })
        // weight(1f) gives the text column the width left after the button, so long text wraps
        // within that space.
        Column(modifier = Modifier.weight(1f)) {
            Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyLarge)
            Text(subtitle, color = AppColors.TextSecondary, style = MaterialTheme.typography.bodySmall)
        }
    }
}
