/*
 * Holds four different servis actions in one zero-argument lambda. Each constructor packs its own
 * arguments into the same eleven untyped slots plus text and tags them with a stage. invoke then
 * casts the slots back according to that stage. Stage 0 resumes or starts an inspection for the
 * chosen celina. Stage 1 draws the service screen. Stage 2 turns a manual equipment form into a
 * create-link request. Any other stage resets the search filters, asks for a background sync and
 * runs a new search. A slot means different things in different stages, so a change to a
 * constructor's argument order must be mirrored in the casts of its branch.
 */
package servis.ui

import alnovik.HvpEvidenceValue
import alnovik.InspectionBasis
import alnovik.PpaHvpEvidenceValue
import app.forms.ManualEquipmentUiState
import app.forms.ManualEquipmentValidationKt
import app.inspection4.ValidityParser
import app.search.TemplateSaver
import app.servis.workflow.LocalEntityCallback
import app.servis.workflow.QrActionHandler
import app.servis.workflow.QrSearchHandler
import app.servis.ui.SwitchLambda
import app.inspection.ui.SearchFlowKt
import app.ppa.service.ServiceScreenKt
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.service.PpaServiceUpdateRequest
import com.veltavio.zopservis.data.QrManualCreateLinkRequest
import com.veltavio.zopservis.data.local.db.IspravaSummaryLocal
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import java.time.LocalDate
import kotlin.jvm.internal.Lambda

