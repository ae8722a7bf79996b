/*
 * Saves a hydrant measurement. It encodes the coordinates, measurement method and location class
 * into a protocol string, sends that with the parsed numbers to the repository, then records the
 * GPS event. It implements a suspend function of a scope, so it can be passed where such a block
 * is expected. Any exception in these steps is caught and its message shown. On success the card
 * is selected, the UI refreshed and a confirmation shown.
 */
package app.servis.workflow

import app.inspection4.CyrillicTransliterator
import app.inspection4.InspectionStatus
import app.inspection4.ProtokolCodec
import app.inspection4.legacyCode
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.measurement.FlowMeasurementMethod
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ServisRepository

internal class SaveHidrantCoroutine(
    private val viewModel: ServisState,
    private val hidrantCard: ServisMobileCardDto,
    private val latitudeText: String,
    private val longitudeText: String,
    private val altitudeText: String,
    private val measurementSource: FlowMeasurementMethod,
    private val isManual: Boolean,
    private val note: String?,
    private val repository: ServisRepository,
    private val hidrantKey: String,
    private val isLocked: Boolean,
    private val screen: IspravaWorkflow,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.message.value = null
        viewModel.validation.value = null
        runCatching {
            val currentRows = viewModel.items
            // The row number is looked up in the items held by the state at the moment of saving.
            val assignedRedniBroj =
                InspectionStatus.findRedniBroj(currentRows, hidrantCard)
            val encodedProtocol =
                ProtokolCodec.encodeProtokol(
                    latitudeText,
                    longitudeText,
                    altitudeText,
                    measurementSource,
                    CyrillicTransliterator.classifyLocation(hidrantCard.tip).legacyCode,
                    isManual,
                )
            // Null or blank parts are dropped. For example, protocol P with note "leak" gives
            // "P;leak", and a blank note gives just "P".
            val measuredText =
                listOfNotNull(encodedProtocol, note?.takeIf { it.isNotBlank() })
                    .joinToString(";")
            // Decimal commas are accepted: " 44,81 " is trimmed and becomes 44.81. Unparsable text
            // gives null instead of throwing.
            val latitude = latitudeText.trim().replace(',', '.').toDoubleOrNull()
            val longitude = longitudeText.trim().replace(',', '.').toDoubleOrNull()
            val altitude = altitudeText.trim().replace(',', '.').toDoubleOrNull()
            val response = repository.saveHidrant(
                hidrantKey,
                hidrantCard,
                latitude,
                longitude,
                altitude,
                isLocked,
                isManual,
                assignedRedniBroj,
                measuredText,
                measurementSource.code,
            )
            // This runs only after saveHidrant returns, so when the save throws, no GPS event is
            // recorded.
            screen.recordGpsEvent(hidrantCard, hidrantKey)
            response
        }.onSuccess {
            viewModel.selectedCard = hidrantCard
            screen.refreshUi()
            viewModel.message.value =
                "Merenje hidranta je sa\u010duvano. Razmena podataka radi automatski u pozadini."
        }.onFailure { exception ->
            viewModel.message.value = exception.message
        }
    }
}
