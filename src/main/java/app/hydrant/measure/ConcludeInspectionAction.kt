/*
 * Runs when the conclusion step finishes. It marks the card as finalizing and joins the non-blank
 * equipment notes into one summary. It then reads both pressures and the simultaneous flag from
 * the MeasurementCard. Together with the current kontrolisanjeId, it hands them in a
 * SaveHydrantCoroutine to ma.c0_2.p with workflow.source.
 */
package app.hydrant.measure

import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.StartKontrolisanjeResponse

import app.measurement.FlowMeasurementMethod
import app.servis.workflow.ReviewSyncLambda
import app.servis.workflow.SaveHydrantCoroutine

class ConcludeInspectionAction(
    private val token: FlowMeasurementMethod?,
    private val state: MeasurementCard,
    private val equipmentMissing: String,
    private val equipmentRequiresAttention: String,
    private val workflow: ReviewSyncLambda,
    private val dto: ServisMobileCardDto,
    private val _status: String,
    private val equipmentFlag: Boolean
) : Function0<Unit> {
    override fun invoke() {
        // With no flow method nothing happens, not even the change to the finalize flag.
        val method = token ?: return
        state.finalizeFlag.value = true
        val missing = if (equipmentMissing.isBlank()) null else equipmentMissing
        val attention = if (equipmentRequiresAttention.isBlank()) null else equipmentRequiresAttention
        // Blank notes, including whitespace-only ones, are dropped: "A" and "B" give "A;B", only
        // "A" gives "A", and both blank give an empty string.
        val summary = listOfNotNull(missing, attention).joinToString(";")
        val staticP = state.getStaticPressure()
        val dynamicP = state.getDynamicPressure()
        val equip = equipmentFlag
        val simultaneous = state.isSimultaneous()
        val start: StartKontrolisanjeResponse? = workflow.viewModel.getStartResponse()
        // With no start response or no id the call stops here, after finalizeFlag has already been
        // set to true.
        val id = start?.kontrolisanjeId ?: return
        ma.c0_2.p(
            workflow.source, null, SaveHydrantCoroutine(
                workflow.viewModel, dto, staticP, dynamicP, _status,
                method, simultaneous, summary, workflow.repository, id,
                equip, workflow.reviewer, workflow.localRepository, null, state.descriptionPayload()
            ), 3
        )
    }
}
