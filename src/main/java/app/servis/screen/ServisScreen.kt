/*
 * Draws the home dashboard inside a scrolling RouteColumn by forwarding every argument to
 * renderSyncScreen.
 */
package app.servis.screen

import androidx.compose.runtime.Composable
import app.access.ServisAccessPolicy
import app.inspection.ui.renderSyncScreen
import app.inspection4.RouteColumn
import app.servis.workflow.NavActionLambda
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.offline.OfflineSyncStatus

/**
 * The home dashboard ([renderSyncScreen]) by the names its host [app.servis.ui.ServisScreenWrapper] gives,
 * in a scrolling column.
 */
@Composable
fun ServisScreen(
    repository: ServisRepository,
    syncStatus: OfflineSyncStatus,
    filter: String,
    screenState: ServisAccessPolicy,
    onScanClick: NavActionLambda,
    onPpClick: NavActionLambda,
    onHydrantClick: NavActionLambda,
    onLocalEntryClick: () -> Unit,
    onDocumentsClick: () -> Unit,
    onAddClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onRetryClick: NavActionLambda,
    onDismissClick: NavActionLambda,
) = RouteColumn {
    // renderSyncScreen takes onAddClick before onLocalEntryClick, so those two are passed in the
    // reverse of this function's parameter order.
    renderSyncScreen(
        repository, syncStatus, filter, screenState, onScanClick, onPpClick, onHydrantClick, onAddClick, onLocalEntryClick,
        onDocumentsClick, onSettingsClick, onRetryClick, onDismissClick,
    )
}
