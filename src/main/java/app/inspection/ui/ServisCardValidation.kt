/*
 * Validates one device inspection card inside a single composable and hands the results to the
 * form UI. It first builds the form state, keyed to the card and offline payload, and starts the
 * local load. From that state it checks the identity fields (production year, HVP validity,
 * masses, pressure limits) against the loaded card and builds an updated copy of the card. A
 * device profile is derived from that copy, and measurement pass flags and input completeness are
 * derived from the profile. Everything is recomputed on each recomposition, and the derived data
 * is passed to ValidationFormContent inside a SectionCard.
 */
package app.inspection.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.StartKontrolisanjeResponse
import com.veltavio.zopservis.data.ValidationResponse
import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.offline.OfflinePpaPayload
import com.veltavio.zopservis.data.photo.ServisPhotoRepository
import app.servis.ui.ServisActionCoroutine
import app.servis.workflow.CardSubmitAction
import app.servis.workflow.ReviewStepLambda
import app.ppa.PpaFormState
import app.ppa.PpaDeviceProfile
import app.ppa.PpaIdentityDerived
import app.ppa.PpaMeasurementsDerived
import app.inspection4.PropertyLookup
import app.inspection4.CarbonUnits
import app.inspection4.ValidityParser
import app.inspection4.SectionCard
import dates.DateParsing
import alnovik.InspectionBasis
import alnovik.AlnoVikService
import java.time.LocalDate

