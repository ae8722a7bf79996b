package app.servis.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.servis.workflow.LocalEntityCallback
import app.servis.workflow.NavActionLambda
import com.veltavio.zopservis.data.local.db.IspravaSummaryLocal
import com.veltavio.zopservis.data.offline.OfflineSyncStatus

/**
 * The body of the Pregledi menu: the area status cards while no area is picked, else the picked
 * area's started inspections and the start of a new celina (PregledStartContent).
 */
@Composable
internal fun ColumnScope.SyncStatusBanner(
    currentOblast: String?,
    activeIsps: List<IspravaSummaryLocal>,
    onBack: NavActionLambda,
    onCreate: LocalEntityCallback,
    onOpen: LocalEntityCallback,
    status: OfflineSyncStatus,
    ppaAccess: Boolean,
    hydrantAccess: Boolean,
    onGoPpa: NavActionLambda,
    onGoHydrant: NavActionLambda,
    loading: Boolean,
) {
    val loadingState = remember { mutableStateOf<Any?>(loading) }
    loadingState.value = loading
    PregledStartContent(currentOblast, activeIsps, onBack, onCreate, onOpen, status, ppaAccess, hydrantAccess, onGoPpa, onGoHydrant, loadingState)(this)
}

/** What the start section of one area says. */
data class PregledStartConfig(
    val kind: String,
    val isHydrant: Boolean,
    val title: String,
    val subtitle: String,
    val icon: String,
    val newLabel: String,
    val emptyText: String,
)
