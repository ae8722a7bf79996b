package app.inspection.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.cardui.ExpandedState
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import j1.emit

/** One cell of the isprava table: its text in a bordered box of the column's width. */
@Composable
fun showReadonlyTitledSectionLabel(text: String, width: Dp, header: Boolean = false) {
    Box(
        Modifier.width(width).heightIn(min = 44.dp).border(1.dp, MaterialTheme.colorScheme.outline).padding(4.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(text, style = MaterialTheme.typography.bodySmall, fontWeight = if (header) FontWeight.Bold else null)
    }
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
