/*
 * Drives the service wizard for a single fire-extinguisher work order and holds the rules that
 * turn its form state into a service request ready to submit. ServiceScreen loads the work order
 * and its request into remembered state. It then picks one of three views from the order status.
 * Edits flow back through onUpdate callbacks as copied PpaServiceUpdateRequest values.
 * completeRequest normalizes the request against the card data, writes a generated summary, checks
 * missingRequirements only when completing, and then submits in a coroutine. The same 90–100%
 * propellant-mass rule is applied in three places, so all three must be changed together.
 */
package app.ppa.service

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.veltavio.zopservis.data.local.db.ServisPpaSparePartLocalEntity
import servis.ui.ServisCardContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.db.ServisPpaWorkOrderLocalEntity
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.service.PpaHvpSteps
import com.veltavio.zopservis.data.service.PpaServicePartSelection
import com.veltavio.zopservis.data.service.PpaServiceSteps
import com.veltavio.zopservis.data.service.PpaServiceUpdateRequest
import app.inspection4.CarbonUnits
import common.ContentBox
import common.LabeledSwitch
import app.inspection4.SectionCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Accepts an empty string or digits with at most one '.' or ',' separator: "", "12", "12.", ".5"
 * and "1,5" match, while "1.2.3", "-1" and "1e3" do not.
 */
val NumberPattern = Regex("^\\d*([.,]\\d*)?$")

/**
 * Wraps the completed-order view in a bordered section card and passes the back action through.
 */
@Composable
fun ServiceCardSection(dto: ServisMobileCardDto, onBack: () -> Unit) {
    SectionCard(border = true) {
        CompletedWorkOrderContent(dto, onBack)
    }
}

/**
 * Shows a loading card until both the work order and its request are non-null. After that it
 * branches on status: "SERVISIRAN" shows the completed card, "VRACEN_U_UPOTREBU" and "VRACEN" show
 * the returned view, and any other status opens the wizard. Wizard state (current step, part
 * query, quantity, search results) lives in plain remember, not rememberSaveable.
 */
@Composable
fun ServiceScreen(
    workOrderId: String?,
    scannedPartCode: String?,
    repo: ServisRepository,
    localRepo: ServisLocalRepository,
    onPartScanConsumed: () -> Unit,
    onScanPart: () -> Unit,
    onBack: () -> Unit,
    onMessage: (String) -> Unit
) {
    val scope = rememberCoroutineScope()
    val workOrderState = remember { mutableStateOf<ServisPpaWorkOrderLocalEntity?>(null) }
    val requestState = remember { mutableStateOf<PpaServiceUpdateRequest?>(null) }
    val currentStep = remember { mutableStateOf("1 Nalog") }
    val partQuery = remember { mutableStateOf("") }
    val partQuantity = remember { mutableStateOf("1") }
    val partResults = remember { mutableStateOf<List<Any>>(emptyList()) }

    // Re-runs only when workOrderId changes; the loaded entity and request are written into the
    // two state holders.
    LaunchedEffect(workOrderId) {
        loadWorkOrder(localRepo, workOrderId, workOrderState, requestState)
    }
    // Keyed on the loaded work order as well as the code, so a scan that arrives before loading
    // finishes is handled again once the order appears.
    LaunchedEffect(scannedPartCode, workOrderState.value) {
        applyScannedPart(scannedPartCode, localRepo, onMessage, onPartScanConsumed, requestState)
    }

    val workOrder = workOrderState.value
    val request = requestState.value

    if (workOrder != null && request != null) {
        // The card is fetched from the local repository on every recomposition, not remembered.
        val card = localRepo.ppaWorkOrderCard(workOrder)

        if (workOrder.status != "SERVISIRAN") {
            if (workOrder.status == "VRACEN_U_UPOTREBU" || workOrder.status == "VRACEN") {
                SectionCard(border = true) {
                    ReturnedWorkOrderContent(onBack)
                }
            } else {
                // An HVP control service adds a "3 HVP" step, so the final step is "4 Kraj"
                // instead of "3 Kraj".
                val isHvpControl = request.vrstaServisa == "HVP_KONTROLNI"
                val steps = if (isHvpControl) {
                    listOf("1 Nalog", "2 Servis", "3 HVP", "4 Kraj")
                } else {
                    listOf("1 Nalog", "2 Servis", "3 Kraj")
                }
                // Re-runs the part search whenever the card or the typed query changes; results
                // land in partResults as untyped items.
                LaunchedEffect(card.id, partQuery.value) {
                    searchParts(localRepo, card, partQuery, partResults)
                }
                SectionCard(border = true) {
                    ServiceWizardContent(
                        workOrder,
                        card,
                        isHvpControl,
                        steps,
                        request,
                        onScanPart,
                        onBack,
                        currentStep,
                        onMessage,
                        scope,
                        repo,
                        workOrderId,
                        localRepo,
                        workOrderState,
                        requestState,
                        partQuery,
                        partQuantity,
                        partResults
                    )
                }
            }
        } else {
            ServiceCardSection(card, onBack)
        }
    } else {
        SectionCard {
            WorkOrderLoadingContent(onBack)
        }
    }
}

