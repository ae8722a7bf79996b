package app.inspection.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.cards.CardItem
import app.inspection.ListItemKeyFunction
import app.inspection4.OutlinedActionButton
import com.veltavio.zopservis.data.ServisMobileCardDto
import theme.SecondaryText

/**
 * The items of a QR-link result list: a prompt or the no-match notice while nothing is listed, one
 * card per free device with "Poveži QR", the offer to enter new equipment when a search finds
 * nothing, and the entry form itself while it is open. [hydrant] picks the hydrant prompt.
 */
fun LazyListScope.resultItems(
    items: List<ServisMobileCardDto>,
    query: String,
    manualCreateOpen: Boolean,
    hydrant: Boolean,
    onSelectForLink: (ServisMobileCardDto) -> Unit,
    onToggleManualCreate: () -> Unit,
    manualCreateContent: @Composable LazyItemScope.() -> Unit,
) {
    if (items.isEmpty()) {
        item {
            val text = if (query.trim().isBlank()) {
                if (hydrant) "Unesi oznaku hidranta za pretragu." else "Unesi fabrički broj za pretragu."
            } else {
                "Nema slobodnog zapisa za zadati uslov. Proveri broj ili resetuj filtere."
            }
            Text(text, color = SecondaryText, style = MaterialTheme.typography.bodyMedium)
        }
    }
    val keys = ListItemKeyFunction(2, items)
    items(count = items.size, key = { keys(it)!! }) { index ->
        val dto = items[index]
        CardItem(dto, "Poveži QR") { onSelectForLink(dto) }
    }
    if (items.isEmpty() && query.trim().isNotBlank()) {
        item {
            OutlinedActionButton(if (manualCreateOpen) "Sakrij novi unos" else "Oprema nije u registru - unesi novu stavku", onToggleManualCreate)
        }
    }
    if (manualCreateOpen) {
        item(content = manualCreateContent)
    }
}
