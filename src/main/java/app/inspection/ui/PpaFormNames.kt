package app.inspection.ui

import alnovik.AlnoVikService
import alnovik.InspectionBasis
import alnovik.PpaHvpEvidenceValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.inspection4.CarbonUnits
import app.inspection4.PropertyLookup
import app.ppa.PpaDeviceProfile
import app.ppa.PpaFormState
import app.ppa.PpaIdentityDerived
import app.ppa.PpaMeasurementsDerived
import app.ppa.PpaPayloadDerived
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ValidationResponse
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import java.time.LocalDate
import j1.emit

// The PPA form's state, profile and derived values under the names the PPA steps read them by.

/** The card being inspected (loaded or edited). */
val PpaFormState.card: MutableState<ServisMobileCardDto?> get() = cardState
/** The device type as typed. */
val PpaFormState.deviceType: String get() = oznaka.value
/** The HVP evidence date as typed (a date or a year). */
val PpaFormState.hvpDatum: MutableState<String> get() = opis
val PpaFormState.minPritisakBar: MutableState<String> get() = minPritisakManometraBar
val PpaFormState.maxPritisakBar: MutableState<String> get() = maxPritisakManometraBar
/** Measured gross mass, the agent's mass and the working pressure. */
val PpaFormState.grossMass: MutableState<String> get() = masa
val PpaFormState.agentMass: MutableState<String> get() = masaSredstvaKg
val PpaFormState.pressure: MutableState<String> get() = pritisak
/** The answers of the mass, pressure and driving-gas checks. */
val PpaFormState.massPass: MutableState<Boolean> get() = masaSredstvaOk
val PpaFormState.pressurePass: MutableState<Boolean> get() = radniPritisakOk
val PpaFormState.cartridgePass: MutableState<Boolean> get() = masaPogonskogGasaOk
/** The driving-gas bottle: its tare, its measured mass, its gas mass and the unit they are typed in. */
val PpaFormState.cartridgeTare: MutableState<String> get() = taraPogonskeBoceKg
val PpaFormState.cartridgeGross: MutableState<String> get() = izmerenaMasaPogonskeBoceKg
val PpaFormState.cartridgeMass: MutableState<String> get() = masaPogonskogGasaKg
val PpaFormState.massInGrams: String get() = jedinicaMase.value
fun PpaFormState.getJedinicaMase(): String = jedinicaMase.value
/** The control test: the XI test pressure and the XII valve opening pressure (optional when the valve does not apply). */
val PpaFormState.controlFirstValue: MutableState<String> get() = ispitniPritisakBar
val PpaFormState.controlSecondValue: MutableState<String> get() = maksPritisakOtvaranjaSigurnosnogVentilaBar
val PpaFormState.secondControlValueOptional: Boolean get() = sigurnosniVentilNijePrimenljivo.value
fun PpaFormState.isSigurnosniVentilNijePrimenljivo(): Boolean = sigurnosniVentilNijePrimenljivo.value
/** The gauge check of a stored-pressure device. */
val PpaFormState.stalniPritisakOk: MutableState<Boolean> get() = manometarIspravan
/** The serviceman's own note. */
val PpaFormState.napomenaKorisnika: MutableState<String> get() = napomenaText
/** The calculated verdicts become the form's answers. */
var PpaFormState.calculatedMasaSredstvaOk: Boolean
    get() = masaSredstvaOk.value
    set(value) { masaSredstvaOk.value = value }
var PpaFormState.calculatedMasaPogonskogGasaOk: Boolean
    get() = masaPogonskogGasaOk.value
    set(value) { masaPogonskogGasaOk.value = value }
/** The form is locked when its isprava is closed. */
val PpaFormState.isLocked: Boolean get() = locked.value
fun PpaFormState.isEditing(): Boolean = editingIdentity.value
val PpaFormState.markAsUpdated: MutableState<Boolean> get() = applyBatchToSiblings
fun PpaFormState.showError(message: String) { formError.value = message }

