/*
 * Builds the sync screen by loading a catalog summary in the background and passing it, along with
 * the sync status, access policy, role and navigation actions, to ServisScreenContent inside a
 * SectionCard. The summary is kept in remembered state, so it survives recomposition and is
 * refreshed only when its effect keys change.
 */
package app.inspection.ui

import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.offline.OfflineSyncStatus
import app.servis.workflow.NavActionLambda
import app.access.ServisAccessPolicy
import app.inspection4.toStatusInfo
import app.inspection4.SectionCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
internal fun renderSyncScreen(
    repo: ServisRepository,
    status: OfflineSyncStatus,
    role: String?,
    access: ServisAccessPolicy,
    urgentNav: NavActionLambda?,
    opremaNav: NavActionLambda?,
    ispraveNav: NavActionLambda?,
    onUrgent: () -> Unit,
    onOprema: () -> Unit,
    onIsprave: () -> Unit,
    onSync: () -> Unit,
    syncNav: NavActionLambda?,
    offlineNav: NavActionLambda?
) {
    // The value is null until the first load finishes. The content below receives the state holder
    // itself, not its value, so it reads the current value and recomposes when the load writes to
    // it.
    val catalogState = remember { mutableStateOf<String?>(null) }
    // Reloads whenever the catalog sync time or the access key changes.
    LaunchedEffect(status.lastCatalogSyncAt, access.version) {
        // If either key changes while a load is running, Compose cancels that coroutine and starts
        // a new one, so an older result cannot overwrite a newer one.
        catalogState.value = repo.catalogSummary(access)
    }
    // This is derived again on every recomposition of this screen, so it always matches the status
    // that was passed in.
    val info = status.toStatusInfo()
    SectionCard {
        ServisScreenContent(
            role = role,
            status = status,
            access = access,
            urgentNav = urgentNav,
            onOpenUrgentRequests = onUrgent,
            info = info,
            catalogState = catalogState,
            opremaNav = opremaNav,
            ispraveNav = ispraveNav,
            onOpenOprema = onOprema,
            onOpenIsprave = onIsprave,
            offlineNav = offlineNav,
            onSync = onSync,
            syncNav = syncNav
        )
    }
}
