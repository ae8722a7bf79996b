/*
 * Wraps the arguments of one row screen in a two-argument composable lambda. The composer can then
 * re-invoke IspravaRowScreen.renderRow with the same row, payload, entity, flags and callbacks.
 */
package app.servis.ui2

import androidx.compose.runtime.Composer
import app.inspection.ui.IspravaRowScreen
import app.servis.workflow.NavActionLambda
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity
import com.veltavio.zopservis.data.offline.OfflinePpaPayload
import kotlin.jvm.internal.Lambda

// Re-runs IspravaRowScreen.renderRow with the captured arguments when its scope recomposes.
class InspectionSaveAction(
    val row: IspravaPrikazRow,
    val payload: OfflinePpaPayload?,
    val entity: ServisIspravaLocalEntity?,
    val editable: Boolean,
    val onEdit: () -> Unit,
    val navAction: NavActionLambda,
    changed: Int,
    val variant: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Both variant branches make the identical call. The incoming changed value is not passed on,
     * and a fixed value from j1.q_2.Q(1) is sent instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> IspravaRowScreen.renderRow(
                row,
                payload,
                entity,
                editable,
                onEdit,
                navAction,
                composer,
                j1.q_2.Q(1)
            )

            else -> IspravaRowScreen.renderRow(row, payload, entity, editable, onEdit, navAction, composer, j1.q_2.Q(1))
        }
    }
}
