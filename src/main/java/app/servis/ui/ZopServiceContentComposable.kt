package app.servis.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.UiSession
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity
import com.veltavio.zopservis.data.offline.OfflineSyncStatus
import sync.SyncAction

/**
 * The data screen's body (kind 0) drawn into the caller's column. This local build exchanges no
 * data over the network, so the body shows what the phone holds and the way back; the refresh, send
 * and import actions are handed in but offered by no control here.
 */
@Composable
fun ColumnScope.ZopServiceContent(
    onBack: () -> Unit,
    status: OfflineSyncStatus,
    @Suppress("UNUSED_PARAMETER") statusInfo: UiSession,
    @Suppress("UNUSED_PARAMETER") onRefreshOfflineData: SyncAction?,
    @Suppress("UNUSED_PARAMETER") onUploadOfflineFiles: SyncAction?,
    @Suppress("UNUSED_PARAMETER") onImportExcelServis: () -> Unit,
    @Suppress("UNUSED_PARAMETER") onImportExcelObjekti: () -> Unit,
) {
    ZopServiceContent(onBack, 0, status).invoke(this, currentComposer, 0)
}

/** Where the hydrant of an isprava row stands (the else-kind): its network, type and place in the isprava's scope. */
@Composable
fun ZopServiceContent(row: IspravaPrikazRow, isprava: ServisIspravaLocalEntity?) {
    ZopServiceContent(row, 20, isprava).invoke(null, currentComposer, 0)
}
