package app.hydrant.measure

import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.offline.OfflineHidrantPayload
import app.inspection4.ApparatusRequirements
import inspection.PressureFormatter
import app.inspection4.PropertyLookup
import runtime.getValue
import runtime.mutableStateOf
import runtime.setValue

/**
 * A null dto leaves every text field below empty, so the card can be built without a server card.
 */
class MeasurementCard(dto: ServisMobileCardDto?, payload: OfflineHidrantPayload?) {
    // An offline payload reopens the card at the conclusion step.
    var statusText by mutableStateOf(if (payload != null) "4 Zaključak" else "1 Kartica")
    var checkedFlag by mutableStateOf(false)
    var code by mutableStateOf(dto?.oznaka ?: "")
    var type by mutableStateOf(dto?.tip ?: "")
    var name by mutableStateOf(dto?.naziv ?: "")
    var unitName by mutableStateOf(dto?.celinaNaziv ?: "")
    var driveName by mutableStateOf(dto?.pogonNaziv ?: "")
    var objectName by mutableStateOf(dto?.objekatNaziv ?: "")
    /**
     * Falls back from mestoPolozaj to lokacija, then to an empty string.
     */
    var location by mutableStateOf(dto?.mestoPolozaj ?: dto?.lokacija ?: "")
    var items by mutableStateOf(emptyList<Any>())
    var entries by mutableStateOf(emptyList<Any>())
    var rows by mutableStateOf(emptyList<Any>())
    var records by mutableStateOf(emptyList<Any>())
    var selected by mutableStateOf<Any?>(null)
    var card by mutableStateOf(dto)
    var confirmed by mutableStateOf(false)
    var pending by mutableStateOf<Any?>(null)
    var result by mutableStateOf<Any?>(null)

    // Description fields are read from the card by property name.
    private val objectPurpose = mutableStateOf(
        PropertyLookup.firstText(dto, "nazivNamenaObjekta", "opisObjekta", "objekatNaziv") ?: dto?.objekatNaziv ?: ""
    )
    private val installationDescription = mutableStateOf(
        PropertyLookup.firstText(dto, "opisInstalacijeZaGasenjePozara", "opisInstalacijeOpsti", "opisInstalacije") ?: ""
    )
    private val inspectionSubject = mutableStateOf(
        PropertyLookup.firstText(dto, "opisPredmetKontrolisanja", "opisInstalacijePredmetKontrolisanja") ?: ""
    )
    private val testingDescription = mutableStateOf(PropertyLookup.firstText(dto, "opisIspitivanja") ?: "")
    private val includeDescriptions = mutableStateOf(true)
    private val extraDescription = mutableStateOf("")

    /**
     * Measurements are seeded only from the offline payload; without one each field holds whatever
     * PressureFormatter returns for null.
     */
    var staticPressure by mutableStateOf(PressureFormatter.format(payload?.statickiPritisakBar))
    var dynamicPressure by mutableStateOf(PressureFormatter.format(payload?.dinamickiPritisakBar))
    var flowRate by mutableStateOf(PressureFormatter.format(payload?.protokLS))
    /**
     * Defaults to false when there is no payload.
     */
    var simultaneous by mutableStateOf(payload?.istovremeniRadHidranata ?: false)
    var enabled by mutableStateOf(true)
    var visible by mutableStateOf(true)
    /**
     * Computed once from the card type at construction; later edits to type do not recompute it.
     */
    var types by mutableStateOf(ApparatusRequirements.forType(dto?.tip))
    var props by mutableStateOf(emptyMap<Any, Any>())
    var loading by mutableStateOf(false)
    var note by mutableStateOf("")
    var saving by mutableStateOf(false)
    var saved by mutableStateOf<Any?>(null)
}