/** A validation answer is current for the data it was given for. */
fun PpaFormState.applyValidation(response: ValidationResponse?, submission: PpaPayloadDerived) {
    if (response != null) pomocnaVrednost.value = submission.currentSignature
}

/** A blank text state stands for its default. */
fun MutableState<String>.ifBlank(defaultValue: () -> String?): String? = value.ifBlank(defaultValue)

val PpaDeviceProfile.tareMassKg: Double? get() = masaBoceKg
val PpaDeviceProfile.bottleMassKg: Double? get() = masaBoceKg
val PpaDeviceProfile.nominalChargeKg: Double? get() = nominalnaKolicinaPunjenjaKg
val PpaDeviceProfile.minMassKg: Double? get() = minMasaKg
val PpaDeviceProfile.maxMassKg: Double? get() = maxMasaKg
val PpaDeviceProfile.minGaugePressureBar: Double? get() = minPritisakManometraBar
val PpaDeviceProfile.maxGaugePressureBar: Double? get() = maxPritisakManometraBar
val PpaDeviceProfile.minPressureForAssessment: Double get() = minPritisakZaOcenu
val PpaDeviceProfile.maxPressureForAssessment: Double get() = maxPritisakZaOcenu
val PpaDeviceProfile.gaugeMinBar: Double get() = minPritisakZaOcenu
val PpaDeviceProfile.gaugeMaxBar: Double get() = maxPritisakZaOcenu
val PpaDeviceProfile.usesPressureGauge: Boolean get() = zahtevaManometar
val PpaDeviceProfile.requiresGauge: Boolean get() = zahtevaManometar
val PpaDeviceProfile.usesCartridge: Boolean get() = isBocica
val PpaDeviceProfile.isBottle: Boolean get() = isBocica
val PpaDeviceProfile.isSteelPressure: Boolean get() = isStalniPritisak
val PpaDeviceProfile.rawType: String? get() = tipAparataIliTip
val PpaDeviceProfile.oznakaTip: String? get() = tipAparataIliTip
val PpaDeviceProfile.mobType: String? get() = tipMob
val PpaDeviceProfile.inspectionType: String get() = vrstaPregleda
val PpaDeviceProfile.isControlInspection: Boolean get() = isKontrolnoIspitivanje
val PpaDeviceProfile.recommendedXiPressure: Double? get() = preporuceniXiPritisak
val PpaDeviceProfile.typeLabel: String get() = tipAparataIliTip?.let { "Tip aparata: $it" } ?: "PP aparat"
/** A control test may go on with a due HVP; a periodic one may not. */
val PpaDeviceProfile.ignoresIdentityError: Boolean get() = isKontrolnoIspitivanje

val PpaIdentityDerived.basis: InspectionBasis? get() = hvpBasis
val PpaIdentityDerived.identityError: String? get() = hvpDueMessage
val PpaIdentityDerived.hasUnsavedChanges: Boolean get() = technicalDataChanged
val PpaIdentityDerived.canContinue: Boolean get() = canSaveIdentityAndMasses
val PpaIdentityDerived.missingRequiredFields: List<String> get() = missingMandatoryData
val PpaIdentityDerived.inspectionBasis: InspectionBasis? get() = hvpBasis
val PpaIdentityDerived.yearOfProduction: Int? get() = editedYearInt

/** The saved result's faults, as the validation listed them. */
val PpaPayloadDerived.issueItems: List<String> get() = effectiveValidation?.errors.orEmpty()
/** The data is saved and validated for exactly what is on screen. */
val PpaPayloadDerived.isValid: Boolean get() = validationForCurrentData && effectiveValidation?.valid == true
val PpaPayloadDerived.validation: ValidationResponse? get() = effectiveValidation

val PpaHvpEvidenceValue.date: LocalDate? get() = exactDate
fun PpaHvpEvidenceValue.displayDate(): String = displayDate

/** A decimal typed with a comma or a dot; blank or unparsable gives null. */
fun parseDecimal(value: String): Double? = value.parseDecimal()

object DecimalParser {
    @JvmStatic fun parseDecimal(value: String): Double? = value.parseDecimal()
}

