package app.ppa.service

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.inspection4.OutlinedActionButton
import com.veltavio.zopservis.data.local.db.ServisPpaSparePartLocalEntity
import com.veltavio.zopservis.data.service.PpaServiceUpdateRequest

/**
 * Spare parts for the order: scan a part's QR, or search the catalog ([query], [results]) and add
 * [quantity] pieces of a found part; [onAdd] gets the request with the part, the quantity reset to
 * 1 and no results.
 */
@Composable
fun ColumnScope.PartSearchContent(
    onScanPart: () -> Unit,
    query: String,
    onQueryChange: (String) -> Unit,
    quantity: String,
    onQuantityChange: (String) -> Unit,
    results: List<Any>,
    request: PpaServiceUpdateRequest,
    onAdd: (PpaServiceUpdateRequest, String, List<String>) -> Unit,
    @Suppress("UNUSED_PARAMETER") onUpdate: (PpaServiceUpdateRequest) -> Unit,
) {
    Text("Rezervni delovi", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
    OutlinedActionButton("Skeniraj QR rezervnog dela", onScanPart)
    TextInputField("Pretraga rezervnih delova", query, onQueryChange)
    TextInputField("Količina", quantity, onQuantityChange)
    for (part in results.filterIsInstance<ServisPpaSparePartLocalEntity>()) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(listOfNotNull(part.sifra, part.naziv, part.jedinicaMere).joinToString(" · "), Modifier.weight(1f))
            OutlinedButton(onClick = {
                val amount = quantity.replace(',', '.').toDoubleOrNull()?.takeIf { it > 0.0 } ?: 1.0
                onAdd(addOrIncrementPart(request, part.serverId, part.naziv, amount, part.jedinicaMere ?: ""), "1", emptyList())
            }) { Text("Dodaj") }
        }
    }
}