/**
 * Runs the shared save path in a fixed order: normalize against the card, set status, generate the
 * summary, validate when completing, then submit. Defaults give an in-progress save ("U_SERVISU")
 * with no validation.
 */
fun completeRequest(
    request: PpaServiceUpdateRequest,
    dto: ServisMobileCardDto,
    onMessage: (String) -> Unit,
    coroutineScope: CoroutineScope,
    remote: ServisRepository,
    workOrderId: String?,
    repository: ServisLocalRepository,
    workOrderState: MutableState<ServisPpaWorkOrderLocalEntity?>,
    requestState: MutableState<PpaServiceUpdateRequest?>,
    status: String = "U_SERVISU",
    complete: Boolean = false,
    successMessage: String? = null,
    onFinish: () -> Unit = {}
) {
    val normalized = normalizeRequest(request, dto)
    // Status is set before validation because missingRequirements reads it: RASHODOVAN swaps which
    // checks apply. Any earlier izvrseniRadovi is always replaced by a generated summary.
    val completed = normalized.copy(
        status = status,
        izvrseniRadovi = buildSummary(normalized.copy(status = status))
    )

    // Required fields are only enforced when the work order is being completed
    val missing = if (complete) missingRequirements(completed) else emptyList()
    // Returning here means nothing is launched or sent. Missing items appear in the order
    // missingRequirements checks them.
    if (missing.isNotEmpty()) {
        onMessage("Nalog nije mogu\u0107e zavr\u0161iti. Dopuni: ${missing.joinToString(", ")}.")
        return
    }

    // Submission runs asynchronously in the caller's scope; the request that is sent is the
    // normalized one with the summary, not the caller's original.
    coroutineScope.launch {
        submitRequest(
            remote,
            workOrderId,
            completed,
            repository,
            onMessage,
            successMessage,
            complete,
            onFinish,
            workOrderState,
            requestState
        )
    }
}

/**
 * Replaces the whole checklist object on the request and hands the copy to onUpdate; the caller
 * owns storing it.
 */
fun updateServiceSteps(
    onUpdate: (PpaServiceUpdateRequest) -> Unit,
    request: PpaServiceUpdateRequest,
    steps: PpaServiceSteps
) {
    onUpdate(request.copy(servisniKoraci = steps))
}

/**
 * Gross and tare default to the stored values, so a caller can pass only the mass that changed.
 * The OK flag is recomputed on every call and becomes null whenever a mass is unknown. The
 * prescribed mass is always overwritten with defaultMass, even when that is null.
 */
fun updateCylinderMasses(
    steps: PpaServiceSteps,
    definedMass: Double?,
    onUpdate: (PpaServiceUpdateRequest) -> Unit,
    request: PpaServiceUpdateRequest,
    grossMass: Double? = steps.masaPogonskeBociceKg,
    tareMass: Double? = steps.taraPogonskeBociceKg,
    defaultMass: Double? = definedMass
) {
    val liquid = CarbonUnits.subtractRounded(grossMass, tareMass)

    updateServiceSteps(
        onUpdate = onUpdate,
        request = request,
        steps = steps.copy(
            masaPogonskeBociceKg = grossMass,
            taraPogonskeBociceKg = tareMass,
            propisanaMasaPogonskogGasaKg = defaultMass,
            // Propellant gas mass is OK when it lies between 90% and 100% of the prescribed mass
            masaPogonskogGasaOk = if (liquid != null && defaultMass != null) {
                // With a prescribed 0.1 kg, a result of 0.09 or 0.1 passes, while 0.085 or 0.11
                // fails.
                liquid >= defaultMass * 0.9 && liquid <= defaultMass
            } else {
                null
            }
        )
    )
}

