/*
 * Forwards every stored constructor value, along with the composer and a recomputed change mask,
 * to ScreenContent.render, so the whole hydrant screen is drawn by that one call. It is invoked
 * with two arguments, a composer and an int.
 */
package app.hydrant.measure

import com.veltavio.zopservis.data.ServisMobileCardDto
import inspection.ScreenContent
import kotlin.jvm.internal.Lambda
import measurement.FlowMeasurementMethod
import runtime.SlotComposer
import runtime.updateChangedFlags
import alnovik.PressureFlowResult

class MeasurementScreen(
    private val card: MeasurementCard,
    private val cardDto: ServisMobileCardDto,
    private val method: FlowMeasurementMethod?,
    private val content: Function1<*, *>,
    private val title: String,
    private val expectedFlow: Double?,
    private val diameter: Int,
    private val result: PressureFlowResult,
    private val isOk: Boolean,
    private val showSimultaneous: Boolean,
    private val warning: String,
    private val totalFlow: Double,
    private val state: StartMeasurementsAction,
    changed: Int,
) : Lambda<Unit>(2), Function2<SlotComposer, Int, Unit> {
    override fun invoke(composer: SlotComposer, changed: Int) {
        // The int passed to invoke is not used. The mask comes only from updateChangedFlags
        // applied to a fixed value.
        val finalChanged = updateChangedFlags(16777281)
        ScreenContent.render(card, cardDto, method, content, title, expectedFlow, diameter, result, isOk, showSimultaneous, warning, totalFlow, state, composer, finalChanged)
    }
}
