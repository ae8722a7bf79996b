package app.device.edit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.forms.FieldLabelContent
import app.forms.ManualEquipmentUiState
import app.forms.PassThroughStringLambda
import app.inspection4.parseMass
import app.inspection4.subtractRounded
import app.ppa.PpaFormState

// The names GasBottleCardContent calls, and the measurement cards as their clean-form callers call them.

// Kind 0: the driving-gas bottle fields of the PPA form.
internal val PpaFormState.drivingMechanismOk get() = mehanizamAktiviranjeIspravan
internal val PpaFormState.drivingSealsOk get() = zaptivkeIspravne
internal val PpaFormState.drivingPushTubeOk get() = potisnaPobudnaCevIspravna
internal fun PpaFormState.drivingGasMassUnit(): String = jedinicaMase.value
internal val PpaFormState.bottleTaraInput get() = taraPogonskeBoceKg
internal val PpaFormState.bottleMassInput get() = izmerenaMasaPogonskeBoceKg
internal val PpaFormState.drivingGasMassInput get() = masaPogonskogGasaKg
internal val PpaFormState.drivingGasMassOk get() = masaPogonskogGasaOk

/** Writes one bottle field of [state]: 10-12 the three parts, 13/14 tara and measured mass, 16 the gas mass, 15/17 its verdict. */
class PpaFormFieldUpdater(private val state: PpaFormState, private val field: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (field) {
            10 -> state.mehanizamAktiviranjeIspravan.value = value as Boolean
            11 -> state.zaptivkeIspravne.value = value as Boolean
            12 -> state.potisnaPobudnaCevIspravna.value = value as Boolean
            13 -> state.taraPogonskeBoceKg.value = value as String
            14 -> state.izmerenaMasaPogonskeBoceKg.value = value as String
            16 -> state.masaPogonskogGasaKg.value = value as String
            else -> state.masaPogonskogGasaOk.value = value as Boolean
        }
    }
}

// Kind 1: the location fields of the manual entry, in the card's order (celina, pogon, objekat, lokacija).
internal val ManualEquipmentUiState.label get() = celinaNaziv
internal val ManualEquipmentUiState.manufacturer get() = pogonNaziv
internal val ManualEquipmentUiState.objectName get() = objekatNaziv
internal val ManualEquipmentUiState.location get() = lokacija
internal val ManualEquipmentUiState.positionName get() = mestoPolozaj
internal val ManualEquipmentUiState.fieldNote get() = terenskaNapomena
internal val FieldLabelContent.Companion.positionNameLabel get() = extraDescriptionLabel
internal val PassThroughStringLambda.FIRST get() = keepText
internal val PassThroughStringLambda.SECOND get() = keepLabel
internal val PassThroughStringLambda.THIRD get() = keepValue
internal val PassThroughStringLambda.FOURTH get() = keepDisplay

/**
 * Kind 0 as the measurement form calls it: the CO₂ in the bottle is worked out from the measured
 * mass less the tara (typed, or the device's), and the verdict is the form's own.
 */
@Composable
fun ColumnScope.GasBottleCardContent(
    state: PpaFormState,
    propisanaMasaPogonskogGasaKg: Double?,
    minMasaPogonskogGasaKg: Double?,
    maxMasaPogonskogGasaKg: Double?,
    onChangeJedinicaMasePogonskeBoce: (String) -> Unit,
    taraPogonskeBoceKg: Double?,
    minUkupnaMasaPogonskeBoceKg: Double?,
    maxUkupnaMasaPogonskeBoceKg: Double?,
    @Suppress("UNUSED_PARAMETER") periodicMeasurementsComplete: Boolean,
) {
    val unit = state.jedinicaMase.value
    val calculated = subtractRounded(parseMass(state.izmerenaMasaPogonskeBoceKg.value, unit), parseMass(state.taraPogonskeBoceKg.value, unit) ?: taraPogonskeBoceKg)
    val card: GasBottleCardContent = GasBottleCardContent(
        state = state, prescribedCo2 = propisanaMasaPogonskogGasaKg, minCo2 = minMasaPogonskogGasaKg, maxCo2 = maxMasaPogonskogGasaKg,
        onUnitChange = onChangeJedinicaMasePogonskeBoce, calculatedCo2 = calculated, minTotalMass = minUkupnaMasaPogonskeBoceKg,
        maxTotalMass = maxUkupnaMasaPogonskeBoceKg, massOk = state.masaPogonskogGasaOk.value,
    )
    card(this, currentComposer, 0)
}

/** The stored-pressure card under the argument names its host passes. */
@Composable
fun ColumnScope.PressureCardContent(
    state: PpaFormState,
    minPressureForAssessment: Double,
    maxPressureForAssessment: Double,
    radniPritisakValue: Double?,
    calculatedRadniPritisakOk: Boolean,
) {
    val card: PressureCardContent = PressureCardContent(state = state, minPressure = minPressureForAssessment, maxPressure = maxPressureForAssessment, pressure = radniPritisakValue, ok = calculatedRadniPritisakOk)
    card(this)
}
