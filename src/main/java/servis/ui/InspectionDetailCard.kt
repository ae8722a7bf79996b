/*
 * A ColumnScope extension that maps named arguments onto the positional InspectionDetailScreen
 * form. It then invokes the result with this column scope, the current composer and a changed mask
 * of 0.
 */
package servis.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.cardui.ExpandedState
import app.servis.workflow.EntityTypeLambda
import app.servis.workflow.NavActionLambda
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository

/**
 * The isprava detail card under the named arguments its host passes: the counts go to the summary
 * as "urađeno" (done) and "u toku" (in progress).
 */
@Composable
internal fun ColumnScope.InspectionDetailScreen(
    kind: String,
    entity: ServisIspravaLocalEntity,
    title: String,
    rows: List<IspravaPrikazRow>,
    isEditable: Boolean,
    repository: ServisLocalRepository,
    owner: ExpandedState,
    onNav: NavActionLambda,
    statusLabel: String,
    urađeno: Int,
    uToku: Int,
    neispravno: Int,
    expanded: MutableState<Boolean>,
    viewModel: EntityTypeLambda,
    navigator: EntityTypeLambda,
) {
    // In the positional form the in-progress count (uToku) comes before the done count (urađeno),
    // so their order here differs from the parameter list. The expanded state is widened by an
    // unchecked cast, so anything that writes a non-Boolean value through it breaks readers that
    // expect a Boolean.
    @Suppress("UNCHECKED_CAST")
    InspectionDetailScreen(
        kind, entity, title, rows, isEditable, repository, owner, onNav, statusLabel,
        uToku, urađeno, neispravno, expanded as MutableState<Any?>, viewModel, navigator,
    )(this, currentComposer, 0)
}
