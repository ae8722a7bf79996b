/*
 * Click handler over a shared PpaFormState; actionIndex picks the effect: flip the valve flag,
 * clear zamenaState, move its value into zamenskaOpremaId, or set viewModel to true.
 */
package app.servis.ui2

import app.ppa.PpaFormState

class ServisCardActions(
    private val formState: PpaFormState,
    private val actionIndex: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (actionIndex) {
            0 -> {
                val ventilOk = formState.pritisakOtvaranjaSigurnosnogVentilaOk
                ventilOk.value = !(ventilOk.value as Boolean)
            }

            1 -> formState.zamenaState.value = null
            2 -> {
                val zamena = formState.zamenaState
                // The value is read before zamenaState is cleared, because reversing the two steps
                // would copy null.
                val value = zamena.value as String?
                formState.zamenskaOpremaId.value = value
                zamena.value = null
            }

            3 -> formState.zamenaState.value = null
            else -> formState.viewModel.value = true
        }
    }
}
