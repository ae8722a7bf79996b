package app.inspection.ui

import androidx.compose.runtime.Composable
import app.inspection4.SectionCard
import app.inspection4.toStatusInfo
import app.servis.ui.ZopServiceContent
import com.veltavio.zopservis.data.offline.OfflineSyncStatus
import sync.SyncAction

object OfflineSyncScaffold {
    @Composable
    fun ImportBar(
        status: OfflineSyncStatus,
        onBack: () -> Unit,
        onRefreshOfflineData: SyncAction?,
        onUploadOfflineFiles: SyncAction?,
        onImportExcelServis: () -> Unit,
        onImportExcelObjekti: () -> Unit,
    ) {
        // The status is mapped on every recomposition and passed both raw and mapped.
        val statusInfo = status.toStatusInfo()
        SectionCard {
            // The nullable sync actions are handed on unchanged, so this bar adds no handling of
            // its own for null.
            ZopServiceContent(
                onBack = onBack,
                status = status,
                statusInfo = statusInfo,
                onRefreshOfflineData = onRefreshOfflineData,
                onUploadOfflineFiles = onUploadOfflineFiles,
                onImportExcelServis = onImportExcelServis,
                onImportExcelObjekti = onImportExcelObjekti,
            )
        }
    }
}
