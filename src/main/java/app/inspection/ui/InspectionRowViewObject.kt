/*
 * Entry points the compiled-form screens call for isprava rows and tables. The single-row calls
 * draw nothing when the row or the repository is null. The list calls all go through table, which
 * picks variant 0 (hydrant) or 1 (PP-aparat) and wraps the InspectionTableCard in a full-width
 * elevated card.
 */
package app.inspection.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.cardui.ExpandedState
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import j1.emit
import servis.ui.InspectionTableCard

/**
 * The isprava table under the object name the compiled-form screens call: the hydrant table
 * (variant 0) or the PP-aparat table, each in an elevated card, and their rows.
 */
object InspectionRowView {
    /**
     * Both nulls are checked first, so the delegate always gets a non-null row and repository;
     * changed is passed on unchanged.
     */
    @JvmStatic fun showInspectionRow(row: IspravaPrikazRow?, repository: ServisLocalRepository?, rowState: ExpandedState?, composer: Composer, changed: Int) {
        if (row != null && repository != null) app.inspection.ui.showInspectionRow(row, repository, rowState, composer, changed)
    }

    @JvmStatic fun showApparatusRow(row: IspravaPrikazRow?, repository: ServisLocalRepository?, rowState: ExpandedState?, composer: Composer, changed: Int) {
        // PP-aparat rows go to showInspectionDetailsRow rather than showInspectionRow.
        if (row != null && repository != null) showInspectionDetailsRow(row, repository, rowState, composer, changed)
    }

    /**
     * A null list becomes empty, so the card is still drawn. The changed argument is not passed to
     * table.
     */
    @JvmStatic fun showInspectionRowList(rows: List<*>?, repository: ServisLocalRepository?, rowState: ExpandedState?, composer: Composer, changed: Int) =
        table(rows.orEmpty(), repository, rowState, 0, composer)

    @JvmStatic fun showApparatusRowList(rows: List<*>?, repository: ServisLocalRepository?, rowState: ExpandedState?, composer: Composer, changed: Int) =
        table(rows.orEmpty(), repository, rowState, 1, composer)

    /**
     * Does the same as showInspectionRowList, and EquipmentRows does the same as
     * showApparatusRowList.
     */
    @JvmStatic fun HydrantRows(rows: List<*>?, repository: ServisLocalRepository?, rowState: ExpandedState?, composer: Composer, changed: Int) =
        table(rows.orEmpty(), repository, rowState, 0, composer)

    @JvmStatic fun EquipmentRows(rows: List<*>?, repository: ServisLocalRepository?, rowState: ExpandedState?, composer: Composer, changed: Int) =
        table(rows.orEmpty(), repository, rowState, 1, composer)

    /**
     * The repository may be null here and is handed to InspectionTableCard as it is.
     */
    private fun table(rows: List<*>, repository: ServisLocalRepository?, rowState: ExpandedState?, variant: Int, composer: Composer) {
        val content = InspectionTableCard(rows, repository, rowState, variant)
        // The card's content runs with the current composer and a changed value of 0.
        composer.emit { ElevatedCard(Modifier.fillMaxWidth()) { content(this, currentComposer, 0) } }
    }
}
