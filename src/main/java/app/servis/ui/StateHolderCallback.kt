package app.servis.ui

import app.cardui.StateHolder
import app.measurement.FlowMeasurementMethod

/** The hydrant screen's choice of flow-measurement method, handed to the holder that keeps it (kind 18). */
class StateHolderCallback(@Suppress("UNUSED_PARAMETER") kind: Int, private val holder: StateHolder) : (FlowMeasurementMethod) -> Unit {
    override fun invoke(method: FlowMeasurementMethod) = holder(method)
}
