/*
 * Content lambda for one isprava row: it stores the row, the local repository and the row action,
 * and on each composition picks the summary or the details layout by kind.
 */
package servis.ui

import app.cardui.ExpandedState
import app.inspection.ui.showInspectionDetailsRow
import app.inspection.ui.showInspectionRow
import androidx.compose.runtime.Composer
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import kotlin.jvm.internal.Lambda

class ServisRowContent(
    private val row: IspravaPrikazRow,
    private val repository: ServisLocalRepository,
    private val onAction: ExpandedState,
    flags: Int,
    private val kind: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Only kind 0 selects showInspectionRow; any other value, such as 1 or -1, shows the
        // details row with the same arguments.
        if (kind == 0) {
            val updatedFlags = updateChangedFlags(65)
            showInspectionRow(row, repository, onAction, composer, updatedFlags)
        } else {
            val updatedFlags = updateChangedFlags(65)
            showInspectionDetailsRow(row, repository, onAction, composer, updatedFlags)
        }
    }

}
