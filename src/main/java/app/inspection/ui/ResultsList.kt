/*
 * Shows card search results in a scrollable list that takes the remaining height of the enclosing
 * column, filtering by serial number first when needed. The list, query and manual-create state go
 * to resultItems, which builds the rows and the manual-create entry; selecting a row or toggling
 * manual creation is reported back through callbacks.
 */
package app.inspection.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.inspection4.TextNormalizer
import com.veltavio.zopservis.data.ServisMobileCardDto

@Composable
fun ColumnScope.ResultsList(
    results: List<ServisMobileCardDto>,
    query: String,
    alreadyFiltered: Boolean,
    manualCreateOpen: Boolean,
    onToggleManualCreate: () -> Unit,
    onSelectForLink: (ServisMobileCardDto) -> Unit,
    manualCreateContent: @Composable LazyItemScope.() -> Unit
) {
    // Narrow down by serial number unless the caller already did.
    val filtered = if (!alreadyFiltered) {
        // Recomputed on every recomposition, since the result is not remembered.
        results.filter { TextNormalizer.matchesQuery(it.fabrickiBroj, query) }
    } else {
        results
    }
    LazyColumn(
        modifier = Modifier
            .weight(1f)
            .fillMaxWidth(),
        contentPadding = PaddingValues(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        resultItems(
            filtered,
            query,
            manualCreateOpen,
            alreadyFiltered,
            onSelectForLink,
            onToggleManualCreate,
            manualCreateContent
        )
    }
}
