/*
 * Saves the measurements and moves on to the equipment step. It clears the finalize flag and reads
 * both pressures and the simultaneous flag from the MeasurementCard. When a kontrolisanjeId
 * exists, it hands a SaveHidrantCoroutine with a null summary to ma.c0_2.p with backTarget.scope.
 */
package app.hydrant.measure

import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.StartKontrolisanjeResponse

import app.measurement.FlowMeasurementMethod
import app.servis.workflow.KontrolaActionLambda
import app.servis.workflow.SaveHidrantCoroutine

class StartMeasurementsAction(
    private val token: FlowMeasurementMethod?,
    private val state: MeasurementCard,
    private val backTarget: KontrolaActionLambda,
    private val dto: ServisMobileCardDto,
    private val _status: String,
    private val equipmentFlag: Boolean
) : Function0<Unit> {
    override fun invoke() {
        // A null flow method ends the call before any flag or status change.
        val method = token ?: return
        state.finalizeFlag.value = false
        val staticP = state.getStaticPressure()
        val dynamicP = state.getDynamicPressure()
        val equip = equipmentFlag
        val simultaneous = state.isSimultaneous()
        val viewModel = backTarget.viewModel
        val start: StartKontrolisanjeResponse? = viewModel.getStartResponse()
        val id = start?.kontrolisanjeId
        if (id != null) {
            ma.c0_2.p(
                backTarget.scope, null, SaveHidrantCoroutine(
                    viewModel, dto, staticP, dynamicP, _status,
                    method, simultaneous, null, backTarget.repository,
                    id, equip, backTarget.callbacks, null
                ), 3
            )
        }
        // This line runs with or without an id, so the status moves to "3 Oprema" even when
        // nothing was handed on for saving.
        state.setStatusText("3 Oprema")
    }
}
