/*
 * Draws the service-procedure card: a title, then checkboxes and numeric fields for each control
 * step, each writing back through stepUpdate or stepValueHandler with a copy lambda over steps.
 * The hidePrahCheck, showPressureCheck and showPartsCheck flags select which step groups appear.
 * In the parts group the bottle masses are shown and entered in the unit held in unitState, while
 * steps keeps them in kilograms; prescribedMassKg and gasMassOk choose between read-only and
 * editable rows.
 */
package app.ppa.service

import app.inspection4.LabelWithDescription
import app.inspection4.WarningBanner
import app.inspection4.formatCo2Mass
import g1.h
import j1.B
import j1.O
import j1.T
import j1.r
import j1.J
import j1.f
import j1.f0
import j1.k

import com.veltavio.zopservis.data.service.PpaServiceSteps
import com.veltavio.zopservis.data.service.PpaServiceUpdateRequest

/** Card content with the steps of the service procedure. */
internal class ServiceStepsContent(
    private val visualOk: Boolean,
    private val steps: PpaServiceSteps,
    private val hidePrahCheck: Boolean,
    private val showPressureCheck: Boolean,
    private val showPartsCheck: Boolean,
    private val mechanismOk: Boolean,
    private val unitState: j1.v0_2<String>,
    private val prescribedMassKg: Double?,
    private val computedMassKg: Double?,
    private val gasMassOk: Boolean?,
    private val partLabelFn: (PpaServiceUpdateRequest) -> Unit,
    private val request: PpaServiceUpdateRequest,
) : (v0.q_2, j1.p_2, Int) -> Unit {

    /**
     * Same guard as the device card: when changed masked with 0x51 equals 16 and composer.B()
     * returns true, only composer.O() runs.
     */
    override fun invoke(scope: v0.q_2, composer: j1.p_2, changed: Int) {
        if ((changed and 0x51) == 16 && composer.B()) {
            composer.O()
        } else {
            val titleStyle = (composer.k(g1.e5_2.a) as g1.d5_2).h
            g1.z4_2.b("Servis prema kontrolnoj proceduri", null, 0L, 0L, d3.l_2.Q, 0L, null, 0L, 0, false, 0, 0,
                titleStyle, composer, 196614, 0, 65502)

            // One checkbox, driven by the precomputed visualOk, writes its value into all seven
            // visual-inspection flags at once.
            CheckboxField(
                "V - Vizuelni pregled, osigurač i plomba odgovaraju",
                visualOk,
                stepUpdate(steps, partLabelFn, request) { copy(rokKontrolnogIspitivanjaProveren = it, opsteStanjeOk = it, korozijaIFizickaOstecenjaOk = it, deloviKompletni = it, natpisIUputstvoCitljivi = it, osiguracIPlombaOk = it, spojnaCevIMlaznicaOk = it) },
                composer, 6,
            )

            // The copy lambda sets only masaSredstvaKg, so the measured mass never changes
            // masaSredstvaOk, which has its own checkbox below.
            NumericField(
                "VI - Izmerena masa sredstva za gašenje (kg)", steps.masaSredstvaKg,
                stepUpdate(steps, partLabelFn, request) { copy(masaSredstvaKg = it) }, composer, 6)
            CheckboxField(
                "VI - Masa sredstva za gašenje odgovara", steps.masaSredstvaOk,
                stepUpdate(steps, partLabelFn, request) { copy(masaSredstvaOk = it) }, composer, 6)
            composer.T(-2130188707)
            // Hidden when hidePrahCheck is true; the surrounding T and r(false) calls run either
            // way.
            if (!hidePrahCheck) {
                CheckboxField(
                    "VIII - Prah je rastresit, bez grudvica i stranih tela", steps.prahRastresitBezGrudvicaIStranihTela,
                    stepUpdate(steps, partLabelFn, request) { copy(prahRastresitBezGrudvicaIStranihTela = it) }, composer, 6)
            }
            composer.r(false)
            composer.T(-2130180988)
            if (showPressureCheck) {
                NumericField(
                    "VII - Očitani pritisak na manometru (bar)", steps.radniPritisakBar,
                    stepUpdate(steps, partLabelFn, request) { copy(radniPritisakBar = it) }, composer, 6)
                // Shown checked only when both pressure flags are true; toggling sets both to the
                // same value.
                CheckboxField(
                    "VII - Radni pritisak i manometar odgovaraju",
                    steps.radniPritisakOk == true && steps.manometarIspravan == true,
                    stepUpdate(steps, partLabelFn, request) { copy(radniPritisakOk = it, manometarIspravan = it) }, composer, 6)
            }
            composer.r(false)
            // The whole parts group, including the unit picker, bottle masses and gas-mass result,
            // appears only when showPartsCheck is true.
            if (showPartsCheck) {
                CheckboxField(
                    "IX - Mehanizam, zaptivke, potisna i pobudna cev odgovaraju", mechanismOk,
                    stepUpdate(steps, partLabelFn, request) {
                        // One checkbox sets all three part flags together, so they cannot differ
                        // when set from here.
                        copy(
                            mehanizamAktiviranjaOciscenIPodmazan = it, zaptivkeIspravne = it,
                            potisnaIPobudnaCevIspravne = it,
                        )
                    }, composer, 6)
                val unit = unitState.value
                // Remembered setter for the unit, recreated only when the state object changes.
                composer.T(-2130149703)
                val stateChanged = composer.f(unitState)
                var onUnitChange: Any? = composer.J()
                // A new setter is built and passed to f0 when f returns true for unitState or J
                // returned j1.k_2.a; otherwise the object J returned is reused.
                if (stateChanged || onUnitChange == j1.k_2.a) {
                    onUnitChange = { value: String -> unitState.value = value }
                    composer.f0(onUnitChange)
                }
                @Suppress("UNCHECKED_CAST")
                val unitSetter = onUnitChange as (String) -> Unit
                composer.r(false)
                pickUnit("Jedinica mere za pogonsku bočicu", unit, unitSetter, composer, 6)
                val massUnit = unitState.value
                // Masses are stored in kilograms; with unit "g" the factor is 1000, so a stored
                // 0.45 displays as 450.0 and typing 450 stores 450 / 1000 = 0.45. Any other unit
                // shows kilogram values unchanged.
                val factor = if (massUnit == "g") 1000.0 else 1.0
                // The lambdas capture massUnit as read in this pass, so the conversion back to
                // kilograms uses the same unit shown in the field label.
                NumericField(
                    "X - Izmerena ukupna masa pogonske bočice ($massUnit)", steps.masaPogonskeBociceKg?.times(factor),
                    stepValueHandler(unitState, steps, prescribedMassKg, partLabelFn, request) {
                        copy(masaPogonskeBociceKg = if (massUnit == "g") it / 1000.0 else it) }, composer, 0)
                NumericField(
                    "TARA pogonske bočice ($massUnit)", steps.taraPogonskeBociceKg?.times(factor),
                    stepValueHandler(unitState, steps, prescribedMassKg, partLabelFn, request) {
                        copy(taraPogonskeBociceKg = if (massUnit == "g") it / 1000.0 else it) }, composer, 0)
                // A known prescribed mass is only displayed; without one, a field starting empty
                // lets the user enter it, converted to kilograms into
                // propisanaMasaPogonskogGasaKg.
                if (prescribedMassKg != null) {
                    composer.T(-1609635940)
                    LabelWithDescription("Propisana masa pogonskog gasa", formatCo2Mass(prescribedMassKg), null, composer, 6)
                    composer.r(false)
                } else {
                    composer.T(-1609519969)
                    NumericField(
                        "Propisana masa pogonskog gasa ($massUnit)", null,
                        stepValueHandler(unitState, steps, prescribedMassKg, partLabelFn, request) {
                            copy(propisanaMasaPogonskogGasaKg = if (massUnit == "g") it / 1000.0 else it) }, composer, 48)
                    composer.r(false)
                }
                // A null computed mass passes null to the label instead of a formatted value.
                LabelWithDescription("Izračunata masa pogonskog gasa", computedMassKg?.let { formatCo2Mass(it) }, null, composer, 6)
                // A known result replaces the manual checkbox with an "ok" or "bad" banner; only
                // when gasMassOk is null can the user set masaPogonskogGasaOk directly.
                if (gasMassOk != null) {
                    composer.T(-1609173265)
                    WarningBanner(
                        if (gasMassOk) "Masa pogonskog gasa odgovara (90-100% propisane mase)."
                        else "Masa pogonskog gasa ne odgovara propisanoj vrednosti.",
                        if (gasMassOk) "ok" else "bad",
                        composer, 0)
                    composer.r(false)
                } else {
                    composer.T(-1608861064)
                    CheckboxField(
                        "X - Masa pogonskog gasa odgovara", steps.masaPogonskogGasaOk,
                        stepUpdate(steps, partLabelFn, request) { copy(masaPogonskogGasaOk = it) }, composer, 6)
                    composer.r(false)
                }
            }
        }
    }

}
