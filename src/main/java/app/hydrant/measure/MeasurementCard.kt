package app.hydrant.measure

import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.offline.OfflineHidrantPayload
import app.inspection4.ApparatusRequirements
import inspection.PressureFormatter
import app.inspection4.PropertyLookup
import runtime.getValue
import runtime.mutableStateOf
import runtime.setValue
import alnovik.HydrantEquipmentRequirement
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.offline.OfflineHidrantOpisPayload
import kotlin.coroutines.cancellation.CancellationException

/**
 * A null dto leaves every text field below empty, so the card can be built without a server card.
 */
class MeasurementCard(dto: ServisMobileCardDto?, payload: OfflineHidrantPayload?) {
    // An offline payload reopens the card at the conclusion step.
    var statusText by mutableStateOf(if (payload != null) "4 Zaključak" else "1 Kartica")
    val checkedFlag = mutableStateOf(false)
    val code = mutableStateOf(dto?.oznaka ?: "")
    val type = mutableStateOf<String?>(dto?.tip ?: "")
    var name by mutableStateOf(dto?.naziv ?: "")
    val unitName = mutableStateOf(dto?.celinaNaziv ?: "")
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
    val simultaneous = mutableStateOf(payload?.istovremeniRadHidranata ?: false)
    var enabled by mutableStateOf(true)
    var visible by mutableStateOf(true)
    /**
     * Seeded from the card type at construction; loadEquipmentRequirements replaces it with the list kept for the type.
     */
    var types by mutableStateOf(ApparatusRequirements.forType(dto?.tip))
    var props by mutableStateOf(emptyMap<Any, Any>())
    var loading by mutableStateOf(false)
    val note = mutableStateOf("")
    var saving by mutableStateOf(false)
    var saved by mutableStateOf<Any?>(null)

    // ---- The same state under the names the hydrant screens use (hydrant family)

    /** A field of this card read and written as `.value`. */
    class Field<T>(private val read: () -> T, private val write: (T) -> Unit) {
        var value: T
            get() = read()
            set(value) = write(value)
    }

    /** The open step: "1 Kartica", "2 Merenja", "3 Oprema" or "4 Zaključak". */
    val lastSelectedStep = Field({ statusText }, { statusText = it })
    @JvmName("updateStatusText") fun setStatusText(value: String) { statusText = value }
    /** The photos of the hydrant are shown. */
    val flagD = mutableStateOf(false)
    /** The last save was the conclusion (saved and validated), not the measurements alone. */
    val finalizeFlag = mutableStateOf(false)

    // Measurements: the static and dynamic pressure and the flow as typed, and the simultaneous-use mark.
    val extra = Field({ staticPressure }, { staticPressure = it })
    val adjustment = Field({ dynamicPressure }, { dynamicPressure = it })
    val limits = Field({ flowRate }, { flowRate = it })
    val flowInput get() = limits
    val validFlag get() = simultaneous
    val simultaneousOperation: Boolean get() = simultaneous.value
    @JvmName("staticPressureText") fun getStaticPressure(): String = staticPressure
    @JvmName("dynamicPressureText") fun getDynamicPressure(): String = dynamicPressure
    fun isSimultaneous(): Boolean = simultaneous.value

    // Identification, edited after "Izmeni" (checkedFlag); the celina/pogon/objekat/mesto choices
    // come from the local register.
    val selectionReady get() = checkedFlag
    val oznakaInput get() = code
    val tipInput = Field({ type.value.orEmpty() }, { type.value = it })
    val nazivInput = Field({ name }, { name = it })
    val celinaNaziv: String get() = unitName.value
    val pogonInput = Field({ driveName }, { driveName = it })
    val objekatInput = Field({ objectName }, { objectName = it })
    val locationInput = Field({ location }, { location = it })
    /** The card as last saved from the editor; null until then. */
    val loadedCard = Field({ card }, { card = it })
    @JvmName("updateDriveName") fun setDriveName(value: String) { driveName = value }
    @JvmName("updateObjectName") fun setObjectName(value: String) { objectName = value }
    @JvmName("updateLocation") fun setLocation(value: String) { location = value }
    @Suppress("UNCHECKED_CAST") val celinaOptions get() = items as List<String>
    @Suppress("UNCHECKED_CAST") val pogonOptions get() = entries as List<String>
    @Suppress("UNCHECKED_CAST") val objekatOptions get() = rows as List<String>
    @Suppress("UNCHECKED_CAST") val mestoOptions get() = records as List<String>

