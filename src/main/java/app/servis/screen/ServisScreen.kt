package app.servis.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.access.ServisAccessPolicy
import app.inspection4.toStatusInfo
import app.servis.ui.ServisScreenContent
import app.servis.workflow.NavActionLambda
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.offline.OfflineSyncStatus

/**
 * The home dashboard: today's service card, scanning, the PP and hydrant tiles, local entry and
 * isprave, the sync footer, and the ways to the urgent list and to the data screen.
 */
@Composable
fun ServisScreen(
    @Suppress("UNUSED_PARAMETER") repository: ServisRepository,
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
) {
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        ServisScreenContent(
            filter,
            syncStatus,
            screenState,
            onScanClick,
            toStatusInfo(syncStatus),
            onPpClick,
            onHydrantClick,
            onLocalEntryClick,
            onDocumentsClick,
            onRetryClick,
            onDismissClick,
        ).invoke(this)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            if (screenState.anyInspectionAccess) {
                TextButton(onClick = onAddClick) { Text("HITNO / upozorenja") }
            }
            TextButton(onClick = onSettingsClick) { Text("Podaci i uvoz") }
        }
    }
}
