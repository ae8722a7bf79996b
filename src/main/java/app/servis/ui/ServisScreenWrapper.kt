/*
 * Packs the thirteen inputs of ServisScreen into a no-argument composable object. The constructor
 * captures the repository, sync status, filter string, access policy and nine callbacks. Each
 * invoke passes them to ServisScreen by name, unchanged. Nothing else is held, so every
 * recomposition sees exactly the values given at construction.
 */
package app.servis.ui

import androidx.compose.runtime.Composable
import app.access.ServisAccessPolicy
import app.servis.screen.ServisScreen
import app.servis.workflow.NavActionLambda
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.offline.OfflineSyncStatus

/**
 * Holds only references; to show something different, build a new wrapper with new values.
 */
class ServisScreenWrapper(
    private val repository: ServisRepository,
    private val syncStatus: OfflineSyncStatus,
    private val filter: String,
    private val screenState: ServisAccessPolicy,
    private val onScanClick: NavActionLambda,
    private val onPpClick: NavActionLambda,
    private val onHydrantClick: NavActionLambda,
    private val onLocalEntryClick: () -> Unit,
    private val onDocumentsClick: () -> Unit,
    private val onAddClick: () -> Unit,
    private val onSettingsClick: () -> Unit,
    private val onRetryClick: NavActionLambda,
    private val onDismissClick: NavActionLambda
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Named arguments keep each pairing explicit. Several parameters share the NavActionLambda
        // or () -> Unit types, so positional order could swap them without a compile error.
        ServisScreen(
            repository = repository,
            syncStatus = syncStatus,
            filter = filter,
            screenState = screenState,
            onScanClick = onScanClick,
            onPpClick = onPpClick,
            onHydrantClick = onHydrantClick,
            onLocalEntryClick = onLocalEntryClick,
            onDocumentsClick = onDocumentsClick,
            onAddClick = onAddClick,
            onSettingsClick = onSettingsClick,
            onRetryClick = onRetryClick,
            onDismissClick = onDismissClick
        )
    }
}