/**
 * A null value is shown as switched off; the switch only ever reports true or false back.
 */
@Composable
fun CheckboxField(label: String, value: Boolean?, onValueChange: (Boolean) -> Unit) {
    LabeledSwitch(
        label = label,
        checked = value == true,
        onCheckedChange = onValueChange
    )
}

/**
 * Lays out two boxes: the spare-part picker and the completion card with its save, complete and
 * scrap actions.
 */
@Composable
fun StepsContent(
    request: PpaServiceUpdateRequest,
    infoMessage: String,
    errorMessage: String,
    regulationOptions: List<Any>,
    onValueChange: (String) -> Unit,
    onSelect: (String) -> Unit,
    onDone: (PpaServiceUpdateRequest, String, List<String>) -> Unit,
    onAction: (PpaServiceUpdateRequest) -> Unit,
    onFinish: () -> Unit,
    onUpdate: (PpaServiceUpdateRequest) -> Unit,
    onSave: () -> Unit,
    onComplete: () -> Unit,
    onScrap: () -> Unit
) {
    ContentBox {
        // The spare parts: the found ones are added with the quantity typed (1 when it is not a
        // positive number), the chosen ones can be taken off the order.
        ServisCardContent(
            onFinish, infoMessage, onValueChange, errorMessage, onSelect,
            regulationOptions.filterIsInstance<ServisPpaSparePartLocalEntity>(), request,
            { id: String, name: String, unit: String? ->
                val amount = errorMessage.replace(',', '.').toDoubleOrNull()?.takeIf { it > 0.0 } ?: 1.0
                // onDone receives the request with the added part, the string "1" and an empty
                // list.
                onDone(ServiceScreenKt.updateRequest(request, id, name, amount, unit), "1", emptyList())
            },
            { id: String? -> onAction(request.copy(rezervniDelovi = request.rezervniDelovi.filterNot { it.rezervniDeoId == id })) },
        ).invoke(this, currentComposer, 0)
    }
    ContentBox {
        // CompletionCardContent gets the current request together with the save, complete, scrap
        // and update callbacks.
        CompletionCardContent(request, onSave, onComplete, onScrap, onUpdate).invoke(this, currentComposer, 0)
    }
}

/**
 * A request without HVP data is shown with a default PpaHvpSteps(), so the checklist renders
 * before anything is recorded.
 */
@Composable
fun HvpStepsSection(
    request: PpaServiceUpdateRequest,
    onValueChange: (PpaServiceUpdateRequest) -> Unit
) {
    val hvp = request.hvpKoraci ?: PpaHvpSteps()
    ContentBox {
        HvpChecklistContent(hvp, onValueChange, request)
    }
}

/**
 * Like updateServiceSteps, this replaces the whole HVP object through a copy of the request.
 */
fun updateHvpSteps(
    onUpdate: (PpaServiceUpdateRequest) -> Unit,
    request: PpaServiceUpdateRequest,
    steps: PpaHvpSteps
) {
    onUpdate(request.copy(hvpKoraci = steps))
}

/**
 * Keeps its own text so partial input survives. Any text that is not an integer is reported as
 * null but left visible. Nothing here enforces the 30-second minimum; missingRequirements checks
 * it.
 */
