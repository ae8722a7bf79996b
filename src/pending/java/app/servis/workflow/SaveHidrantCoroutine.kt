package app.servis.workflow

import app.inspection4.CyrillicTransliterator
import app.inspection4.InspectionStatus
import app.inspection4.ProtokolCodec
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
) {
    suspend operator fun invoke() {
        viewModel.message = null
        viewModel.validation = null
        // Any exception, from the codec, the repository or GPS event recording, becomes the
        // on-screen message.
        runCatching {
            val currentRows = viewModel.items
            val assignedRedniBroj =
                InspectionStatus.findRedniBroj(currentRows, hidrantCard)
            val encodedProtocol =
                ProtokolCodec.encodeProtokol(
                    latitude = latitudeText,
                    longitude = longitudeText,
                    altitude = altitudeText,
                    bodyTipLoc = CyrillicTransliterator.classifyLocation(hidrantCard.tip).legacyCode,
                    measurementSource = measurementSource,
                    manualGps = isManual,
                )
            // Null parts and blank notes are dropped; protocol "P" with note "x" gives "P;x".
            val measuredText =
                listOfNotNull(encodedProtocol, note?.takeIf { it.isNotBlank() })
                    .joinToString(";")
            // Decimal commas are accepted: " 44,81 " parses as 44.81; unparseable text is sent as
            // null instead of failing the save.
            val latitude = latitudeText.trim().replace(',', '.').toDoubleOrNull()
            val longitude = longitudeText.trim().replace(',', '.').toDoubleOrNull()
            val altitude = altitudeText.trim().replace(',', '.').toDoubleOrNull()
            val response = repository.saveHidrant(
                projectId = hidrantKey,
                card = hidrantCard,
                latitude = latitude,
                longitude = longitude,
                altitude = altitude,
                glava = isLocked,
                isman = isManual,
                redniBroj = assignedRedniBroj,
                izmereno = measuredText,
                dTezinskiCoef = measurementSource.code,
            )
            // Recorded only after saveHidrant returns, so a failed save records no GPS event.
            screen.recordGpsEvent(hidrantCard, hidrantKey)
            response
        }.onSuccess {
            viewModel.selectedCard = hidrantCard
            screen.refreshUi()
            viewModel.message =
                "Merenje hidranta je sa\u010duvano. Razmena podataka radi automatski u pozadini."
        }.onFailure { exception ->
            viewModel.message = exception.message
        }
    }
}
