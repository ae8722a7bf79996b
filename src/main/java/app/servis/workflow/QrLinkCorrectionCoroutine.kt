/*
 * Sends a corrected QR link for a PPA card to the server and, on success, rebuilds the shared
 * inspection state around the returned card. The refreshing flag is raised before the call and
 * lowered after either outcome. A failure only shows the exception message.
 */
package app.servis.workflow

import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository

internal class QrLinkCorrectionCoroutine(
    private val viewModel: ServisState,
    private val repository: ServisRepository,
    private val card: ServisMobileCardDto,
    private val correctedCard: ServisMobileCardDto,
    private val ppaIdentifier: String,
    private val ppaLabel: String,
    private val callbacks: IspravaWorkflow,
    private val localRepository: ServisLocalRepository,
) {
    suspend operator fun invoke() {
        viewModel.refreshing = true
        viewModel.message.value = null
        runCatching {
            // A card without a QR payload fails here, before any request is made, and ends up in
            // onFailure with this message.
            repository.correctPpaQrLink(
                qrPayload = card.qrPayload ?: throw IllegalArgumentException("Required value was null."),
                card = card,
                correctedCard = correctedCard,
                ppaIdentifier = ppaIdentifier,
                ppaLabel = ppaLabel,
            )
        }.onSuccess { response ->
            val refreshed =
                response.card?.id?.let { localRepository.getCard("OPREMA", it) } ?: response.card
                    ?: correctedCard.copy(qrPayload = card.qrPayload)
            // The shown card is, in order of preference, the locally stored OPREMA row for the
            // returned id, then the returned card, then the corrected card carrying the old QR
            // payload.
            viewModel.selectedCard = refreshed
            // The old kontrolisanjeId is kept when the response has none, and a null startResponse
            // stays null.
            viewModel.startResponse = viewModel.startResponse?.let { it.copy(kontrolisanjeId = response.kontrolisanjeId ?: it.kontrolisanjeId) }
            viewModel.validation.value = null
            viewModel.localIsprava = viewModel.localIsprava?.copy(status = "U_TOKU")
            viewModel.localIsprava?.localId?.let { localId ->
                viewModel.items = localRepository.rowsForIsprava(localId)
            }
            viewModel.ispraveItems.value = emptyList()
            viewModel.idType.value = "1 ID"
            viewModel.message.value = response.message
            callbacks.refreshUi()
            viewModel.username = "ppa"
            viewModel.screen = "card"
        }.onFailure { exception ->
            viewModel.message.value = exception.message
        }
        viewModel.refreshing = false
    }
}
