/*
 * Links a card to an inspection by QR, imports the resulting card locally and opens it on the card
 * screen. A linking failure sets view.query and stops; GPS is notified only when the current route
 * is one of the periodic QR routes.
 */
package app.servis.workflow

import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import app.inspection3.InspectionGpsController
import app.inspection3.PeriodicQrTypes

class CardSubmitCoroutine(
    private val view: ServisState,
    private val repository: ServisRepository,
    private val kontrolisanjeId: String,
    private val dto: ServisMobileCardDto,
    private val localRepository: ServisLocalRepository,
    private val gps: InspectionGpsController,
    private val handler: IspravaWorkflow,
) {
    suspend operator fun invoke() {
        view.query = null
        val response = try {
            repository.linkQr(kontrolisanjeId, dto)
        } catch (throwable: Throwable) {
            view.query = throwable.message
            return
        }

        view.query = response.message
        // The server's card is preferred; failing that, the submitted card is kept with its QR
        // payload set to the inspection id.
        val dto1 = response.card ?: dto.copy(qrPayload = kontrolisanjeId)
        val list = listOf(dto1)
        localRepository.importCards(list)

        val route = view.route
        val matches = route != null && PeriodicQrTypes.routes.contains(route)
        if (matches) {
            gps.onCardScanned(dto1)
        }

        // A staging failure only replaces the message, and the card is still selected and the card
        // screen shown.
        try {
            handler.stageCard(dto1)
        } catch (throwable2: Throwable) {
            view.query = throwable2.message
        }

        view.selectedCard = dto1
        view.username = view.route
        view.screen = "card"
        handler.refreshUi()
    }
}
