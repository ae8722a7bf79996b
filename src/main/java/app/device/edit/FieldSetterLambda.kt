package app.device.edit

import app.ppa.PpaFormState

/**
 * Writes one answer of the measurement cards or the control test (columns XI and XII) into the PPA
 * form; [kind] picks the field: 0 valve not applicable, 1 valve opening pressure, 2 opening pressure
 * confirmed, 3 the measured total mass, 4 the agent's mass typed by hand, 5 the agent/CO₂ condition,
 * 6 the powder is loose, 28 test pressure, 29 hydraulic test confirmed.
 */
class FieldSetterLambda(private val form: PpaFormState, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> form.sigurnosniVentilNijePrimenljivo.value = value as Boolean
            1 -> form.maksPritisakOtvaranjaSigurnosnogVentilaBar.value = value as String
            2 -> form.pritisakOtvaranjaSigurnosnogVentilaOk.value = value as Boolean
            3 -> form.masa.value = value as String
            4 -> form.masaSredstvaKg.value = value as String
            5 -> form.kontrolaStanjaSredstvaOk.value = value as Boolean
            6 -> form.prahRastresit.value = value as Boolean
            28 -> form.ispitniPritisakBar.value = value as String
            else -> form.hidraulicnoIspitivanjeOk.value = value as Boolean
        }
    }
}
