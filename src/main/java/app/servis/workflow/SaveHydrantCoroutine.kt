/*
 * Saves one hydrant inspection. It encodes the three measurements into a protocol note, sends them
 * remotely, records a GPS event, marks the row locally, optionally saves the network description,
 * and then revalidates the whole isprava. The result reaches the shared ServisState through
 * finish, which sets the validation, selected card and offline payload before showing a status
 * message. Any exception stops the sequence, and its message is shown instead.
 */
package app.servis.workflow

import app.inspection4.CyrillicTransliterator
import app.inspection4.InspectionStatus
import app.inspection4.ProtokolCodec
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.ValidationResponse
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.offline.OfflineHidrantPayload
import kotlinx.coroutines.CoroutineScope
import com.veltavio.zopservis.data.offline.OfflineHidrantOpisPayload
import kotlin.coroutines.Continuation

class SaveHydrantCoroutine(
    private val viewModel: ServisState,
    private val card: ServisMobileCardDto,
    private val measureOne: String,
    private val measureTwo: String,
    private val measureThree: String,
    private val hydrantKind: FlowMeasurementMethod,
    private val enabled: Boolean,
    private val note: String?,
    private val repository: ServisRepository,
    private val serial: String,
    private val valid: Boolean,
    private val reviewer: IspravaWorkflow,
    private val localRepository: ServisLocalRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val description: OfflineHidrantOpisPayload? = null,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Invoking the object runs save, so an instance can be handed over as a suspend block that
     * receives a scope.
     */
    override suspend fun invoke(scope: CoroutineScope) = save(scope)

    suspend fun save(source: CoroutineScope) {
        // The old message and validation are cleared first, so nothing stale stays on screen while
        // the save runs or after it fails.
        viewModel.setQuery(null)
        viewModel.setValidation(null)

        runCatching {
            val rowNumber = InspectionStatus.findRedniBroj(viewModel.getItems(), card)
            val category = CyrillicTransliterator.classifyLocation(card.tip).id
            val protocol = ProtokolCodec.encodeProtokol(measureOne, measureTwo, measureThree, hydrantKind, category, enabled)
            // The protocol string and a non-blank note are joined with ";". For example, protocol
            // P with note "curi" gives "P;curi", and a blank or null note gives just "P".
            val result = listOfNotNull(protocol, note.takeUnless { it.isNullOrBlank() }).joinToString(";")
            // A decimal comma is accepted: " 2,5 " becomes 2.5, and text that does not parse
            // becomes null instead of failing.
            val w1 = measureOne.trim().replace(',', '.').toDoubleOrNull()
            val w2 = measureTwo.trim().replace(',', '.').toDoubleOrNull()
            val pritisak = measureThree.trim().replace(',', '.').toDoubleOrNull()
            val metoda = hydrantKind.code
            val response = repository.saveHidrant(
                serial,
                card,
                w1,
                w2,
                pritisak,
                valid,
                enabled,
                rowNumber,
                result,
                metoda
            )
            reviewer.recordGpsEvent(card, serial)
            val localId = viewModel.getLocalIsprava()?.localId
            // Inside an active local isprava, markRowDone returns the updated item list, which
            // replaces the items in state. Otherwise only the device's reviewed status is stored.
            if (localId != null) {
                viewModel.setItems(
                    localRepository.markRowDone(
                        localId,
                        card,
                        if (valid) "ISPRAVNO" else "NEISPRAVNO",
                        result
                    )
                )
            } else {
                val status = if (valid) "ISPRAVNO" else "NEISPRAVNO"
                localRepository.markDeviceReviewed(card, status, result)
            }
            // The description of the network goes with the conclusion, and the whole isprava is
            // checked again; what that check finds is shown with this item's result.
            description?.let {
                repository.saveHidrantOpis(
                    serial, card, it.opisObjekta.orEmpty(), it.opisInstalacijeZaGasenjePozara.orEmpty(),
                    it.opisPredmetKontrolisanja.orEmpty(), it.opisIspitivanja.orEmpty(), it.potvrdiBezPromena,
                    it.napomenaPromene.orEmpty(),
                )
            }
            val whole = repository.validateWhole(serial)
            // Findings from the whole-isprava check are only added as prefixed warnings, and they
            // never change response.valid. For example, errors ["A"] and warnings ["B"] add "Cela
            // isprava: A" and "Cela isprava: B".
            response.copy(warnings = response.warnings + (whole.errors + whole.warnings).map { "Cela isprava: $it" })
        }.onSuccess { finish(it) }
            .onFailure { viewModel.setQuery(it.message) }
    }

    /**
     * This runs only when every step in save succeeded, and it receives the merged response.
     */
    private fun finish(response: ValidationResponse) {
        viewModel.setValidation(response)
        viewModel.setSelectedCard(card)
        // The numbers and the note are rebuilt with the same parsing and encoding as in save, so
        // the offline payload matches what was sent.
        viewModel.setHidrantPayload(
            OfflineHidrantPayload(
                statickiPritisakBar = measureOne.trim().replace(',', '.').toDoubleOrNull(),
                dinamickiPritisakBar = measureTwo.trim().replace(',', '.').toDoubleOrNull(),
                protokLS = measureThree.trim().replace(',', '.').toDoubleOrNull(),
                zadovoljava = valid,
                istovremeniRadHidranata = enabled,
                napomena = ProtokolCodec.encodeProtokol(
                    measureOne,
                    measureTwo,
                    measureThree,
                    hydrantKind,
                    CyrillicTransliterator.classifyLocation(card.tip).id,
                    enabled
                ).let { listOfNotNull(it, note.takeUnless { text -> text.isNullOrBlank() }).joinToString(";") },
                metodOdredjivanjaProtoka = hydrantKind.code
            )
        )
        // The UI refresh comes after state is updated, so the refreshed view sees the new
        // validation and payload.
        reviewer.refreshUi()
        // The message depends only on the item's own valid flag, so an isprava with whole-document
        // findings can still report success here.
        viewModel.setQuery(if (response.valid) "Pregled hidranta je validiran. Stavka je upisana u aktivnu ispravu." else "Validacija je vratila greške.")
    }
}
