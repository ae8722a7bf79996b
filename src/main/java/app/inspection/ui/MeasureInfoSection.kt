package app.inspection.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.inspection4.ComposeWidgets
import app.ppa.PpaFormState

/**
 * The control test of a PP aparat: the XI hydraulic test at its test pressure (the recommended one
 * shown) and the XII opening pressure of the safety valve, which may not apply.
 */
@Composable
fun ColumnScope.measureInfoSection(obnovaInfo: Double?, state: PpaFormState) {
    Text("Kontrolno ispitivanje", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
    obnovaInfo?.let { ComposeWidgets.LabeledValue("Preporučeni ispitni pritisak", "${formatNumber(it)} bar") }
    renderLabeledField("XI ispitni pritisak / bar *", state.ispitniPritisakBar.value, null) { state.ispitniPritisakBar.value = it }
    ComposeWidgets.LabeledSwitch("XI hidrauličko ispitivanje je potvrđeno", null, state.hidraulicnoIspitivanjeOk.value) { state.hidraulicnoIspitivanjeOk.value = it }
    ComposeWidgets.LabeledSwitch("XII sigurnosni ventil nije primenljiv", null, state.sigurnosniVentilNijePrimenljivo.value) { state.sigurnosniVentilNijePrimenljivo.value = it }
    if (!state.sigurnosniVentilNijePrimenljivo.value) {
        renderLabeledField("XII max pritisak otvaranja ventila / bar *", state.maksPritisakOtvaranjaSigurnosnogVentilaBar.value, null) {
            state.maksPritisakOtvaranjaSigurnosnogVentilaBar.value = it
        }
        ComposeWidgets.LabeledSwitch("XII pritisak otvaranja sigurnosnog ventila je potvrđen", null, state.pritisakOtvaranjaSigurnosnogVentilaOk.value) {
            state.pritisakOtvaranjaSigurnosnogVentilaOk.value = it
        }
    }
}
