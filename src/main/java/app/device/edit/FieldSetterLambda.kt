package app.device.edit

import app.ppa.PpaFormState

/**
 * Writes one edited value of the PPA control test (columns XI and XII) into the form; [kind] picks
 * the field: 0 valve not applicable, 1 valve opening pressure, 2 opening pressure confirmed,
 * 28 test pressure, 29 hydraulic test confirmed.
 */
internal class FieldSetterLambda(private val form: PpaFormState, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> form.sigurnosniVentilNijePrimenljivo.value = value as Boolean
            1 -> form.maksPritisakOtvaranjaSigurnosnogVentilaBar.value = value as String
            2 -> form.pritisakOtvaranjaSigurnosnogVentilaOk.value = value as Boolean
            28 -> form.ispitniPritisakBar.value = value as String
            else -> form.hidraulicnoIspitivanjeOk.value = value as Boolean
        }
        return Unit
    }
}