/** Shared body of several servis screen actions; [stage] selects which one runs. */
class ServisFlowLambda2 private constructor(
    val stage: Int,
    val primary: Any?,
    val kind: Any?,
    val state: Any?,
    val outState: Any?,
    val callback: Any?,
    val request: Any?,
    val handler: Any?,
    val scope: Any?,
    val localRepo: Any?,
    val actionCallback: Any?,
    val text: String
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Stage 0: oblast goes to kind, entityKey to request, and openExisting to handler. entityType
     * is stored as text and appears in the resume message.
     */
    constructor(
        onMessage: (String) -> Unit,
        entityType: String,
        openExisting: LocalEntityCallback,
        coroutineScope: ra.e_2,
        selectedState: j1.v0_2<Any?>,
        summariesState: j1.v0_2<Any?>,
        oblast: String,
        unitState: j1.v0_2<Any?>,
        localRepository: ServisLocalRepository,
        entityKey: String,
        openCreated: LocalEntityCallback
    ) : this(0, onMessage, oblast, selectedState, summariesState, unitState, entityKey, openExisting, coroutineScope, localRepository, openCreated, entityType)

    /**
     * Stage 2: the four default strings go to outState, callback, localRepo and actionCallback,
     * and they fill blank form fields. entityKind is stored as text and decides between hydrant
     * and equipment.
     */
    internal constructor(
        equipment: ManualEquipmentUiState,
        entityKind: String,
        saver: TemplateSaver,
        linkHandler: QrActionHandler,
        fallbackName: String,
        secondId: String,
        firstId: String,
        defaultLabel: String,
        defaultType: String,
        defaultManufacturer: String,
        defaultSerial: String
    ) : this(2, equipment, fallbackName, firstId, defaultLabel, defaultType, secondId, saver, linkHandler, defaultManufacturer, defaultSerial, entityKind)

    /**
     * This constructor uses stage 3, which has no branch of its own and is handled by the else
     * branch of invoke. queryKey becomes the text passed to SearchFlowKt.buildQuery.
     */
    constructor(
        repository: ServisRepository,
        searchHandler: QrSearchHandler,
        baseState: j1.v0_2<Any?>,
        oblastFilter: j1.v0_2<Any?>,
        firstQuery: j1.v0_2<Any?>,
        secondQuery: j1.v0_2<Any?>,
        thirdQuery: j1.v0_2<Any?>,
        fourthQuery: j1.v0_2<Any?>,
        selection: j1.v0_2<Any?>,
        flagState: j1.v0_2<Any?>,
        queryKey: String
    ) : this(3, repository, searchHandler, baseState, oblastFilter, firstQuery, secondQuery, thirdQuery, fourthQuery, selection, flagState, queryKey)

    /**
     * Stage 1: list and listState later feed SwitchLambda, and serviceKey is stored as text for
     * ServiceScreen.
     */
    constructor(
        list: List<*>,
        listState: j1.v0_2<Any?>,
        updateRequest: PpaServiceUpdateRequest,
        dto: ServisMobileCardDto,
        onMessage: (String) -> Unit,
        coroutineScope: ra.e_2,
        repository: ServisRepository,
        serviceKey: String,
        localRepository: ServisLocalRepository,
        uiState: j1.v0_2<Any?>,
        localEntityId: j1.v0_2<Any?>
    ) : this(1, onMessage, list, listState, uiState, localEntityId, updateRequest, dto, coroutineScope, localRepository, repository, serviceKey)

    override fun invoke(): Any? {
        when (stage) {
            0 -> {
                val onMessage = primary as (String) -> Unit
                val openExisting = handler as LocalEntityCallback
                val coroutineScope = scope as ra.e_2
                val selectedState = state as j1.j2_2<*>
                val summariesState = outState as j1.j2_2<*>
                val oblast = kind as String
                val unitState = callback as j1.v0_2<Any?>
                val repository = localRepo as ServisLocalRepository
                val entityKey = request as String
                val openCreated = actionCallback as LocalEntityCallback
                // Both sides are trimmed and compared ignoring case. A selection of " Hala 1 "
                // therefore matches a summary whose celinaNaziv is "hala 1". A summary with a null
                // celinaNaziv never matches.
                val selectedName = (selectedState.value as String).trim()
                if (!selectedName.isBlank()) {
                    // summariesState must hold a List<IspravaSummaryLocal>. Only the first summary
                    // with the same oblast and name is used, and later duplicates are ignored.
                    val existingExam = (summariesState.value as List<IspravaSummaryLocal>).firstOrNull { localExam ->
                        localExam.oblast == oblast && localExam.celinaNaziv?.trim()?.equals(selectedName, ignoreCase = true) == true
                    }
                    // Resuming opens the existing local inspection by its localId and returns at
                    // once, so no new inspection is created.
                    if (existingExam != null) {
                        onMessage("Nastavlja se započeti pregled $text u celini \"$selectedName\".")
                        openExisting.invoke(existingExam.localId)
                        return Unit
                    }
                    // With no match, a StartInspectionTask is built from unitState, the
                    // repository, entityKey, the trimmed name, onMessage, text and openCreated. It
                    // is passed with coroutineScope to ma.c0_2.p.
                    ma.c0_2.p(coroutineScope, null, StartInspectionTask(unitState, repository, entityKey, selectedName, onMessage, text, openCreated, null), 3)
                    return Unit
                }
                // With a blank selection, this branch only posts a message and does nothing else.
                onMessage("Izaberi celinu pre početka pregleda.")
                return Unit
            }
            2 -> {
                val equipment = primary as ManualEquipmentUiState
                // Each blank location field takes its constructor default. An empty celinaNaziv
                // with a default of "Hala A" becomes "Hala A", while a filled field keeps its own
                // value.
                val label = equipment.label.ifBlank { outState as String }
                val type = equipment.applianceType.ifBlank { callback as String }
                val manufacturer = equipment.manufacturer.ifBlank { localRepo as String }
                val serial = equipment.serialNumber.ifBlank { actionCallback as String }
                val uiState = equipment.copy(label = label, applianceType = type, manufacturer = manufacturer, serialNumber = serial)
                val entityKind = text
                // The template saver receives the filled-in form for equipment only and is skipped
                // for "HIDRANT_MESTO".
                if (entityKind != "HIDRANT_MESTO") (handler as TemplateSaver).invoke(uiState)
                val linkHandler = scope as QrActionHandler
                val fallbackName = (kind as String).trim()
                val secondId = request as String
                val firstId = state as String
                val typeOptions = ManualEquipmentValidationKt.typeOptions
                val yearText = uiState.manufactureYear
                val labelText = uiState.label
                val typeText = uiState.applianceType
                val manufacturerText = uiState.manufacturer
                val positionText = uiState.positionName
                val descriptionText = uiState.description
                val kindText = uiState.kind
                // Any entity kind other than "HIDRANT_MESTO" is sent as "OPREMA".
                val entityType = if (entityKind == "HIDRANT_MESTO") "HIDRANT_MESTO" else "OPREMA"
                // The name candidates are oznaka, the trimmed fallback name and fabrickiBroj,
                // passed in that order.
                val name = ManualEquipmentValidationKt.firstNonBlank(uiState.name, fallbackName, descriptionText)
                val location = ManualEquipmentValidationKt.firstNonBlank(uiState.serialNumber, positionText)
                // The hydrant description candidates end with a fixed text after manufacturer,
                // type and label.
                val hydrantDescription = ManualEquipmentValidationKt.firstNonBlank(manufacturerText, typeText, labelText, "Ručno dodata hidrantska mreža")
                val year = yearText.toIntOrNull()
                val currentYear = LocalDate.now().year
                val factoryBasis = InspectionBasis.NULTI_FABRICKI
                val controlBasis = InspectionBasis.KONTROLNO_HVP
                // Equipment made within the last five years gets the factory basis, older equipment the control one.
                val basis = if (year != null) {
                    // If the current year minus the production year is 5, the basis is factory; if
                    // it is 6, the basis is control. A future year gives a negative difference and
                    // so also counts as factory. An unparsable year leaves the basis null, which
                    // makes every basis-dependent field below null.
                    if (currentYear - year <= 5) factoryBasis else controlBasis
                } else {
                    null
                }
                val dateFormat = HvpEvidenceValue.DATE_FORMAT
                val validity = ValidityParser.parse(uiState.validityText)
                // The fields from here through the pressures are sent only for "OPREMA" and are
                // null for hydrants. Blank text and unparsable numbers also become null.
                val requestKind = if (entityType == "OPREMA" && !kindText.isBlank()) kindText else null
                val modelText = uiState.model
                val model = if (entityType == "OPREMA" && !modelText.isBlank()) modelText else null
                val description = if (entityType == "OPREMA" && !descriptionText.isBlank()) descriptionText else null
                val productionYear = yearText.toIntOrNull()?.takeIf { entityType == "OPREMA" }
                val chargeMass = uiState.chargeMassKg.toDoubleOrNull()?.takeIf { entityType == "OPREMA" }
                val grossMass = uiState.grossMassKg.toDoubleOrNull()?.takeIf { entityType == "OPREMA" }
                // Pressures are included only when ManualEquipmentValidationKt.hasPressureFields
                // accepts the appliance type in kindText.
                val workingPressure = uiState.workingPressure.toDoubleOrNull()
                    ?.takeIf { entityType == "OPREMA" && ManualEquipmentValidationKt.hasPressureFields(kindText) }
                val testPressure = uiState.testPressure.toDoubleOrNull()
                    ?.takeIf { entityType == "OPREMA" && ManualEquipmentValidationKt.hasPressureFields(kindText) }
                // At most one validity date is filled. The factory basis takes the ISO text of the
                // parsed value, and the control basis takes its exactDate as a string.
                val factoryDate = validity?.displayText()?.takeIf { entityType == "OPREMA" && basis == factoryBasis }
                val controlDate = validity?.date?.toString()?.takeIf { entityType == "OPREMA" && basis == controlBasis }
                val periodValue = if (validity != null) {
                    // The period is sent only for the control basis when the parsed validity has
                    // no exact date. It then carries the parsed value's year.
                    validity.periodValue.takeIf { entityType == "OPREMA" && basis == controlBasis && validity.date == null }
                } else {
                    null
                }
                val basisName = basis?.name?.takeIf { entityType == "OPREMA" }
                // Blank strings are turned into null, so the request never carries empty label,
                // type or manufacturer values.
                val labelValue = if (!labelText.isBlank()) labelText else null
                val typeValue = if (!typeText.isBlank()) typeText else null
                val manufacturerValue = if (!manufacturerText.isBlank()) manufacturerText else null
                val hydrantTypeText = uiState.hydrantType
                val hydrantType = if (entityType == "HIDRANT_MESTO" && !hydrantTypeText.isBlank()) hydrantTypeText else null
                val position = if (entityType == "HIDRANT_MESTO" && !positionText.isBlank()) positionText else null
                val hydrantNote = if (entityType == "HIDRANT_MESTO") hydrantDescription else null
                val note = ManualEquipmentValidationKt.buildNote(entityType, uiState.fieldNote)
                // The request is built from positional arguments, so their order must follow
                // QrManualCreateLinkRequest's parameter list. Three positions are always passed as
                // null.
                linkHandler.invoke(
                    QrManualCreateLinkRequest(
                        firstId, secondId, null, entityType, requestKind, name, model, description, productionYear,
                        chargeMass, grossMass, workingPressure, testPressure, factoryDate, controlDate, periodValue,
                        basisName, labelValue, typeValue, null, manufacturerValue, location, hydrantType, position,
                        hydrantNote, null, note
                    )
                )
                return Unit
            }
            1 -> {
                val req = request as PpaServiceUpdateRequest
                val dto = handler as ServisMobileCardDto
                val onMessage = primary as (String) -> Unit
                val coroutineScope = scope as ra.e_2
                val repository = actionCallback as ServisRepository
                val localRepository = localRepo as ServisLocalRepository
                val uiState = outState as j1.v0_2<Any?>
                val localEntityId = callback as j1.v0_2<Any?>
                // After a save, the SwitchLambda built from list, listState and the number 13 is
                // passed to ServiceScreen as its callback.
                val onSaved = SwitchLambda(kind as List<*>, 13, state as j1.v0_2<Any?>)
                ServiceScreenKt.ServiceScreen(
                    req, dto, onMessage, coroutineScope, repository, text, localRepository, uiState, localEntityId, null,
                    "Podaci servisa su sačuvani. Nastavi na završetak i potvrdu vraćanja aparata korisniku.",
                    onSaved, 1536
                )
                return Unit
            }
            else -> {
                val oblastFilter = outState as j1.v0_2<Any?>
                val firstQuery = callback as j1.v0_2<Any?>
                val secondQuery = request as j1.v0_2<Any?>
                val thirdQuery = handler as j1.v0_2<Any?>
                val fourthQuery = scope as j1.v0_2<Any?>
                val selection = localRepo as j1.v0_2<Any?>
                // The filters are reset before buildQuery runs. The new search therefore uses
                // "SVI", empty query strings and a null selection, not the values typed before.
                oblastFilter.value = "SVI"
                firstQuery.value = ""
                secondQuery.value = ""
                thirdQuery.value = ""
                fourthQuery.value = ""
                selection.value = null
                (actionCallback as j1.v0_2<Any?>).value = false
                (primary as ServisRepository).requestBackgroundSync()
                (kind as QrSearchHandler).invoke(
                    SearchFlowKt.buildQuery(text, state as j1.v0_2<Any?>, oblastFilter, firstQuery, secondQuery, thirdQuery, fourthQuery)
                )
                return Unit
            }
        }
        return Unit
    }
}

