package app.inspection.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow

/** The check-list drawn in place, as the report rows call it: hydrant rows (variant 0) or PP rows. */
@Composable
fun InspectionChecklistContent(variant: Int, rows: List<Any>) = Column {
    InspectionChecklistContent(variant, rows.filterIsInstance<IspravaPrikazRow>())(this, currentComposer, 0)
}