/** The effects of the form under the names ValidateCard calls. */
@Composable
fun RunLoadEffect(state: PpaFormState, localRepo: ServisLocalRepository) = runLoadEffect(state, localRepo)

@Composable
fun ValidationEffects(state: PpaFormState, profile: PpaDeviceProfile, derived: PpaMeasurementsDerived) = runEffects(state, profile, derived)

/** The payload, its notes and whether the validation is current (see buildResult). */
fun buildSubmissionState(
    form: PpaFormState,
    dto: ServisMobileCardDto,
    deviceProfile: PpaDeviceProfile,
    measurementEvaluation: PpaMeasurementsDerived,
    ispravaRows: List<IspravaPrikazRow>,
    response: ValidationResponse?,
): PpaPayloadDerived = buildResult(form, dto, deviceProfile, measurementEvaluation, ispravaRows, response)

/** A note item list adds an entry when its check answered false. */
fun ArrayList<String>.addIfFalse(value: Boolean?, label: String) = app.inspection4.addIfFalse(this, value, label)

fun String.combineNotes(manualNote: String): String = app.inspection4.combineNotes(this, manualNote)

val AlnoVikService.NULTI_FABRICKI_KEYS: Array<String> get() = arrayOf("datumNultogFabrickogPregleda", "datum_nultog_fabrickog_pregleda")
fun AlnoVikService.isHvpCurrent(evidence: PpaHvpEvidenceValue?, productionYear: Int?, date: LocalDate): Boolean = isEvidenceValid(evidence, productionYear, date)
fun AlnoVikService.basisMessage(basis: InspectionBasis?): String = describeMissing(basis)
fun AlnoVikService.findNextEvidence(evidence: PpaHvpEvidenceValue?, productionYear: Int?, year: Int): PpaHvpEvidenceValue? = deriveNextEvidence(evidence, productionYear, year)

fun CarbonUnits.emissionFactorForFuel(code: String?): Double? = app.inspection4.emissionFactorForFuel(code)
fun CarbonUnits.cartridgeMassForType(type: String?): Double? = app.inspection4.lookupFactorByCode(type)
fun CarbonUnits.parseMass(value: String, unit: String): Double? = app.inspection4.parseMass(value, unit)
fun CarbonUnits.subtractRounded(total: Double?, tare: Double?): Double? = app.inspection4.subtractRounded(total, tare)
fun CarbonUnits.formatNumber(value: Double): String = app.inspection4.formatNumber(value)
fun CarbonUnits.formatCo2Mass(kg: Double): String = app.inspection4.formatCo2Mass(kg)
fun CarbonUnits.formatWeightRange(min: Double?, max: Double?): String? = app.inspection4.formatWeightRange(min, max)
fun CarbonUnits.formatPressureRange(min: Double, max: Double): String = app.inspection4.formatPressureRange(min, max)

fun PropertyLookup.lookup(dto: ServisMobileCardDto, vararg keys: String): Double? = lookupDouble(dto, *keys)

/** The measured total mass as typed. */
val PpaFormState.ukupnaMasaKg: MutableState<String> get() = masa

/** [ServiceCardSection] in compiled form, as its restart lambda ([app.device.edit.ServisCardContent]) calls it. */
fun renderServiceCard(
    formState: PpaFormState, card: ServisMobileCardDto, session: com.veltavio.zopservis.data.StartKontrolisanjeResponse?,
    entity: com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity?, brojHidranata: Int, identity: PpaIdentityDerived, deviceProfile: PpaDeviceProfile,
    deviceEditUnlocked: Boolean, onOpenDevice: (com.veltavio.zopservis.data.ZopDeviceRegisterItemDto) -> Unit, onUnlock: () -> Unit,
    onEditIdentity: () -> Unit, onNext: () -> Unit, composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
) = composer.emit { ServiceCardSection(formState, card, session, entity, brojHidranata, identity, deviceProfile, deviceEditUnlocked, onOpenDevice, onUnlock, onEditIdentity, onNext) }