    /** Reads the celina, pogon, objekat and mesto choices that fit what is chosen so far. */
    suspend fun refreshHierarchy(localRepo: ServisLocalRepository) {
        if (!checkedFlag.value) return
        items = runCatching { localRepo.smartSearchOptions("CELINA", "") }.getOrElse { if (it is CancellationException) throw it else emptyList() }
        entries = runCatching { localRepo.smartSearchOptions("POGON", "", unitName.value) }.getOrElse { if (it is CancellationException) throw it else emptyList() }
        rows = runCatching { localRepo.smartSearchOptions("OBJEKAT", "", unitName.value, driveName) }.getOrElse { if (it is CancellationException) throw it else emptyList() }
        records = runCatching { localRepo.smartSearchOptions("MESTO_PREGLEDA", "", unitName.value, driveName, objectName) }.getOrElse { if (it is CancellationException) throw it else emptyList() }
    }

    // Equipment: the requirements of the hydrant's type, what was found in order, the wall
    // hydrant's cabinet and the hydrant's sign.
    val equipmentRequirements: List<HydrantEquipmentRequirement> get() = types
    @Suppress("UNCHECKED_CAST") val equipmentChecks: Map<String, Boolean> get() = props as Map<String, Boolean>
    var cabinetOk by mutableStateOf(payload?.napomena.equipmentEntry("ORMAN") == true)
    var signOk by mutableStateOf(payload?.napomena.equipmentEntry("OZNAKA") == true)
    fun checkItems(): List<HydrantEquipmentRequirement> = types
    fun checks(): Map<String, Boolean> = equipmentChecks
    fun setChecked(item: HydrantEquipmentRequirement, value: Boolean) { props = props + (item.token to value) }
    fun isValidFlagA(): Boolean = cabinetOk
    fun setValidFlagA(value: Boolean) { cabinetOk = value }
    fun isValidFlagB(): Boolean = signOk
    fun setValidFlagB(value: Boolean) { signOk = value }

    init {
        // A reopened inspection shows the equipment as it was saved.
        props = equipmentFound(types, payload)
    }

    /**
     * Reads the requirements kept for the type (the defaults stay when none are kept); a reopened
     * inspection gets its saved equipment findings back.
     */
    suspend fun loadEquipmentRequirements(typeCode: String, payload: OfflineHidrantPayload?, localRepo: ServisLocalRepository) {
        val stored = runCatching { localRepo.hydrantEquipmentRequirements(typeCode) }.getOrDefault(emptyList())
            .sortedBy { it.redosled }
            .map { HydrantEquipmentRequirement(it.opremaToken, it.opremaLabel, it.requiredQuantity) }
        types = if (typeCode == "NEPOZNAT") emptyList() else stored.ifEmpty { ApparatusRequirements.forType(typeCode) }
        if (payload != null) {
            props = equipmentFound(types, payload)
        }
    }

    // The description of the hydrant network (saved with the conclusion).
    val open get() = objectPurpose
    val test get() = includeDescriptions
    val blocked get() = inspectionSubject
    val descriptionFields
        get() = listOf(
            "Namena objekta" to objectPurpose,
            "Opis instalacije za gašenje požara" to installationDescription,
            "Predmet kontrolisanja" to inspectionSubject,
            "Opis ispitivanja" to testingDescription,
        )
    val confirmedUnchanged get() = includeDescriptions
    val changeNote get() = extraDescription
    fun descriptionPayload(): OfflineHidrantOpisPayload = OfflineHidrantOpisPayload(
        objectPurpose.value, installationDescription.value, inspectionSubject.value, testingDescription.value,
        includeDescriptions.value, extraDescription.value,
    )

    /** Fills the description with what the isprava holds, so the next hydrant's conclusion keeps it. */
    suspend fun loadDescription(ispravaId: String?, localRepo: ServisLocalRepository) {
        val stored = ispravaId?.let { runCatching { localRepo.hidrantOpisFor(it) }.getOrNull() } ?: return
        objectPurpose.value = stored.opisObjekta.orEmpty()
        installationDescription.value = stored.opisInstalacijeZaGasenjePozara.orEmpty()
        inspectionSubject.value = stored.opisPredmetKontrolisanja.orEmpty()
        testingDescription.value = stored.opisIspitivanja.orEmpty()
        includeDescriptions.value = stored.potvrdiBezPromena
        extraDescription.value = stored.napomenaPromene.orEmpty()
    }

    /** The input the last validation was made for. */
    val validatedSignature = Field({ saved as String? }, { saved = it })
}

/** The equipment a saved note records as in order. */
private fun equipmentFound(types: List<HydrantEquipmentRequirement>, payload: OfflineHidrantPayload?): Map<Any, Any> =
    buildMap { types.filter { payload?.napomena.equipmentEntry(it.token) == true }.forEach { put(it.token, true) } }

/** An `OPREMA_<code>=DA|NE` entry of a saved note; null when the note has none. */
private fun String?.equipmentEntry(code: String): Boolean? =
    this?.split(';')?.map { it.trim() }?.firstOrNull { it.uppercase().startsWith("OPREMA_" + code.uppercase() + "=") }
        ?.substringAfter('=')?.trim()?.equals("DA", ignoreCase = true)
