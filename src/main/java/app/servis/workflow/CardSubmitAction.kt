/*
 * Saves an edited card with its PP measurement payload and moves the shared view state to the
 * conclusion step. Invoke only launches a coroutine, which derives the ordinal and status from
 * view.items, saves through the repository, records GPS, updates local storage and then refreshes
 * the UI. Any failure in that sequence only sets view.query and stops.
 */
package app.servis.workflow

import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.offline.OfflinePpaPayload
import app.inspection4.InspectionStatus
import app.inspection4.ValidationFilters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// caseIndex 0 saves PP measurements only; any other value also publishes the returned validation.
class CardSubmitAction(
    private val view: ServisState,
    private val scope: CoroutineScope,
    private val repository: ServisRepository,
    private val handler: IspravaWorkflow,
    private val localRepository: ServisLocalRepository,
    private val caseIndex: Int,
) : (ServisMobileCardDto, OfflinePpaPayload) -> Unit {
    override fun invoke(editedCard: ServisMobileCardDto, payload: OfflinePpaPayload) {
        // Without a started inspection id nothing is launched and no message is set.
        val kontrolisanjeId = view.startResponse?.kontrolisanjeId ?: return
        scope.launch {
            view.query = null
            if (caseIndex == 0) {
                view.validation.value = null
            }
            val response = try {
                // The ordinal and status are taken from view.items before markRowDone replaces the
                // list, so they reflect the rows as they stood at submit.
                val integer = InspectionStatus.findRedniBroj(view.items, editedCard)
                val status = InspectionStatus.computeStatus(view.items, editedCard, payload.rezultat)
                val response = repository.savePpa(kontrolisanjeId, editedCard, payload, integer, status)
                handler.recordGpsEvent(editedCard, kontrolisanjeId)
                val localId = view.localIsprava?.localId
                // With no local document only the device is marked reviewed; otherwise the row is
                // marked done and the returned rows replace the items.
                if (localId == null) {
                    localRepository.markDeviceReviewed(editedCard, payload.rezultat, payload.napomena)
                } else {
                    val rows = localRepository.markRowDone(localId, editedCard, payload.rezultat, payload.napomena)
                    view.items = rows
                    // Cards without an entity type are treated as equipment.
                    val row = view.items.firstOrNull {
                        it.entityType == (editedCard.entityType ?: "OPREMA") && it.entityId == editedCard.id
                    }
                    // If the updated rows hold no match for the card, the previous selection is
                    // kept rather than cleared.
                    view.selectedRow = row ?: view.selectedRow
                }
                response
            } catch (throwable: Throwable) {
                // The message may be null, which simply clears the notice.
                view.query = throwable.message
                return@launch
            }
            if (caseIndex == 0) {
                view.selectedCard = editedCard
                view.ppaPayload.value = payload
                view.idType.value = "4 Zaključak"
                handler.refreshUi()
                view.query = "Merenja PP aparata su sačuvana i automatska razmena je pokrenuta."
            } else {
                // For CO2 extinguishers ignored messages are filtered out, a null filter result
                // falls back to the raw response, and validity is then judged on what is shown.
                val shown = if (payload.co2Aparat) ValidationFilters.withoutIgnoredMessages(response) ?: response else response
                view.validation.value = shown
                view.selectedCard = editedCard
                view.ppaPayload.value = payload
                view.idType.value = "4 Zaključak"
                handler.refreshUi()
                view.query = if (shown.valid) {
                    "PP pregled je proveren, upisan u aktivnu ispravu i spreman za automatsku razmenu."
                } else {
                    "Provera je vratila greške."
                }
            }
        }
    }
}
