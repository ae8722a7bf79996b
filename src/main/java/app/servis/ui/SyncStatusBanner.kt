/*
 * Provides the sync status banner composable for the servis screens.
 */
package app.servis.ui

import androidx.compose.runtime.Composable
import app.inspection.ui.InspectionStatusCards
import app.servis.workflow.NavActionLambda
import com.veltavio.zopservis.data.offline.OfflineSyncStatus

/**
 * Forwards rendering to the shared inspection status cards.
 */
@Composable
internal fun SyncStatusBanner(
    status: OfflineSyncStatus,
    isSyncing: Boolean,
    isError: Boolean,
    showDetails: Boolean,
    onRetry: NavActionLambda,
    content: NavActionLambda
) {
    // All six arguments pass through unchanged, so changes to layout or retry behavior belong in
    // the shared renderer.
    InspectionStatusCards.renderStatusCards(
        status = status,
        isSyncing = isSyncing,
        isError = isError,
        showDetails = showDetails,
        onRetry = onRetry,
        content = content,
    )
}
