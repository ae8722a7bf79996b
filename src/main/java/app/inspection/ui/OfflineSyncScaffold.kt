/*
 * Shows the offline sync status and its actions inside a section card, and offers an operator
 * entry point that wraps the same content in a Compose restart group. ImportBar derives display
 * info from the status and passes it, with every callback, to ZopServiceContent. When the runtime
 * hands back a scope, invoke registers a RegistrationCardContent built from the same arguments for
 * later redraws.
 */
package app.inspection.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.servis.ui.RegistrationCardContent
import app.servis.workflow.NavActionLambda
import j1.emit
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
        // Derived again on each composition, not remembered, so it follows the status passed in.
        val statusInfo = status.toStatusInfo()
        SectionCard {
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

    /**
     * [ImportBar] in compiled form, as its restart lambda ([RegistrationCardContent] variant 0) calls
     * it: the back action, the refresh and the upload, the two Excel imports.
     */
    operator fun invoke(
        status: OfflineSyncStatus, onManualSync: () -> Unit, onDownloadServis: NavActionLambda, onRequestAccess: NavActionLambda,
        onImportServisResult: () -> Unit, onExpandInspection: () -> Unit, composer: Composer, changed: Int,
    ) {
        val restart = composer.startRestartGroup(-1548263474)
        // Arguments go by position: onManualSync becomes onBack, onDownloadServis the refresh,
        // onRequestAccess the upload, and the last two the Excel imports.
        restart.emit { ImportBar(status, onManualSync, onDownloadServis, onRequestAccess, onImportServisResult, onExpandInspection) }
        restart.endRestartGroup()?.updateScope(
            RegistrationCardContent(status, onManualSync, onDownloadServis, onRequestAccess, onImportServisResult, onExpandInspection, changed),
        )
    }
}
