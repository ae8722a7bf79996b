package app.servis.workflow

import app.inspection3.InspectionGpsController
import app.inspection3.PeriodicQrTypes
import com.veltavio.zopservis.data.QrManualCreateLinkRequest
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository

// Creates and links a QR code; the returned card is stored locally, handed to the periodic
// inspection flow when the current route needs it, staged, and then opened.
suspend fun createQrLink(
    state: ServisState,
    repository: ServisRepository,
    qrCode: String,
    linkRequest: QrManualCreateLinkRequest,
    navigator: IspravaWorkflow,
    localRepository: ServisLocalRepository,
    cardSink: InspectionGpsController,
) {
    state.query = null
        // Only the create-and-link call is guarded; exceptions thrown while handling a successful
        // response reach the caller.
        runCatching { repository.createAndLinkQr(qrCode, linkRequest) }
        .onSuccess { response ->
            state.query = response.message
            response.card?.let { remoteCard ->
                localRepository.importCards(listOf(remoteCard))
                // Routes of a periodic-inspection type receive the newly linked card.
                state.route?.takeIf(PeriodicQrTypes::requiresQr)?.let {
                    cardSink.onCardScanned(remoteCard)
                }
                // Stage the linked card; a failure only reports its message.
                runCatching { navigator.stageCard(remoteCard) }
                    .onFailure { err -> state.query = err.message }
            }
            // Set even when the response has no card, so the "card" screen opens with a null
            // selection.
            state.selectedCard = response.card
            // username receives the current route, which may be null.
            state.username = state.route
            state.screen = "card"
            navigator.refreshUi()
        }.onFailure { error ->
            state.query = error.message
        }
}

/** [createQrLink] with its arguments, as the suspend step the QR handler launches. */
fun CreateQrLinkCoroutine(
    state: ServisState,
    repository: ServisRepository,
    qrCode: String,
    linkRequest: QrManualCreateLinkRequest,
    navigator: IspravaWorkflow,
    localRepository: ServisLocalRepository,
    cardSink: InspectionGpsController,
): suspend () -> Unit = { createQrLink(state, repository, qrCode, linkRequest, navigator, localRepository, cardSink) }
