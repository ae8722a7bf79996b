/*
 * Forwards the hydrant inspection's measurements step to MeasurementsStep.Content, passing all
 * fifteen arguments in the same order and adding no logic of its own.
 */
package inspection

import alnovik.PressureFlowResult
import androidx.compose.runtime.Composer
import app.hydrant.measure.MeasurementCard
import app.hydrant.measure.StartMeasurementsAction
import app.inspection4.MeasurementsStep
import app.measurement.FlowMeasurementMethod
import com.veltavio.zopservis.data.ServisMobileCardDto

/** The measurements step of the hydrant inspection, under the name its restart lambda calls. */
object ScreenContent {
    @JvmStatic fun render(
        card: MeasurementCard,
        cardDto: ServisMobileCardDto,
        method: FlowMeasurementMethod?,
        onMethodChange: Function1<*, *>,
        flowText: String,
        flowValue: Double?,
        diameter: Int,
        result: PressureFlowResult,
        pressureSatisfies: Boolean,
        measurementsValid: Boolean,
        flowInput: String,
        requiredTotalFlow: Double,
        onSave: StartMeasurementsAction,
        composer: Composer,
        changed: Int,
    ) = MeasurementsStep.Content(
        card, cardDto, method, onMethodChange, flowText, flowValue, diameter, result, pressureSatisfies, measurementsValid,
        flowInput, requiredTotalFlow, onSave, composer, changed,
    )
}