// Stage 2's names for the form fields and the HVP evidence: each request slot takes the field of its own name, and
// the four location fields take the search filters as defaults (label = celina, applianceType = pogon, ...).
private val ManualEquipmentUiState.label get() = celinaNaziv
private val ManualEquipmentUiState.applianceType get() = pogonNaziv
private val ManualEquipmentUiState.manufacturer get() = objekatNaziv
private val ManualEquipmentUiState.serialNumber get() = lokacija
private val ManualEquipmentUiState.name get() = oznaka
private val ManualEquipmentUiState.kind get() = tipAparata
private val ManualEquipmentUiState.model get() = proizvodjac
private val ManualEquipmentUiState.description get() = fabrickiBroj
private val ManualEquipmentUiState.manufactureYear get() = godinaProizvodnje
private val ManualEquipmentUiState.chargeMassKg get() = masaPrazneBoceKg
private val ManualEquipmentUiState.grossMassKg get() = kolicinaPunjenjaKg
private val ManualEquipmentUiState.workingPressure get() = minRadniPritisakBar
private val ManualEquipmentUiState.testPressure get() = maxRadniPritisakBar
private val ManualEquipmentUiState.validityText get() = datumNultogFabrickogPregleda
private val ManualEquipmentUiState.hydrantType get() = tipHidranta
private val ManualEquipmentUiState.positionName get() = mestoPolozaj
private val ManualEquipmentUiState.fieldNote get() = terenskaNapomena
/**
 * Only the four location fields are replaced. Every other form value is carried over by the data
 * class copy.
 */
private fun ManualEquipmentUiState.copy(label: String, applianceType: String, manufacturer: String, serialNumber: String) =
    copy(celinaNaziv = label, pogonNaziv = applianceType, objekatNaziv = manufacturer, lokacija = serialNumber)
/**
 * The ISO text of the validity value is used as the factory inspection date.
 */
private fun PpaHvpEvidenceValue.displayText() = toIsoString()
/**
 * The exact date decides between the control date and the period, since a period is sent only when
 * this is null.
 */
private val PpaHvpEvidenceValue.date get() = exactDate
/**
 * The "period" sent for the control basis is the year stored in the evidence value.
 */
private val PpaHvpEvidenceValue.periodValue get() = year
