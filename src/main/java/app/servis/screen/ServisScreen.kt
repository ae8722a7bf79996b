package app.servis.screen

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.access.ServisAccessPolicy
import app.inspection.ui.renderSyncScreen
import app.inspection4.RouteColumn
import app.servis.workflow.NavActionLambda
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.offline.OfflineSyncStatus

/**
 * The home dashboard ([renderSyncScreen]) by the names its host [app.servis.ui.ServisScreenWrapper] gives,
 * in a scrolling column, with the way to the data screen, which renderSyncScreen hands on to nothing.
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
    renderSyncScreen(
        repository, syncStatus, filter, screenState, onScanClick, onPpClick, onHydrantClick, onAddClick, onLocalEntryClick,
        onDocumentsClick, onSettingsClick, onRetryClick, onDismissClick,
    )
    TextButton(onClick = onSettingsClick) { Text("Podaci i uvoz") }
}
