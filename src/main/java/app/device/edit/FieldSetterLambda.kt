package app.device.edit

import app.ppa.PpaFormState

/**
 * Writes one answer of the measurement cards into the PPA form: 0 the valve does not apply, 3 the
 * measured total mass, 4 the agent's mass typed by hand, 5 the agent/CO₂ condition, 6 the powder
 * is loose.
 */
class FieldSetterLambda(private val state: PpaFormState, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> state.sigurnosniVentilNijePrimenljivo.value = value as Boolean
            3 -> state.masa.value = value as String
            4 -> state.masaSredstvaKg.value = value as String
            5 -> state.radniPritisakOk.value = value as Boolean
            else -> state.prahRastresit.value = value as Boolean
        }
    }
}
