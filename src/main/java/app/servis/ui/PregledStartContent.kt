/*
 * Renders the start of an inspection inside a card scope. With a kind set, it builds a
 * PregledStartConfig of titles, hints and an icon and shows renderPregledStartSection; otherwise
 * it shows renderPregledStartStatus with the sync and role values. Both branches pass along the
 * Boolean held in onQueueNewInspection.
 */
package app.servis.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.inspection.ui.renderPregledStartSection
import app.inspection.ui.renderPregledStartStatus
import app.paging.CardScope
import app.servis.workflow.LocalEntityCallback
import app.servis.workflow.NavActionLambda
import com.veltavio.zopservis.data.offline.OfflineSyncStatus

class PregledStartContent(
    private val kind: String?,
    private val side: List<Any?>,
    private val handleInAppBack: NavActionLambda,
    private val pendingNotificationScreenHandled: LocalEntityCallback,
    private val refreshOfflineCounts: LocalEntityCallback,
    private val syncRunning: OfflineSyncStatus,
    private val isAdminRole: Boolean,
    private val confirmName: Boolean,
    private val resetAndKeepNext: NavActionLambda,
    private val isOnline: NavActionLambda,
    private val onQueueNewInspection: MutableState<Any?>,
) : @Composable (CardScope) -> Unit {

    @Composable
    override fun invoke(p1: CardScope) {
        // The kind is a fixed property, so a given instance renders the same branch on every
        // recomposition.
        if (kind != null) {
            // Reading the state value during composition makes this content recompose when it
            // changes. A null or non-Boolean value throws here.
            val isOpen = onQueueNewInspection.value as Boolean
            // Hydrant inspections use their own texts, everything else the fire extinguisher ones.
            val isHydrant = kind == "HIDRANT_MESTO"
            // Only the exact string HIDRANT_MESTO selects the hydrant texts. For example, that
            // kind gets the title Pregled hidranata and the icon H, while every other non-null
            // kind gets Pregled PP aparata and the escaped icon string.
            val config = PregledStartConfig(
                kind,
                isHydrant,
                if (isHydrant) "Pregled hidranata" else "Pregled PP aparata",
                if (isHydrant) "zapo\u010deti pregledi hidranata i nova celina"
                else "zapo\u010deti pregledi PP aparata i nova celina",
                if (isHydrant) "H" else "\ud83e\uddef",
                if (isHydrant) "Pregled nove hidrantske celine" else "Pregled nove PP celine",
                if (isHydrant) "Nema zapo\u010detog pregleda hidranata. Izaberi pregled nove hidrantske celine."
                else "Nema zapo\u010detog pregleda PP aparata. Izaberi pregled nove PP celine.",
            )
            renderPregledStartSection(
                isOpen,
                side,
                config,
                handleInAppBack,
                pendingNotificationScreenHandled,
                refreshOfflineCounts,
            )
        } else {
            renderPregledStartStatus(
                syncRunning,
                onQueueNewInspection.value as Boolean,
                isAdminRole,
                confirmName,
                resetAndKeepNext,
                isOnline,
            )
        }
    }
}
