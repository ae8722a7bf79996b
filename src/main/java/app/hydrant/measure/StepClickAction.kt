/*
 * Maps an action code to one change on a MeasurementCard: codes 0 and 1 set checkedFlag, 2 toggles
 * flagD, and 3 and every other value set the status text.
 */
package app.hydrant.measure

class StepClickAction(
    private val state: MeasurementCard,
    private val action: Int
) : Function0<Unit> {
    override fun invoke() {
        when (action) {
            0 -> state.checkedFlag.value = true
            1 -> state.checkedFlag.value = false
            2 -> state.flagD.value = !state.flagD.value
            3 -> state.setStatusText("2 Merenja")
            else -> state.setStatusText("4 Zaklju\u010dak")
        }
    }
}
