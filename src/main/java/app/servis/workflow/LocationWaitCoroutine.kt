/*
 * Shows a GPS status message while a location is captured and clears it afterwards. Each call
 * reads the shared location state. Only the third kind shows the message and launches a capture in
 * the given scope, whose reading goes to the workflow. The call then waits six seconds and clears
 * the message only if the state still reports the same located event.
 */
package app.servis.workflow

import androidx.compose.runtime.MutableState
import app.inspection3.InspectionGpsController
import app.inspection3.InspectionGpsKind
import app.inspection3.InspectionGpsUiStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class LocationWaitCoroutine(
    private val viewModel: ServisState,
    private val locationState: MutableState<InspectionGpsUiStatus>,
    private val callbacks: IspravaWorkflow,
    private val gpsController: InspectionGpsController,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Prva dva stanja brišu poruku; nastavlja se samo treće stanje.
        when (locationState.value.kind.ordinal) {
            0, 1 -> {
                viewModel.message.value = null
                return
            }
            2 -> Unit
            else -> return
        }
        // An event id of zero counts as no event, so nothing is shown or captured.
        val eventId = locationState.value.eventId.takeIf { it != 0L } ?: return
        viewModel.message.value = locationState.value.message
        scope.launch {
            callbacks.recordGpsReading(gpsController.capture())
        }
        delay(6_000)
        val latestState = locationState.value
        if (
            latestState.kind == InspectionGpsKind.LOCATED &&
            latestState.eventId == eventId
        ) {
            viewModel.message.value = null
        }
    }
}
