package app.ppa.service

import app.ppa.PpaFormState
import app.ppa.PpaIdentityDerived
import app.ppa.PpaMeasurementsDerived
import app.ppa.PpaPayloadDerived
import app.servis.ui.ServisActionCoroutine
import app.servis.ui2.ServisMobileCardSyncJob
import app.servis.workflow.CardSubmitAction
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The identification editor's notice; the save (ServiceStartAction case 3) clears it first. */
fun PpaFormState.updateInput(message: String?) { info.value = message }

/**
 * The background submit of ServiceStartAction case 3 (a suspend block over the nine captured values):
 * the card's identification and technical data are saved ([ServisMobileCardSyncJob.syncPpaTechnicalData]).
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SetFlagAction(
    state: PpaFormState, identity: PpaIdentityDerived, localRepository: ServisLocalRepository, dto: ServisMobileCardDto?,
    actionState: ServisActionCoroutine, measurements: PpaMeasurementsDerived, view: CardSubmitAction, payload: PpaPayloadDerived,
    continuation: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    ServisMobileCardSyncJob(state, identity, localRepository, dto ?: identity.effectiveCard, actionState, measurements, view, payload).syncPpaTechnicalData()
}