@Composable
fun HoldTimeField(seconds: Int?, onValueChange: (Int?) -> Unit) {
    val label = "Vreme zadr\u017eavanja (sekundi, min. 30)"
    // Keyed on a constant label, so this state lives as long as the field stays in composition.
    val focusState = remember(label) { mutableStateOf(false) }
    val textState = remember(label) { mutableStateOf(TextFieldValue(seconds?.toString() ?: "")) }
    val isFocused = focusState.value

    // Refresh the text from the value while the field is not being edited
    LaunchedEffect(seconds, isFocused) {
        if (!focusState.value) {
            textState.value = TextFieldValue(seconds?.toString() ?: "")
        }
    }

    // No input filter is applied; the number keyboard is the only restriction on what can be
    // typed.
    OutlinedTextField(
        value = textState.value,
        onValueChange = { newValue ->
            textState.value = newValue
            onValueChange(newValue.text.toIntOrNull())
        },
        modifier = Modifier.fillMaxWidth().onFocusChanged { focusState.value = it.isFocused },
        label = { Text(label) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true
    )
}

/**
 * Shows the formatted mass while idle and a plain number while editing. The focus key restarts the
 * refresh effect on blur, so the text is reformatted through formatKg once editing ends. While
 * focused, outside value changes do not overwrite the typing.
 */
@Composable
fun NumericField(
    label: String,
    value: Double?,
    onValueChange: (Double?) -> Unit
) {
    val focusState = remember(label) { mutableStateOf(false) }
    val textState = remember(label) { mutableStateOf(TextFieldValue(formatKg(value))) }
    val isFocused = focusState.value

    // Refresh the text from the value while the field is not being edited
    LaunchedEffect(value, isFocused) {
        if (!focusState.value) {
            textState.value = TextFieldValue(formatKg(value))
        }
    }

    OutlinedTextField(
        value = textState.value,
        onValueChange = { newValue ->
            if (NumberPattern.matches(newValue.text)) {
                textState.value = newValue
                onValueChange(newValue.text.replace(',', '.').toDoubleOrNull())
            }
        },
        modifier = Modifier.fillMaxWidth().onFocusChanged {
            // Only on the change from unfocused to focused is the text swapped for the bare number
            // with the cursor at the end, e.g. 2.0 becomes "2". Unit text from formatKg is
            // therefore never edited.
            if (it.isFocused && !focusState.value) {
                val plain = value?.toBigDecimal()?.stripTrailingZeros()?.toPlainString() ?: ""
                textState.value = TextFieldValue(plain, TextRange(plain.length))
            }
            focusState.value = it.isFocused
        },
        label = { Text(label) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
        singleLine = true
    )
}

/**
 * Derives the checklist flags from the stored steps and the construction type, then renders the
 * checklist and cylinder-data boxes. The mass unit choice is saveable per mobileLocalId and starts
 * at "kg".
 */
@Composable
fun ServiceStepsPage(
    request: PpaServiceUpdateRequest,
    dto: ServisMobileCardDto,
    onUpdate: (PpaServiceUpdateRequest) -> Unit
) {
    val steps = request.servisniKoraci ?: PpaServiceSteps()
    val isConstantPressure = request.konstrukcijaAparata == "STALNI_PRITISAK"
    val isCO2 = request.konstrukcijaAparata == "CO2"
    val isBottleGas = request.konstrukcijaAparata == "BOCICA_POGONSKOG_GASA"
    val extinguisherCode = dto.tipAparata ?: dto.tip
    val massUnit = rememberSaveable(request.mobileLocalId) { mutableStateOf("kg") }

    // Each of the seven general checks must be explicitly true; null counts as not done.
    val generalIssuesOk = listOf(
        steps.rokKontrolnogIspitivanjaProveren,
        steps.opsteStanjeOk,
        steps.korozijaIFizickaOstecenjaOk,
        steps.deloviKompletni,
        steps.natpisIUputstvoCitljivi,
        steps.osiguracIPlombaOk,
        steps.spojnaCevIMlaznicaOk
    ).all { value -> value == true }

    val pressureIssuesOk = listOf(
        steps.mehanizamAktiviranjaOciscenIPodmazan,
        steps.zaptivkeIspravne,
        steps.potisnaIPobudnaCevIspravne
    ).all { value -> value == true }

    // A stored prescribed mass wins. The lookup by extinguisher code is only tried for
    // propellant-bottle designs; otherwise it stays null.
    val definedGasMass = steps.propisanaMasaPogonskogGasaKg ?: if (isBottleGas) {
        CarbonUnits.lookupFactorByCode(extinguisherCode)
    } else {
        null
    }

    val actualGasMass = CarbonUnits.subtractRounded(
        steps.masaPogonskeBociceKg,
        steps.taraPogonskeBociceKg
    )

    // Same rule as updateCylinderMasses, but this value is only shown and is not written back
    // here.
    val gasMassOk = if (actualGasMass != null && definedGasMass != null) {
        actualGasMass >= definedGasMass * 0.9 && actualGasMass <= definedGasMass
    } else {
        null
    }

    ContentBox {
        ServiceChecklistContent(
            generalIssuesOk,
            steps,
            isCO2,
            isConstantPressure,
            isBottleGas,
            pressureIssuesOk,
            massUnit,
            definedGasMass,
            actualGasMass,
            gasMassOk,
            onUpdate,
            request
        )
    }

    ContentBox {
        CylinderDataContent(
            extinguisherCode,
            dto,
            isConstantPressure,
            isCO2,
            steps,
            onUpdate,
            request
        )
    }
}

/**
 * Only "g" converts: 250 g gives 0.25. Any other unit passes the value through unchanged, and null
 * stays null.
 */
fun toKilograms(unit: MutableState<String>, metric: Double?): Double? {
    return if (unit.value == "g") metric?.div(1000.0) else metric
}

/**
 * Null is shown as an empty string; every edit is passed on unfiltered.
 */
@Composable
fun TextInputField(
    label: String,
    value: String?,
    onValueChange: (String) -> Unit
) {
    OutlinedTextField(
        value = value ?: "",
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) }
    )
}

