/*
 * Gives the isprava rows screen a static entry point in the compiled shape, taking a Composer and
 * a change mask, and hands the call on to renderRows through emit.
 */
package app.inspection.ui

import androidx.compose.runtime.Composer
import app.cardui.ExpandedState
import app.servis.workflow.EntityTypeLambda
import app.servis.workflow.NavActionLambda
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import j1.emit

/** The isprava detail (renderRows) in the compiled form its restart lambda calls. */
object InspectionRowsScreen {
    @JvmStatic fun renderRows(
        localRepo: ServisLocalRepository,
        entity: ServisIspravaLocalEntity,
        rows: List<*>,
        isEditable: Boolean,
        onNav: NavActionLambda,
        owner: ExpandedState,
        viewModel: EntityTypeLambda,
        navigator: EntityTypeLambda,
        onMessage: (String) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        // Rows of any other type are dropped, not cast. A null message never reaches onMessage,
        // and changed is not passed on.
        composer.emit { renderRows(localRepo, entity, rows.filterIsInstance<IspravaPrikazRow>(), isEditable, onNav, owner, viewModel, navigator, { message -> if (message != null) onMessage(message) }) }
    }
}
