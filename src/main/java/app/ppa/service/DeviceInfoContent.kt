/*
 * Draws the device-data card: a title, read-only label rows taken from the service card and the
 * device type, an optional working-pressure row, and one checkbox for the final check and new
 * seal, which writes back through stepUpdate with the held steps, partLabelFn and request.
 */
package app.ppa.service

import app.inspection4.LabelWithDescription
import app.inspection4.formatOptionalMass
import g1.h
import j1.B
import j1.O
import j1.T
import j1.r
import j1.k

import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.service.PpaServiceSteps
import com.veltavio.zopservis.data.service.PpaServiceUpdateRequest

internal class DeviceInfoContent(
    private val deviceType: String,
    private val card: ServisMobileCardDto,
    private val showPressureRange: Boolean,
    private val showPressureGauge: Boolean,
    private val steps: PpaServiceSteps,
    private val partLabelFn: (PpaServiceUpdateRequest) -> Unit,
    private val request: PpaServiceUpdateRequest,
) : (v0.q_2, j1.p_2, Int) -> Unit {

    /**
     * If changed masked with 0x51 equals 16 and composer.B() returns true, only composer.O() runs;
     * for example changed 16 gives 16 and takes that branch, while 17 gives 17 and draws the card.
     */
    override fun invoke(scope: v0.q_2, composer: j1.p_2, changed: Int) {
        if ((changed and 0x51) == 16 && composer.B()) {
            composer.O()
        } else {
            val titleStyle = (composer.k(g1.e5_2.a) as g1.d5_2).h
            g1.z4_2.b("Podaci o aparatu", null, 0L, 0L, d3.l_2.Q, 0L, null, 0L, 0, false, 0, 0,
                titleStyle, composer, 196614, 0, 65502)
            LabelWithDescription("Tip aparata", deviceType, null, composer, 6)
            LabelWithDescription("Proizvođač", card.proizvodjac, null, composer, 6)
            LabelWithDescription("Fabrički broj", card.fabrickiBroj, null, composer, 6)
            LabelWithDescription("Godina proizvodnje", card.godinaProizvodnje?.toString(), null, composer, 6)
            LabelWithDescription("Masa boce - TARA",
                card.masaBoceKg?.let { formatOptionalMass(it, "kg") + " kg" }, null, composer, 6)
            composer.T(-2130088171)
            if (showPressureRange || showPressureGauge) {
                val mn = card.minPritisakManometraBar
                val mx = card.maxPritisakManometraBar
                // Equal bounds, e.g. 10 and 10, give formatKg(10) plus " bar"; 6 and 12 give the
                // two formatted values joined by a hyphen; a lone bound gets the "najmanje" or
                // "najviše" prefix; no bounds give null.
                val range = when {
                    mn != null && mx != null && mn == mx -> "${formatKg(mn)} bar"
                    mn != null && mx != null -> "${formatKg(mn)}-${formatKg(mx)} bar"
                    mn != null -> "najmanje ${formatKg(mn)} bar"
                    mx != null -> "najviše ${formatKg(mx)} bar"
                    else -> null
                }
                LabelWithDescription("Radni pritisak iz registra", range, null, composer, 6)
            }
            // Runs whether or not the range row was drawn, so it always pairs with the T call
            // above.
            composer.r(false)
            // Shown checked only when both flags are true, so a null or false in either shows it
            // unchecked; toggling writes the new value into both flags.
            CheckboxField(
                "Završna funkcionalna provera i postavljanje nove plombe su izvršeni",
                steps.zavrsnaProveraOk == true && steps.novaPlombaPostavljena == true,
                stepUpdate(steps, partLabelFn, request) { copy(zavrsnaProveraOk = it, novaPlombaPostavljena = it) }, composer, 6)
        }
    }

}