@Composable
fun SummarySection(request: PpaServiceUpdateRequest, onFinish: (PpaServiceUpdateRequest) -> Unit) {
    ContentBox {
        SummaryContent(request, onFinish)
    }
}

/**
 * Appends a new part at the end, or adds the quantity to an existing one. Every entry with the
 * matching id is increased, and a null quantity counts as 0, so 2.0 plus 1.5 gives 3.5. The
 * quantity is taken as given.
 */
fun addOrIncrementPart(
    request: PpaServiceUpdateRequest,
    partId: String,
    code: String,
    quantity: Double,
    name: String
): PpaServiceUpdateRequest {
    val existing = request.rezervniDelovi.firstOrNull { it.rezervniDeoId == partId }
    val updatedParts = if (existing == null) {
        request.rezervniDelovi + PpaServicePartSelection(partId, code, quantity, name)
    } else {
        ArrayList<PpaServicePartSelection>(request.rezervniDelovi.size).apply {
            for (item in request.rezervniDelovi) {
                var updatedItem = item
                if (item.rezervniDeoId == partId) {
                    updatedItem = item.copy(kolicina = item.kolicina?.plus(quantity) ?: 0.0 + quantity)
                }
                add(updatedItem)
            }
        }
    }

    return request.copy(rezervniDelovi = updatedParts)
}

/**
 * Builds the work text from up to three parts joined by "; ". These are the service kind, the
 * parts list joined by ", ", and the fill note when it is not blank. A non-HVP order with one part
 * and fill "2 kg" gives three segments.
 */
fun buildSummary(request: PpaServiceUpdateRequest): String {
    val lines = ArrayList<String>()
    lines.add(if (request.vrstaServisa == "HVP_KONTROLNI") {
        "Izvr\u0161eno kontrolno HVP ispitivanje"
    } else {
        "Izvr\u0161en pregled, servis i zavr\u0161na funkcionalna provera"
    })

    if (!request.rezervniDelovi.isEmpty()) {
        lines.add(
            "Ugra\u0111eni/zamenjeni delovi: ${
                request.rezervniDelovi.joinToString { partSummaryLabel(it) }
            }"
        )
    }

    val fillNote = request.utrosakSredstvaZaGasenje?.takeUnless { it.isBlank() }
    if (fillNote != null) {
        lines.add("Dopunjeno sredstvo za ga\u0161enje: $fillNote")
    }

    return lines.joinToString("; ")
}

/**
 * Returns human-readable labels for every unmet requirement, in check order; an empty list means
 * the order may be completed. Status "RASHODOVAN" drops the final-check and new-seal items and
 * changes which HVP outcome items apply.
 */
