package app.cardui

import app.inspection3.InspectionGpsController
import app.servis.workflow.ServisState

/**
 * The QR of a spare part scanned for the open PP workshop order: the part code is kept as the last
 * scanned QR payload and the work order opens again to apply it. [kind] 5 is the only body.
 */
class InstallApkStep(
    @Suppress("UNUSED_PARAMETER") gps: InspectionGpsController,
    private val state: ServisState,
    private val raw: String,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) {
    operator fun invoke() {
        state.lastError = raw
        state.setScreen("ppa_workshop_order")
    }
}
