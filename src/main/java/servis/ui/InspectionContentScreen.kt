/*
 * Composable content body that forwards its captured repository, inspection entity, rows,
 * editability flag, selection state and callbacks, together with the incoming composer, to
 * InspectionRowsScreen.renderRows.
 */
package servis.ui

import app.cardui.ExpandedState
import app.inspection.ui.InspectionRowsScreen
import app.servis.workflow.EntityTypeLambda
import app.servis.workflow.NavActionLambda
import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import kotlin.jvm.internal.Lambda

/**
 * Implements the two-argument (composer, changed) function form, so it can be passed wherever such
 * a content lambda is expected.
 */
class InspectionContentScreen(
    private val repository: ServisLocalRepository,
    private val entity: ServisIspravaLocalEntity,
    private val items: List<Any?>,
    private val isEditable: Boolean,
    private val onOpen: NavActionLambda,
    private val selection: ExpandedState,
    private val onSelect: EntityTypeLambda,
    private val onCancel: EntityTypeLambda,
    private val onMessage: (String) -> Unit,
    changedFlags: Int,
) : Lambda<Unit>(2), Function2<j1.p_2, Int, Unit> {
    /**
     * The incoming changed argument is not used when computing what renderRows receives.
     */
    override fun invoke(composer: j1.p_2, changed: Int) {
        // Rerun the rows screen with its fixed changed flags.
        val flags = j1.q_2.Q(521)
        InspectionRowsScreen.renderRows(
            repository, entity, items, isEditable, onOpen, selection, onSelect, onCancel, onMessage, composer, flags
        )
    }
}
