/*
 * Exposes the top-level renderStatusCards as a member of an object and passes all six arguments on
 * unchanged, in the same order.
 */
package app.inspection.ui

import androidx.compose.runtime.Composable
import app.servis.workflow.NavActionLambda
import com.veltavio.zopservis.data.offline.OfflineSyncStatus

/** The Pregledi status cards under the object name their callers use. */
internal object InspectionStatusCards {
    /**
     * Being composable, it can only be called from composition.
     */
    @Composable
    fun renderStatusCards(
        status: OfflineSyncStatus,
        isSyncing: Boolean,
        isError: Boolean,
        showDetails: Boolean,
        onRetry: NavActionLambda,
        content: NavActionLambda,
    ) = app.inspection.ui.renderStatusCards(status, isSyncing, isError, showDetails, onRetry, content)
}
