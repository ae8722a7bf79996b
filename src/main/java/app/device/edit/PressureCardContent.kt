/*
 * Renders the pressure card body: a pressure input, the acceptable range, a status banner when a
 * reading exists, and two switches. Edits go straight into the PpaFormState values, while the
 * range, pressure and ok verdict come in through the constructor.
 */
package app.device.edit

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.colors.AppColors
import app.inspection4.CarbonUnits
import app.inspection4.ComposeWidgets
import app.inspection4.WarningBanner
import app.inspection.ui.renderLabeledField
import app.inspection.ui.formatPressureRange
import app.paging.CardScope
import app.ppa.PpaFormState

/**
 * pressure is null when there is no reading to judge, and ok is the verdict the caller derived
 * from that reading and the range.
 */
class PressureCardContent(
    val state: PpaFormState,
    val minPressure: Double,
    val maxPressure: Double,
    val pressure: Double?,
    val ok: Boolean
) : @Composable (CardScope) -> Unit {

    @Composable
    override fun invoke(scope: CardScope) {
        val titleStyle = MaterialTheme.typography.titleMedium
        Text("Stalni pritisak", fontWeight = FontWeight.SemiBold, style = titleStyle)
        renderLabeledField(
            "Pritisak na manometru / bar *",
            state.pritisak.value,
            modifier = null,
            onValueChange = { state.pritisak.value = it },
        )
        // formatPressureRange may return null, and in that case a fixed label is shown instead.
        val pressureLabel = CarbonUnits.formatPressureRange(minPressure, maxPressure) ?: "12–15 bar"
        val scaleSubtitle = "Prihvatljiv opseg za ovaj S-A aparat: $pressureLabel."
        val hintStyle = MaterialTheme.typography.bodySmall
        Text(scaleSubtitle, color = AppColors.textMuted, style = hintStyle)
        // An empty or unparsed field shows only the range hint, with no banner.
        if (pressure != null) {
            val banner = if (ok) {
                "Radni pritisak je u dozvoljenom opsegu."
            } else {
                "Radni pritisak nije u dozvoljenom opsegu ${CarbonUnits.formatPressureRange(minPressure, maxPressure) ?: "12–15 bar"}."
            }
            // The same ok flag picks both the message and the banner tone.
            WarningBanner.render(banner, if (ok) "ok" else "bad")
        }
        // The checked state comes from the ok parameter rather than radniPritisakOk, so a toggle
        // appears only after the caller rebuilds this content.
        ComposeWidgets.LabeledSwitch(
            "Radni pritisak je u dozvoljenom opsegu",
            modifier = null,
            checked = ok,
            onCheckedChange = { state.radniPritisakOk.value = it },
        )
        ComposeWidgets.LabeledSwitch(
            "Manometar je ispravan",
            modifier = null,
            checked = state.manometarIspravan.value,
            onCheckedChange = { state.manometarIspravan.value = it },
        )
    }
}
