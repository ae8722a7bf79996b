package app.servis.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import j1.emit

/** Compiled form of one item of an isprava: its number, mark and name. */
fun IspravaPrikazRowItem(row: IspravaPrikazRow, composer: Composer, changed: Int) {
    composer.emit { Text(listOfNotNull("${row.redniBroj}.", row.oznaka ?: row.fabrickiBroj, row.naziv ?: row.tipAparata ?: row.tip).joinToString(" ")) }
}
