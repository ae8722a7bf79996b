package app.device.edit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.inspection.ui.formatNumber
import app.inspection.ui.renderLabeledField
import app.inspection4.CarbonUnits
import app.inspection4.ComposeWidgets
import app.inspection4.WarningBanner
import app.ppa.PpaFormState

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

/**
 * The driving-gas bottle of a cartridge aparat (the bottle check of GasBottleCardContent kind 0,
 * whose class also holds the manual-entry location form): its parts, the prescribed and allowed CO₂,
 * the tare and measured mass in the chosen unit, and whether the gas mass is within limits.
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
    Text("Bočica pogonskog gasa", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
    ComposeWidgets.LabeledSwitch("Mehanizam za aktiviranje je ispravan", null, state.mehanizamAktiviranjeIspravan.value) { state.mehanizamAktiviranjeIspravan.value = it }
    ComposeWidgets.LabeledSwitch("Zaptivke su ispravne", null, state.zaptivkeIspravne.value) { state.zaptivkeIspravne.value = it }
    ComposeWidgets.LabeledSwitch("Potisna/pobudna cev je ispravna", null, state.potisnaPobudnaCevIspravna.value) { state.potisnaPobudnaCevIspravna.value = it }
    if (propisanaMasaPogonskogGasaKg == null) return
    val unit = state.jedinicaMase.value
    ComposeWidgets.LabeledValue("Propisana količina CO₂ u bočici", app.inspection4.formatCo2Mass(propisanaMasaPogonskogGasaKg))
    ComposeWidgets.LabeledValue("Dozvoljena masa CO₂ u bočici", app.inspection4.formatWeightRange(minMasaPogonskogGasaKg, maxMasaPogonskogGasaKg))
    ComposeWidgets.LabeledSwitch("Mase bočice unosim u gramima", null, unit == "g") { grams -> onChangeJedinicaMasePogonskeBoce(if (grams) "g" else "kg") }
    renderLabeledField("Utisnuta TARA bočice / $unit *", state.taraPogonskeBoceKg.value, null) { state.taraPogonskeBoceKg.value = it }
    renderLabeledField("Izmerena ukupna masa bočice / $unit *", state.izmerenaMasaPogonskeBoceKg.value, null) { state.izmerenaMasaPogonskeBoceKg.value = it }
    val calculated = app.inspection4.subtractRounded(app.inspection4.parseMass(state.izmerenaMasaPogonskeBoceKg.value, unit), app.inspection4.parseMass(state.taraPogonskeBoceKg.value, unit) ?: taraPogonskeBoceKg)
    ComposeWidgets.LabeledValue("Izračunata masa CO₂ u bočici", calculated?.let { app.inspection4.formatCo2Mass(it) })
    ComposeWidgets.LabeledValue("Dozvoljena ukupna masa bočice", app.inspection4.formatWeightRange(minUkupnaMasaPogonskeBoceKg, maxUkupnaMasaPogonskeBoceKg))
    if (calculated != null && minMasaPogonskogGasaKg != null && maxMasaPogonskogGasaKg != null) {
        val ok = calculated in minMasaPogonskogGasaKg..maxMasaPogonskogGasaKg
        WarningBanner(if (ok) "Masa CO₂ u bočici je u dozvoljenim granicama (${formatNumber(calculated)} kg)." else "Masa CO₂ u bočici nije u dozvoljenim granicama.", if (ok) "ok" else "bad")
    }
    ComposeWidgets.LabeledSwitch("Masa pogonskog gasa je u granicama", null, state.masaPogonskogGasaOk.value) { state.masaPogonskogGasaOk.value = it }
}
