/*
 * Passes the stored flow-measurement method to onSelect each time this no-argument function is
 * called.
 */
package app.hydrant.measure

import app.hydrant.flow.FlowMeasurementMethod

private class ActionLambda(private val onSelect: (FlowMeasurementMethod) -> Unit, private val method: FlowMeasurementMethod, private val id: Int) : () -> Unit {
    override fun invoke() {
        onSelect(method)
    }
}