fun missingRequirements(request: PpaServiceUpdateRequest): List<String> {
    val missing = ArrayList<String>()
    val description = request.opisKvara

    if (description == null || description.isBlank()) {
        missing.add("opis kvara")
    }

    val steps = request.servisniKoraci

    // Without a checklist only one label is added, and every step, cylinder and final check is
    // skipped.
    if (steps == null) {
        missing.add("servisna \u010dek-lista")
    } else {
        if (steps.rokKontrolnogIspitivanjaProveren != true) missing.add("provera roka")
        if (steps.opsteStanjeOk != true) missing.add("op\u0161te stanje")
        if (steps.korozijaIFizickaOstecenjaOk != true) missing.add("korozija/o\u0161te\u0107enja")
        if (steps.deloviKompletni != true) missing.add("kompletnost delova")
        if (steps.natpisIUputstvoCitljivi != true) missing.add("natpis i uputstvo")
        if (steps.osiguracIPlombaOk != true) missing.add("osigura\u010d i plomba")
        if (steps.spojnaCevIMlaznicaOk != true) missing.add("spojna cev i mlaznica")
        if (steps.masaSredstvaKg == null || steps.masaSredstvaKg <= 0.0) missing.add("masa sredstva")
        if (steps.masaSredstvaOk != true) missing.add("rezultat mase sredstva")
        // The powder-condition check applies to every construction except "CO2", including a null
        // construction.
        if (request.konstrukcijaAparata != "CO2" && steps.prahRastresitBezGrudvicaIStranihTela != true) {
            missing.add("stanje praha")
        }

        // Pressure-gauge items apply only to constant-pressure units, and propellant-bottle items
        // only to "BOCICA_POGONSKOG_GASA"; CO2 units need neither group.
        if (request.konstrukcijaAparata == "STALNI_PRITISAK") {
            if (steps.radniPritisakBar == null || steps.radniPritisakBar <= 0.0) missing.add("pritisak na manometru")
            if (steps.radniPritisakOk != true) missing.add("rezultat radnog pritiska")
            if (steps.manometarIspravan != true) missing.add("ispravnost manometra")
        }

        if (request.konstrukcijaAparata == "BOCICA_POGONSKOG_GASA") {
            if (steps.mehanizamAktiviranjaOciscenIPodmazan != true) missing.add("mehanizam aktiviranja")
            if (steps.zaptivkeIspravne != true) missing.add("zaptivke")
            if (steps.potisnaIPobudnaCevIspravne != true) missing.add("potisna i pobudna cev")
            if (steps.masaPogonskeBociceKg == null || steps.masaPogonskeBociceKg <= 0.0) missing.add("masa pogonske bo\u010dice")
            if (steps.taraPogonskeBociceKg == null || steps.taraPogonskeBociceKg <= 0.0) missing.add("TARA pogonske bo\u010dice")
            if (steps.propisanaMasaPogonskogGasaKg == null || steps.propisanaMasaPogonskogGasaKg <= 0.0) {
                missing.add("propisana masa pogonskog gasa")
            }
            if (steps.masaPogonskogGasaOk != true) missing.add("rezultat mase pogonskog gasa")
        }

        val cylinderFactory = steps.fabrickiBrojBoce
        if (cylinderFactory == null || cylinderFactory.isBlank()) missing.add("fabri\u010dki broj boce")
        if (steps.godinaProizvodnjeBoce == null) missing.add("godina boce")
        if (steps.masaBoceTaraKg == null || steps.masaBoceTaraKg <= 0.0) missing.add("TARA boce")

        if (request.status != "RASHODOVAN") {
            if (steps.zavrsnaProveraOk != true) missing.add("zavr\u0161na provera")
            if (steps.novaPlombaPostavljena != true) missing.add("nova plomba")
        }
    }

    // HVP checks run whether or not the service checklist exists.
    if (request.vrstaServisa == "HVP_KONTROLNI") {
        val hvp = request.hvpKoraci
        if (hvp == null) {
            missing.add("HVP \u010dek-lista")
        } else {
            if (hvp.ispitniMedijVoda != true) missing.add("HVP medij - voda")
            if (hvp.spoljasnjaPovrsinaOsusena != true) missing.add("osu\u0161ena povr\u0161ina boce")
            if (hvp.zavariVidljivi != true) missing.add("vidljivost zavara")
            if (hvp.prikljucciBezZarobljenogVazduha != true) missing.add("priklju\u010dci bez vazduha")
            if (hvp.manometarKlasaTacnostiJedanIliBolja != true) missing.add("klasa ta\u010dnosti manometra")
            if (hvp.manometarEtaloniranIProveren != true) missing.add("etaloniran manometar")
            if (hvp.uredjajZaMerenjeVremenaObezbedjen != true) missing.add("merenje vremena")
            if (hvp.uputstvoIspitnogUredjajaIstaknuto != true) missing.add("uputstvo HVP ure\u0111aja")
            if (hvp.pritisakPostepenoPovecan != true) missing.add("postepeno pove\u0107anje pritiska")
            if (hvp.ispitniPritisakBar == null || hvp.ispitniPritisakBar <= 0.0) missing.add("HVP pritisak")
            // A null hold time counts as 0, so it is reported missing, just like 29 seconds.
            if ((hvp.zadrzavanjeSekundi ?: 0) < 30) missing.add("HVP vreme min. 30 s")

            if (request.status == "RASHODOVAN") {
                if (hvp.bocaOznacenaNeupotrebljivom != true) missing.add("oznaka neupotrebljive boce")
            } else {
                if (hvp.bezCurenja != true) missing.add("odsustvo curenja")
                if (hvp.bezTrajneDeformacije != true) missing.add("odsustvo deformacije")
                // Any value other than true for "not applicable", including null, requires both
                // the opening pressure and the valve result.
                if (hvp.sigurnosniVentilNijePrimenljivo != true) {
                    if (hvp.maksimalniPritisakOtvaranjaVentilaBar == null || hvp.maksimalniPritisakOtvaranjaVentilaBar <= 0.0) {
                        missing.add("pritisak otvaranja sigurnosnog ventila")
                    }
                    if (hvp.sigurnosniVentilIspravan != true) missing.add("ispravnost sigurnosnog ventila")
                }
            }
        }
    }

    return missing
}

