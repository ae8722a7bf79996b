package app.inspection.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.access.ServisAccessPolicy
import app.inspection4.StatusField
import app.servis.workflow.NavActionLambda
import app.ui.UserSyncSummary
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.offline.OfflineSyncStatus

// Names the home screen (renderSyncScreen) calls.

/** The catalogue on this phone in a few words: how many devices it holds ([access] keys its reload). */
internal suspend fun ServisRepository.catalogSummary(@Suppress("UNUSED_PARAMETER") access: ServisAccessPolicy): String =
    "${offlineStatus().cachedCards} uređaja"

/**
 * The home dashboard's body: the tiles and the sync footer ([app.servis.ui.ServisScreenContent]), the
 * catalogue summary once it has loaded, the way to the urgent list and to the data screen ([onSync]).
 */
@Composable
internal fun ColumnScope.ServisScreenContent(
    role: String?, status: OfflineSyncStatus, access: ServisAccessPolicy, urgentNav: NavActionLambda?, onOpenUrgentRequests: () -> Unit,
    info: UserSyncSummary, catalogState: State<String?>, opremaNav: NavActionLambda?, ispraveNav: NavActionLambda?,
    onOpenOprema: () -> Unit, onOpenIsprave: () -> Unit, offlineNav: NavActionLambda?, onSync: () -> Unit, syncNav: NavActionLambda?,
) {
    app.servis.ui.ServisScreenContent(
        role.orEmpty(), status, access, urgentNav!!, info, opremaNav!!, ispraveNav!!, onOpenOprema, onOpenIsprave, syncNav!!, offlineNav!!,
    ).invoke(this)
    catalogState.value?.let { StatusField("Katalog", it, null) }
    if (access.anyInspectionAccess) TextButton(onClick = onOpenUrgentRequests) { Text("HITNO / upozorenja") }
    TextButton(onClick = onSync) { Text("Podaci i uvoz") }
}
