/*
 * Wraps one call to HydrantCardStep.Content. The card state, DTO, start response, document entity,
 * item count, and the flow method with its change callback are captured once. So are the read-only
 * flag and the back and next actions. All of them are handed on whenever the function is invoked
 * with a composer.
 */
package app.hydrant.measure

import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.StartKontrolisanjeResponse
import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity

import app.actions.CardAction
import app.inspection4.HydrantCardStep
import app.measurement.FlowMeasurementMethod

/**
 * Recomposes the hydrant card step with the captured arguments.
 */
class InspectionStepsContent(
    private val state: MeasurementCard,
    private val dto: ServisMobileCardDto,
    private val start: StartKontrolisanjeResponse?,
    private val entity: ServisIspravaLocalEntity?,
    private val itemCount: Int,
    private val actions: FlowMeasurementMethod?,
    private val onFlowMethodChange: (FlowMeasurementMethod) -> Unit,
    private val readOnly: Boolean,
    private val onBack: CardAction,
    private val onNext: () -> Unit,
    changed: Int
) : Function2<j1.p_2?, Int, Unit> {
    override fun invoke(composer: j1.p_2?, p2: Int) {
        // The flags come from the fixed value 65 on every call, not from any constructor argument.
        val flags = j1.q_2.Q(65)
        HydrantCardStep.Content(
            state, dto, start, entity, itemCount, actions, onFlowMethodChange, readOnly, onBack, onNext,
            composer, flags
        )
    }
}
