package app.inspection.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import j1.emit

/**
 * The check-list of the isprava: every item with its number, its device and where it stands
 * (done and its verdict, in progress, or still to inspect).
 */
@Composable @JvmName("InspectionItemListContent")
fun InspectionItemList(kind: String, items: List<*>) {
    val rows = items.filterIsInstance<IspravaPrikazRow>()
    Column {
        Text(if (kind == "OPREMA") "Ček-lista PP aparata" else "Ček-lista hidrantske mreže", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
        rows.forEach { row ->
            val device = listOfNotNull(row.oznaka ?: row.fabrickiBroj, row.tipAparata ?: row.tip).joinToString(" · ").ifBlank { row.naziv ?: "-" }
            val where = when (row.statusObrade) {
                "URADJENO" -> statusLabel(row.rezultat ?: "ISPRAVNO")
                "U_TOKU" -> "u toku"
                else -> "za pregled"
            }
            Text("${row.redniBroj}. $device — $where", style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** InspectionItemList in compiled form: (kind, items, composer, changed). */
fun InspectionItemList(kind: String, items: List<*>?, composer: Composer, changed: Int) {
    composer.emit { InspectionItemList(kind, items.orEmpty()) }
}