@Composable
fun ValidateCard(
    dto: ServisMobileCardDto?,
    startResponse: StartKontrolisanjeResponse?,
    validationResponse: ValidationResponse?,
    entity: ServisIspravaLocalEntity?,
    ispravaRows: List<IspravaPrikazRow>,
    photoRepo: ServisPhotoRepository,
    localRepo: ServisLocalRepository,
    offlinePayload: OfflinePpaPayload?,
    propertyKey: String?,
    onSelectedTabChange: (String?) -> Unit,
    hasUnsavedData: Boolean,
    actionState: ServisActionCoroutine,
    onStartInspection: CardSubmitAction,
    onCancelInspection: CardSubmitAction,
    onExitWithoutSaving: () -> Unit,
    onDownloadModifiedPdf: ReviewStepLambda,
    onReuploadModifiedPdf: ReviewStepLambda,
) {
    // The selected key is reset to propertyKey whenever the card type, card id, offline payload or
    // propertyKey changes; otherwise the user's selection survives recomposition.
    val selectedKey = remember(dto?.entityType, dto?.id, offlinePayload, propertyKey) { mutableStateOf(propertyKey) }
    val selectedValue = selectedKey.value
    // Keyed on the selected value, so the callback fires once on entry and again only when the
    // selection actually changes.
    LaunchedEffect(selectedValue) { onSelectedTabChange(selectedKey.value) }
    val scope = rememberCoroutineScope()

    val emissionFactor = CarbonUnits.emissionFactorForFuel(dto?.tipAparata ?: dto?.tip)
    // The form state is rebuilt only when the card identity or offline payload changes. Form input
    // is therefore kept across recompositions of the same card.
    val state = remember(dto?.entityType, dto?.id, offlinePayload) { PpaFormState(dto, offlinePayload, emissionFactor) }
    RunLoadEffect(state, localRepo)
    // Values read later prefer the card loaded into the state and fall back to the passed DTO
    // until loading has filled it.
    val loadedCard = state.card.value ?: dto

    val today = LocalDate.now(); val currentYear = today.year
    // The field is read as a plain integer first, then as a date whose year is taken; text that
    // fits neither gives a null year.
    val year = state.godinaProizvodnje.value.toIntOrNull() ?: DateParsing.parse(state.godinaProizvodnje.value)?.year
    val futureProductionYear = year != null && year > currentYear
    // Devices up to five years old are checked against the factory inspection, older ones against the control HVP test
    val basis = if (year != null) { if (currentYear - year <= 5) InspectionBasis.NULTI_FABRICKI else InspectionBasis.KONTROLNO_HVP } else null
    val validity = ValidityParser.parse(state.hvpDatum.value)
    val formattedValidity = validity?.displayDate()
    // Blank HVP text never counts as a mismatch. Non-blank text that does not parse, or comes with
    // no year, always does.
    val manufactureDateMismatch = if (!state.hvpDatum.value.isBlank()) {
        val consistent = if (validity != null && year != null) {
            // Consistent only when production year ≤ validity year ≤ current year and, if the
            // validity has a full date, that date is not after today; a year-only validity passes
            // on the year check alone.
            if (year <= validity.year && validity.year <= today.year) validity.date?.let { !it.isAfter(today) } ?: true else false
        } else false
        !consistent
    } else false
    val totalMass = parseDecimal(state.masaKg.value); val tareMass = parseDecimal(state.masaBoceKg.value); val nominalCharge = parseDecimal(state.kolicinaPunjenjaKg.value); val minimumMass = parseDecimal(state.minMasaKg.value); val maximumMass = parseDecimal(state.maxMasaKg.value)
    // The card's typed field is used first, then its details looked up under the camelCase or
    // snake_case key; these values are later compared with the form's limits.
    val min = loadedCard?.minPritisakManometraBar ?: loadedCard?.let { PropertyLookup.lookup(it, "minPritisakManometraBar", "min_pritisak_manometra_bar") }
    val max = loadedCard?.maxPritisakManometraBar ?: loadedCard?.let { PropertyLookup.lookup(it, "maxPritisakManometraBar", "max_pritisak_manometra_bar") }
    val minimumPressure = parseDecimal(state.minPritisakBar.value); val maximumPressure = parseDecimal(state.maxPritisakBar.value)
    // A field counts as non-numeric only when it is not blank but parseDecimal returns null; blank
    // fields are left to the required-field checks.
    val nonNumericNominalFields = listOf(state.masaKg.value, state.masaBoceKg.value, state.kolicinaPunjenjaKg.value, state.minMasaKg.value, state.maxMasaKg.value).any { !it.isBlank() && parseDecimal(it) == null }
    val nonNumericPressureFields = listOf(state.minPritisakBar.value, state.maxPritisakBar.value).any { !it.isBlank() && parseDecimal(it) == null }
    val invalidMassRange = minimumMass != null && maximumMass != null && minimumMass > maximumMass
    val invalidPressureRange = minimumPressure != null && maximumPressure != null && minimumPressure > maximumPressure
    // The HVP evidence stored on the card depends on the basis. For factory inspection it is the
    // card's own date, else the first details key that parses; for control HVP it is the last HVP
    // evidence found on the card.
    val previousEvidence = if (loadedCard != null) when (basis) {
        null -> null
        InspectionBasis.NULTI_FABRICKI -> ValidityParser.parse(loadedCard.datumNultogFabrickogPregleda)
            ?: sequenceOf(*AlnoVikService.NULTI_FABRICKI_KEYS).mapNotNull { key -> loadedCard.detalji?.get(key)?.toString() }.mapNotNull { ValidityParser.parse(it) }.firstOrNull()
        InspectionBasis.KONTROLNO_HVP -> AlnoVikService.findLastHvpEvidence(loadedCard)
    } else null
    val initialCharge = if (loadedCard != null) sequenceOf("kolicinaPunjenjaKg", "nominalnaKolicinaPunjenjaKg", "nominalna_kolicina_punjenja_kg").mapNotNull { key -> loadedCard.detalji?.get(key) }.mapNotNull { (it as? Number)?.toDouble() ?: it.toString().toDoubleOrNull() }.firstOrNull() else null
    val changedDeviceIdentity = if (loadedCard != null) {
        // Generic type values PPA and OPREMA are ignored, case-insensitively, so only a concrete
        // device type is compared with the form.
        val cardType = loadedCard.tipAparata?.trim()?.takeUnless { it.isBlank() }
            ?: loadedCard.tip?.trim()?.takeUnless { it.isBlank() || it.equals("PPA", true) || it.equals("OPREMA", true) }
        // Missing card strings compare as empty text, and both sides are trimmed. Any difference
        // in type, manufacturer, serial, year, HVP evidence or nominal charge marks the identity
        // as changed.
        !((cardType ?: "").trim() == state.deviceType.trim()
            && (loadedCard.proizvodjac ?: "").trim() == state.proizvodjac.value.trim()
            && (loadedCard.fabrickiBroj ?: "").trim() == state.fabrickiBroj.value.trim()
            && loadedCard.godinaProizvodnje == year
            && previousEvidence == validity
            && initialCharge == nominalCharge)
    } else false
    val identityChanged = loadedCard != null && (changedDeviceIdentity || loadedCard.masaKg != totalMass || loadedCard.masaBoceKg != tareMass || loadedCard.minMasaKg != minimumMass || loadedCard.maxMasaKg != maximumMass || min != minimumPressure || max != maximumPressure)
    // Each entry is a label for a missing or non-positive required field; the last one comes from
    // AlnoVikService when the HVP is not current for the year and date.
    val validationErrors = buildList {
        if (state.deviceType.isBlank()) add("tip aparata")
        if (state.proizvodjac.value.isBlank()) add("proizvođač")
        if (state.fabrickiBroj.value.isBlank()) add("fabrički broj")
        if (year == null) add("godina proizvodnje")
        if (tareMass == null || tareMass <= 0.0) add("masa boce (TARA)")
        if (nominalCharge == null || nominalCharge <= 0.0) add("nazivna količina punjenja")
        if (!AlnoVikService.isHvpCurrent(validity, year, today)) add(AlnoVikService.basisMessage(basis))
    }
    val currentOrNextHvp = AlnoVikService.findNextEvidence(validity, year, today.year)
    // Review is due when the next HVP date is today or earlier, or, with only a year known, when
    // that year is not after the current year.
    val hvpReviewRequired = if (currentOrNextHvp != null) {
        val dueDate = currentOrNextHvp.date
        if (dueDate != null) !dueDate.isAfter(today) else currentOrNextHvp.year <= today.year
    } else false
    val hvpReviewMessage = if (hvpReviewRequired) {
        val dueText = currentOrNextHvp?.date?.let { DateParsing.format(it) }
            ?: if (currentOrNextHvp != null) "${currentOrNextHvp.year}. godine" else "pre današnjeg dana"
        "HVP rok je dospeo $dueText. Periodični pregled se ne može nastaviti; aparat se transportuje u servis na kontrolno HVP ispitivanje."
    } else null
    // True only when none of the format, range, year or required-field checks found a problem.
    val noAdditionalValidationBlockers = !futureProductionYear && !manufactureDateMismatch && !nonNumericNominalFields && !nonNumericPressureFields && !invalidMassRange && !invalidPressureRange && validationErrors.isEmpty()
    // The nominal charge is written under all three keys, so later lookups by any of those keys
    // see the form value.
    val mergedDetails = (loadedCard?.detalji ?: emptyMap()).toMutableMap()
    if (nominalCharge != null) {
        mergedDetails["kolicinaPunjenjaKg"] = nominalCharge
        mergedDetails["nominalnaKolicinaPunjenjaKg"] = nominalCharge
        mergedDetails["nominalna_kolicina_punjenja_kg"] = nominalCharge
    }

    // Without a loaded card the copy starts from a blank DTO whose entity type is OPREMA.
    val dtoForPpa = loadedCard ?: ServisMobileCardDto(entityType = "OPREMA")
    // The card's stored type wins over the form, so a generic card type is kept while the concrete
    // type goes to tipAparata.
    val typeForStorage = loadedCard?.tip ?: state.deviceType.ifBlank { null }
    val typeForParsing = state.deviceType.ifBlank {
        loadedCard?.tipAparata?.trim()?.takeUnless { it.isBlank() }
            ?: loadedCard?.tip?.trim()?.takeUnless { it.isBlank() || it.equals("PPA", true) || it.equals("OPREMA", true) }
    }
    val assemblyForStorage = state.proizvodjac.value.ifBlank { null }
    val serialForStorage = state.fabrickiBroj.value.ifBlank { null }
    // The card's marking is kept when present; otherwise the serial number doubles as the marking.
    val markingForStorage = loadedCard?.oznaka ?: state.fabrickiBroj.value.ifBlank { null }
    val productionYearTextForStorage = state.godinaProizvodnje.value.ifBlank { null }
    val celinaNazivForStorage = state.celinaNaziv.ifBlank { null }
    val pogonNazivForStorage = state.pogonNaziv.value.ifBlank { null }
    val objekatNazivForStorage = state.objekatNaziv.value.ifBlank { null }
    val lokacijaForStorage = state.lokacija.value.ifBlank { null }
    // Unlike lokacija, an empty form location keeps the card's own mestoPolozaj rather than
    // clearing it.
    val mestoPolozajForStorage = state.lokacija.value.ifBlank { loadedCard?.mestoPolozaj }

    var updatedCard = dtoForPpa.copy(
        oznaka = markingForStorage,
        tip = typeForStorage,
        tipAparata = typeForParsing,
        proizvodjac = assemblyForStorage,
        fabrickiBroj = serialForStorage,
        godinaProizvodnje = year,
        datumProizvodnje = productionYearTextForStorage,
        masaKg = totalMass,
        masaBoceKg = tareMass,
        minMasaKg = minimumMass,
        maxMasaKg = maximumMass,
        minPritisakManometraBar = minimumPressure,
        maxPritisakManometraBar = maximumPressure,
        celinaNaziv = celinaNazivForStorage,
        pogonNaziv = pogonNazivForStorage,
        objekatNaziv = objekatNazivForStorage,
        lokacija = lokacijaForStorage,
        mestoPolozaj = mestoPolozajForStorage,
        detalji = mergedDetails,
    )
    // HVP details are merged into the copy only when the validity both parsed and produced display
    // text.
    if (validity != null && formattedValidity != null) updatedCard = AlnoVikService.withHvpDetails(updatedCard, formattedValidity, today)
    val identity = PpaIdentityDerived(currentYear, year, futureProductionYear, basis, validity, formattedValidity, manufactureDateMismatch, totalMass, tareMass, nominalCharge, minimumMass, maximumMass, minimumPressure, maximumPressure, nonNumericNominalFields, nonNumericPressureFields, invalidMassRange, invalidPressureRange, validationErrors, changedDeviceIdentity, hvpReviewMessage, identityChanged, noAdditionalValidationBlockers, updatedCard)

    // An explicit mobile device type wins. Otherwise the type is upper-cased, the escaped
    // characters are mapped to the plain letters and digit shown, and spaces are dropped. Example:
    // "S-9A" gives STALNI_PRITISAK and "S9" gives BOCICA_POGONSKI_GAS.
    val resolvedDeviceType = updatedCard.tipMobilnogUredjaja ?: run {
        val summary = (updatedCard.tipAparata ?: updatedCard.tip ?: "").uppercase().replace("\u2082", "2").replace("\u041E", "O").replace("\u0421", "C").replace(" ", "")
        when {
            summary.isBlank() -> null
            summary.startsWith("CO2") || summary.contains("-A") || summary.endsWith("A") -> "STALNI_PRITISAK"
            else -> "BOCICA_POGONSKI_GAS"
        }
    }
    // The same normalisation, but with hyphens also removed, so a type written as "CO-2" still
    // starts with CO2.
    val normalizedFuelCode = (updatedCard.tipAparata ?: updatedCard.tip ?: "").uppercase().replace("\u2082", "2").replace("\u041E", "O").replace("\u0421", "C").replace(" ", "").replace("-", "")
    val isCo2 = normalizedFuelCode.startsWith("CO2") || normalizedFuelCode.contains("UGLJENDIOKSID") || normalizedFuelCode.contains("UGLJENDIOKSID") || normalizedFuelCode.contains("UGLJEN-DIOKSID")
    // A CO2 device is neither bottle nor permanent pressure, whatever its resolved type.
    val isBottle = resolvedDeviceType == "BOCICA_POGONSKI_GAS" && !isCo2
    val isPermanentPressure = resolvedDeviceType == "STALNI_PRITISAK" && !isCo2
    // With no tare recorded, the total mass stands in as the tare.
    val deviceTare = updatedCard.masaBoceKg ?: updatedCard.masaKg
    val profileNominalCharge = PropertyLookup.lookup(updatedCard, "kolicinaPunjenjaKg", "kolicina_punjenja_kg", "nominalna_kolicina_punjenja_kg")
    // Rounded to two decimals. Example: tare 3.5 and charge 6 give 9.5; either one missing gives
    // null.
    val minAllowedMass = if (deviceTare != null && profileNominalCharge != null) Math.rint((profileNominalCharge + deviceTare) * 100.0) / 100.0 else null
    val parsedMinMass = updatedCard.minMasaKg ?: PropertyLookup.lookup(updatedCard, "minMasaKg", "min_masa_kg")
    val parsedMaxMass = updatedCard.maxMasaKg ?: PropertyLookup.lookup(updatedCard, "maxMasaKg", "max_masa_kg")
    val parsedMinPressure = updatedCard.minPritisakManometraBar ?: PropertyLookup.lookup(updatedCard, "minPritisakManometraBar", "min_pritisak_manometra_bar")
    val parsedMaxPressure = updatedCard.maxPritisakManometraBar ?: PropertyLookup.lookup(updatedCard, "maxPritisakManometraBar", "max_pritisak_manometra_bar")
    // Fallback gauge bounds are used when neither the typed fields nor the details give a limit.
    val minPressure = parsedMinPressure ?: 12.0
    val maxPressure = parsedMaxPressure ?: 15.0
    // The task type comes from the first source that has one, in the order local entity, start
    // response, offline payload, then the periodic default.
    val taskType = entity?.vrsta ?: startResponse?.vrsta ?: offlinePayload?.vrsta ?: "PERIODICNO_ISPITIVANJE"
    // Matched case-insensitively in Latin or in the escaped spelling.
    val isControl = taskType.contains("KONTROL", true) || taskType.contains("\u041A\u041E\u041D\u0422\u0420\u041E\u041B", true)
    val profile = PpaDeviceProfile(
        updatedCard.tipAparata ?: updatedCard.tip,
        resolvedDeviceType,
        isCo2,
        isBottle,
        isPermanentPressure,
        isPermanentPressure,
        deviceTare,
        profileNominalCharge,
        minAllowedMass,
        parsedMinMass,
        parsedMaxMass,
        parsedMinPressure,
        parsedMaxPressure,
        minPressure,
        maxPressure,
        taskType,
        isControl,
        CarbonUnits.emissionFactorForFuel(updatedCard.tipAparata ?: updatedCard.tip)
    )

    val grossMass = parseDecimal(state.grossMass.value)
    var cartridgeFullGross: Double? = null
    val profileTare = profile.tareMassKg
    // Example: gross 12.37 and tare 3.5 give an agent mass of 8.87. Without both values, the agent
    // mass typed into the form is used instead.
    val agentMassFromGross = if (grossMass != null && profileTare != null) Math.rint((grossMass - profileTare) * 100.0) / 100.0 else null
    val agentMass = agentMassFromGross ?: parseDecimal(state.agentMass.value)
    val minMassLimit = profile.minMassKg
    val maxMassLimit = profile.maxMassKg
    val hasMassLimits = minMassLimit != null || maxMassLimit != null
    val hasBothMassLimits = minMassLimit != null && maxMassLimit != null
    val hasPartialMassLimits = hasMassLimits && !hasBothMassLimits
    // With both limits, the gross mass must lie inside them inclusively. With only one limit the
    // check fails. With no gross mass, or no limits at all, the manual pass flag is used.
    val massPass = if (grossMass != null && hasBothMassLimits) {
        (minMassLimit == null || grossMass >= minMassLimit) && (maxMassLimit == null || grossMass <= maxMassLimit)
    } else if (grossMass != null && hasPartialMassLimits) false else state.massPass.value
    val pressure = parseDecimal(state.pressure.value)
    val usesGauge = profile.usesPressureGauge
    // Inclusive gauge range check; without a gauge or a reading, the manual flag decides.
    val pressurePass = if (usesGauge && pressure != null) pressure >= profile.gaugeMinBar && pressure <= profile.gaugeMaxBar else state.pressurePass.value
    val usesCartridge = profile.usesCartridge
    val cartridgeNominal = if (usesCartridge) CarbonUnits.cartridgeMassForType(profile.rawType) else null
    // Tare and gross are read by CarbonUnits, which is told whether the form is entering grams.
    val cartridgeTare = CarbonUnits.parseMass(state.cartridgeTare.value, state.massInGrams)
    val cartridgeGross = CarbonUnits.parseMass(state.cartridgeGross.value, state.massInGrams)
    val cartridgeNet = CarbonUnits.subtractRounded(cartridgeGross, cartridgeTare)
    // The cartridge content must lie between 90 % and 100 % of its nominal mass
    val cartridgeMinNet = if (cartridgeNominal != null) Math.rint(cartridgeNominal * 0.9 * 1000.0) / 1000.0 else null
    val cartridgeMinGross = if (cartridgeTare != null && cartridgeMinNet != null) Math.rint((cartridgeMinNet + cartridgeTare) * 1000.0) / 1000.0 else null
    if (cartridgeTare != null && cartridgeNominal != null) {
        // The full gross is set only when both tare and nominal are known; otherwise it stays
        // null.
        cartridgeFullGross = Math.rint((cartridgeNominal + cartridgeTare) * 1000.0) / 1000.0
    }
    val controlFirstValue = parseDecimal(state.controlFirstValue.value)
    val controlSecondValue = parseDecimal(state.controlSecondValue.value)
    // Passes when the net lies between the minimum net and the nominal, inclusive. Example: with a
    // nominal of 0.1, a net of 0.095 passes and 0.105 fails. Missing values fall back to the
    // manual flag.
    val cartridgePass = if (usesCartridge && cartridgeNet != null && cartridgeMinNet != null && cartridgeNominal != null) cartridgeNet >= cartridgeMinNet && cartridgeNet <= cartridgeNominal else state.cartridgePass.value
    // A periodic inspection needs a positive gross mass, and either a profile tare or a positive
    // agent mass. Gauge devices also need a reading of zero or more, and cartridge devices need
    // positive tare and gross, or a positive cartridge mass when no nominal is known.
    val periodicInputsComplete = if (grossMass != null && grossMass > 0.0 && (profileTare != null || agentMass != null && agentMass > 0.0) && (!usesGauge || pressure != null && pressure >= 0.0)) {
        if (usesCartridge) {
            if (cartridgeNominal != null) {
                cartridgeTare != null && cartridgeTare > 0.0 && cartridgeGross != null && cartridgeGross > 0.0
            } else {
                val cartridgeMass = parseDecimal(state.cartridgeMass.value)
                cartridgeMass != null && cartridgeMass > 0.0
            }
        } else true
    } else false
    // The second control value is needed only when the state does not mark it optional.
    val controlInputsComplete = controlFirstValue != null && controlFirstValue > 0.0 && (state.secondControlValueOptional || controlSecondValue != null && controlSecondValue > 0.0)
    // The inspection kind picks which completeness rule applies.
    val inputsComplete = if (profile.isControlInspection) controlInputsComplete else periodicInputsComplete
    val measurements = PpaMeasurementsDerived(grossMass, agentMassFromGross, agentMass, hasMassLimits, hasBothMassLimits, hasPartialMassLimits, massPass, pressure, pressurePass, cartridgeNominal, cartridgeTare, cartridgeGross, cartridgeNet, cartridgeMinNet, cartridgeNominal, cartridgeMinGross, cartridgeFullGross, controlFirstValue, controlSecondValue, cartridgePass, periodicInputsComplete, controlInputsComplete, inputsComplete)
    ValidationEffects(state, profile, measurements)

    // Saving also needs an unlocked form and an unchanged identity. A due HVP blocks saving except
    // in a control inspection.
    val canSave = !state.isLocked && !identityChanged && noAdditionalValidationBlockers && (isControl || hvpReviewMessage == null)
    val submission = buildSubmissionState(state, updatedCard, profile, measurements, ispravaRows, validationResponse)
    // Re-runs only when the server response changes, applying it together with the submission
    // built in that composition.
    LaunchedEffect(validationResponse) { state.applyValidation(validationResponse, submission) }
    val validationPassed = submission.isValid
    val submissionValidation = submission.validation
    SectionCard {
        ValidationFormContent(updatedCard, selectedKey, identity, offlinePayload, state, startResponse, photoRepo, loadedCard, entity, ispravaRows, profile, hasUnsavedData, onExitWithoutSaving, measurements, canSave, submission, submissionValidation, validationPassed, onDownloadModifiedPdf, onReuploadModifiedPdf, scope, localRepo, actionState, onStartInspection, onCancelInspection)
    }
}