/**
 * Returns "" for null, and also when the formatter yields null.
 */
fun formatKg(value: Double?): String {
    return (if (value != null) CarbonUnits.formatMassWithUnit(value, "kg") else null) ?: ""
}

/**
 * Fills gaps in the request from the card, keeping values already set. The construction type is
 * derived only when it is null. The card's cylinder data overwrites stored data whenever the card
 * field is non-null.
 */
fun normalizeRequest(
    request: PpaServiceUpdateRequest,
    dto: ServisMobileCardDto
): PpaServiceUpdateRequest {
    val extinguisherType = dto.tipAparata ?: dto.tip
    // The type is uppercased, subscript ₂ becomes 2 and spaces are removed: "co₂ 5" becomes "CO25"
    // and is classified as CO2. "S9A" becomes constant pressure, and a missing type falls to the
    // propellant-bottle case. The CO2 test must stay first.
    val extinguisherCode = extinguisherType.orEmpty().uppercase()
    val parsedCode = extinguisherCode.replace("\u2082", "2").replace(" ", "")

    val defaultDesign = request.konstrukcijaAparata ?: when {
        parsedCode.contains("CO2") -> "CO2"
        parsedCode.contains("A") -> "STALNI_PRITISAK"
        else -> "BOCICA_POGONSKOG_GASA"
    }

    val existingSteps = request.servisniKoraci ?: PpaServiceSteps()
    // The lookup uses the raw card type, not the cleaned code.
    val propellantMass = existingSteps.propisanaMasaPogonskogGasaKg
        ?: if (defaultDesign == "BOCICA_POGONSKOG_GASA") CarbonUnits.lookupFactorByCode(extinguisherType) else null

    val actualGasMass = CarbonUnits.subtractRounded(
        existingSteps.masaPogonskeBociceKg,
        existingSteps.taraPogonskeBociceKg
    )
    // Unlike updateCylinderMasses, an unknown mass keeps the previously stored OK flag instead of
    // clearing it.
    val gasMassOk = if (actualGasMass != null && propellantMass != null) {
        actualGasMass >= propellantMass * 0.9 && actualGasMass <= propellantMass
    } else {
        existingSteps.masaPogonskogGasaOk
    }

    return request.copy(
        konstrukcijaAparata = defaultDesign,
        servisniKoraci = existingSteps.copy(
            propisanaMasaPogonskogGasaKg = propellantMass,
            masaPogonskogGasaOk = gasMassOk,
            oznakaBoce = extinguisherType ?: existingSteps.oznakaBoce,
            proizvodjacBoce = dto.proizvodjac ?: existingSteps.proizvodjacBoce,
            fabrickiBrojBoce = dto.fabrickiBroj ?: existingSteps.fabrickiBrojBoce,
            godinaProizvodnjeBoce = dto.godinaProizvodnje ?: existingSteps.godinaProizvodnjeBoce,
            masaBoceTaraKg = dto.masaBoceKg ?: existingSteps.masaBoceTaraKg
        )
    )
}
