/*
 * Shows the active inspection records for the chosen area inside a section card. Two remembered
 * states, the record list and a loading flag, are filled by a SyncCoroutine run for each
 * pickerDomain and read back here through delegated vars. The domain is mapped to an area and the
 * list is narrowed to matching records. The result then goes, with the navigation callbacks, to
 * SyncStatusBanner. showOblastList is a second name for the same screen.
 */
package app.inspection.ui

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.db.IspravaSummaryLocal
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.offline.OfflineSyncStatus
import app.inspection4.SectionCard
import app.servis.ui.SyncCoroutine
import kotlinx.coroutines.CoroutineScope
import app.servis.ui.SyncStatusBanner
import app.servis.workflow.LocalEntityCallback
import app.servis.workflow.NavActionLambda
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope

@Composable
internal fun ShowOblastList(
    status: OfflineSyncStatus,
    repo: ServisRepository,
    localRepo: ServisLocalRepository,
    pickerDomain: String?,
    dataMode: Boolean,
    editable: Boolean,
    onGoPpa: NavActionLambda,
    onGoHydrant: NavActionLambda,
    onGoHydrantMesto: NavActionLambda,
    onCreatePpa: LocalEntityCallback,
    onOpenPpa: LocalEntityCallback,
    onNastavi: () -> Unit,
    onMessage: (String) -> Unit,
) {
    val scope = rememberCoroutineScope()
    // The MutableState objects themselves go to SyncCoroutine so it can write them; the var
    // delegates below only read them.
    val oblastListState = remember { mutableStateOf<List<IspravaSummaryLocal>>(emptyList()) }
    var oblastList by oblastListState
    // Starts true, so the banner reports loading until the coroutine changes it.
    val loadingState = remember { mutableStateOf(true) }
    var loading by loadingState

    // Keyed on pickerDomain, so the sync runs again on each domain change; it sets the two states.
    LaunchedEffect(pickerDomain, SyncCoroutine(scope, loadingState, repo, onMessage, localRepo, oblastListState, null) as suspend CoroutineScope.() -> Unit)

    // Any domain string other than HIDRANT_MESTO, for example PPA, becomes OPREMA; no domain means
    // no area.
    val currentOblast = when (pickerDomain) {
        null -> null
        "HIDRANT_MESTO" -> "HIDRANT_MESTO"
        else -> "OPREMA"
    }
    // HIDRANT_MESTO lists hydrant-network inspections, every other domain lists PPA ones.
    val activeIsps = if (currentOblast == null) {
        emptyList()
    } else {
        // For pickerDomain OPREMA only records whose oblast is PPA are kept; the filter reruns on
        // every recomposition.
        val oblast = if (currentOblast == "HIDRANT_MESTO") "HIDRANTSKA_MREZA" else "PPA"
        oblastList.filter { it.oblast == oblast }
    }

    // With no area the banner receives activeIsps, which is then empty; with an area it receives
    // the whole oblastList.
    SectionCard(
        content = {
            SyncStatusBanner(
                currentOblast,
                if (currentOblast == null) activeIsps else oblastList,
                onGoPpa,
                onCreatePpa,
                onOpenPpa,
                status,
                dataMode,
                editable,
                onGoHydrant,
                onGoHydrantMesto,
                loading,
            )
        },
    )
}

/** [ShowOblastList] under the name its restart lambda ([app.servis.ui.OblastPickerContent]) calls. */
@Composable
internal fun showOblastList(
    status: OfflineSyncStatus, repo: ServisRepository, localRepo: ServisLocalRepository, pickerDomain: String?, dataMode: Boolean, editable: Boolean,
    onGoPpa: NavActionLambda, onGoHydrant: NavActionLambda, onGoHydrantMesto: NavActionLambda, onCreatePpa: LocalEntityCallback, onOpenPpa: LocalEntityCallback,
    onNastavi: () -> Unit, onMessage: (String) -> Unit,
) = ShowOblastList(status, repo, localRepo, pickerDomain, dataMode, editable, onGoPpa, onGoHydrant, onGoHydrantMesto, onCreatePpa, onOpenPpa, onNastavi, onMessage)
