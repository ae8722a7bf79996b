/*
 * Draws the search input and a row with a filter toggle and a search button, keeping no state of
 * its own: every value comes in as a parameter and every change goes out through a callback. The
 * disableControls flag switches the field between free-text search and digits-only number entry.
 */
package app.inspection.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import j1.asFunction
import j1.emit

@Composable
fun SearchFieldArea(
    disableControls: Boolean,
    query: String,
    onQueryChange: (String) -> Unit,
    showFilters: Boolean,
    onToggleFilters: () -> Unit,
    onSearch: () -> Unit
) {
    // With disableControls false, every character but digits is dropped before onQueryChange, so
    // typing "12a3" reports "123"; the number keyboard only hints at the same limit.
    OutlinedTextField(
        value = query,
        onValueChange = { value ->
            onQueryChange(if (disableControls) value else value.filter { it.isDigit() })
        },
        modifier = Modifier.fillMaxWidth(),
        label = { Text(if (disableControls) "Pretraga" else "Broj") },
        placeholder = {
            Text(if (disableControls) "Pretraga kuće, broja, ulice, naziva, mesta ili tipa" else "Broj")
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = if (disableControls) KeyboardType.Text else KeyboardType.Number
        ),
        singleLine = true
    )

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Both buttons take weight 1f, so they split the row width equally after the 8dp gap.
        Button(
            onClick = onToggleFilters,
            modifier = Modifier.weight(1f)
        ) {
            Text(if (showFilters) "Sakrij filtere" else "Filteri")
        }

        Button(
            onClick = onSearch,
            modifier = Modifier.weight(1f)
        ) {
            Text("Pretraži")
        }
    }
}

/** [SearchFieldArea] in the compiled form its restart lambda ([app.servis.ui.ServisPanelLambda] kind 1) calls. */
object ManualSearchPanel {
    /**
     * Wraps the same composable in composer.emit; the changed argument is ignored.
     */
    @JvmStatic fun manualSearchPanel(
        disableControls: Boolean, query: String, onQueryChange: Function1<*, *>, showFilters: Boolean, onToggleFilters: () -> Unit,
        onSearch: app.search.ManualSearchLambda, composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = composer.emit { SearchFieldArea(disableControls, query, onQueryChange.asFunction(), showFilters, onToggleFilters, onSearch) }
}
