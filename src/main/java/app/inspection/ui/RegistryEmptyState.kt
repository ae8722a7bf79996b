/*
 * Renders the manual-pick header and a single-line search field for picking an item from the
 * registry without QR. The hydrant flag switches every text between hydrant and extinguisher
 * wording. The field keeps no state of its own: it shows query and reports each edit through
 * onQueryChange, so the caller must pass the new text back in.
 */
package app.inspection.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import j1.Composer
import j1.emit
import androidx.compose.ui.Modifier
import app.inspection4.ContentBox
import app.inspection4.TitledCard

object RegistryEmptyState {
    @Composable
    fun QrSearchBar(
        hydrant: Boolean,
        query: String,
        onQueryChange: (String) -> Unit,
    ) {
        TitledCard(
            title = "Rad bez QR",
            subtitle = if (hydrant) "Ručni izbor hidranta iz registra." else "Ručni izbor PP aparata iz registra.",
            value = if (hydrant) "H" else "🧯",
        )
        ContentBox {
            OutlinedTextField(
                value = query,
                onValueChange = onQueryChange,
                label = { Text(if (hydrant) "Oznaka ili broj hidranta" else "Fabrički broj aparata") },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
            )
        }
    }

    /** [QrSearchBar] as compiled-form code calls it. */
    operator fun invoke(hydrant: Boolean, query: String, onQueryChange: (String) -> Unit, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        // changed is never read; the other three arguments go straight to QrSearchBar.
        composer.emit { QrSearchBar(hydrant, query, onQueryChange) }
    }
}
