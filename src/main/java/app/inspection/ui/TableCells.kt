package app.inspection.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.cardui.ExpandedState
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import j1.emit

/** One cell of the isprava table: its text in a bordered box of the column's width (renderColoredText). */
@Composable
fun showReadonlyTitledSectionLabel(text: String, width: Dp, header: Boolean = false) = renderColoredText(text, width, header)

/** The isprava's form tables in the compiled form the isprava card calls: (kind, items, composer, changed). */
fun InspectionItemList(kind: String, items: List<*>?, composer: Composer, changed: Int) {
    composer.emit { renderRowsByType(kind, items.orEmpty().filterNotNull()) }
}

/** The table's cells and rows in the compiled form the table card calls. */
object FormFields {
    /** A header cell: (text, width in dp, header, composer, changed, default). */
    @JvmStatic fun renderLabelText(text: String, width: Float, header: Boolean, composer: Composer, changed: Int, default: Int) {
        composer.emit { showReadonlyTitledSectionLabel(text, width.dp, header) }
    }
}

@JvmName("showInspectionRowCompiled")
fun showInspectionRow(row: IspravaPrikazRow, localRepo: ServisLocalRepository, expandedState: ExpandedState?, composer: Composer, changed: Int) {
    composer.emit { showInspectionRow(row, localRepo, expandedState) }
}

@JvmName("showInspectionDetailsRowCompiled")
fun showInspectionDetailsRow(row: IspravaPrikazRow, localRepo: ServisLocalRepository, expandedState: ExpandedState?, composer: Composer, changed: Int) {
    composer.emit { showInspectionDetailsRow(row, localRepo, expandedState) }
}
