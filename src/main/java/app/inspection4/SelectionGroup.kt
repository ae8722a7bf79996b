/*
 * Draws chip pickers for a single string choice. One picker is a flat list built from testTypes.
 * The other splits specialCodes into two labelled groups using isSpecialCode. Neither keeps state:
 * the caller passes the current selection, receives each tapped value through onSelected and
 * recomposes with it. A chip counts as selected when its text matches the selection ignoring case.
 * The SelectionGroup object forwards its arguments to the flat picker.
 */
package app.inspection4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.forms.isSpecialCode
import app.forms.specialCodes
import app.forms.testTypes
import app.ui.TextSecondary
import j1.emit

@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
fun SingleSelector(selected: String, onSelected: (String) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            text = "Tip hidranta - standardne vrednosti",
            color = TextSecondary,
            style = MaterialTheme.typography.labelMedium
        )
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Chips follow testTypes order. Tapping the chip already selected calls onSelected
            // again with the same value; nothing deselects.
            for (act in testTypes) {
                // Matching ignores case, so a stored value differing only in letter case still
                // marks the chip. onSelected always receives the list's own spelling.
                val yCont = act.equals(other = selected, ignoreCase = true)
                FilterChip(
                    selected = yCont,
                    onClick = { onSelected(act) },
                    label = { Text(text = act) },
                    modifier = Modifier.defaultMinSize(minHeight = 48.dp)
                )
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
fun GroupedSelector(selected: String, onSelected: (String) -> Unit) {
    // The two filters use opposite tests, so each code appears in exactly one group and keeps its
    // order from specialCodes.
    val list = specialCodes.filter { isSpecialCode(it) }
    val others = specialCodes.filter { !isSpecialCode(it) }
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(text = "Izaberi ta\u010dno jedan tip aparata", style = MaterialTheme.typography.labelLarge)
        Text(text = "Sa manometrom (S-A)", color = TextSecondary, style = MaterialTheme.typography.labelMedium)
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            for (code in list) {
                val yCont = code.equals(other = selected, ignoreCase = true)
                // The 76 dp minimum width gives short codes a common chip width. The 48 dp minimum
                // height keeps each chip a usable touch target.
                FilterChip(
                    selected = yCont,
                    onClick = { onSelected(code) },
                    label = { Text(text = code) },
                    modifier = Modifier.defaultMinSize(minWidth = 76.dp, minHeight = 48.dp)
                )
            }
        }
        Text(text = "Ostali tipovi", color = TextSecondary, style = MaterialTheme.typography.labelMedium)
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Same selection rule as the first group, so a value found in neither group leaves
            // every chip unselected.
            for (dn in others) {
                val yCont3 = dn.equals(other = selected, ignoreCase = true)
                FilterChip(
                    selected = yCont3,
                    onClick = { onSelected(dn) },
                    label = { Text(text = dn) },
                    modifier = Modifier.defaultMinSize(minWidth = 76.dp, minHeight = 48.dp)
                )
            }
        }
    }
}

/** [SingleSelector] in compiled form. */
object SelectionGroup {
    /**
     * Passes only selected and onSelected on, so this entry point always draws the flat testTypes
     * list, never GroupedSelector's two groups.
     */
    @JvmStatic fun show(selected: String, onSelected: (String) -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.emit { SingleSelector(selected, onSelected) }
    }
}
