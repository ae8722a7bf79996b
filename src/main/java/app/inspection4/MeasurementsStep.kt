package app.inspection4

import alnovik.PressureFlowResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.hydrant.measure.MeasurementCard
import app.hydrant.measure.MeasurementSection
import app.hydrant.measure.StartMeasurementsAction
import app.measurement.FlowMeasurementMethod
import com.veltavio.zopservis.data.ServisMobileCardDto
import j1.asFunction
import j1.emit

/**
 * Step "2 Merenja" of the hydrant inspection: the pressures and the flow with their check, and the
 * save of the measurements.
 */
object MeasurementsStep {
    @Composable
    fun Step(
        state: MeasurementCard,
        dto: ServisMobileCardDto,
        flowMethod: FlowMeasurementMethod?,
        onFlowMethodChange: (FlowMeasurementMethod) -> Unit,
        calculatedFlowText: String,
        calculatedFlow: Double?,
        nozzleDiameter: Int,
        pressureCheck: PressureFlowResult,
        pressureSatisfies: Boolean,
        measurementsValid: Boolean,
        flowInput: String,
        requiredTotalFlow: Double,
        onSave: StartMeasurementsAction,
    ) {
        if (flowMethod == null) {
            WarningBanner("Izaberi način određivanja protoka pre merenja.", "warn")
            OptionList(null, onFlowMethodChange)
        }
        ContentBox {
            Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                MeasurementSection(
                    state, flowMethod, calculatedFlowText, nozzleDiameter, calculatedFlow, pressureSatisfies, pressureCheck, dto,
                    requiredTotalFlow,
                ).asFunction<@Composable ColumnScope.() -> Unit>()(this)
            }
        }
        if (!measurementsValid) WarningBanner("Merenja nisu kompletna: unesi oba pritiska i protok.", "warn")
        PrimaryButton("Sačuvaj merenja", onSave)
    }

    /** Compiled-form call of [Step]. */
    @JvmStatic fun Content(
        state: MeasurementCard,
        dto: ServisMobileCardDto,
        flowMethod: FlowMeasurementMethod?,
        onFlowMethodChange: Function1<*, *>,
        calculatedFlowText: String?,
        calculatedFlow: Double?,
        nozzleDiameter: Int,
        pressureCheck: PressureFlowResult?,
        pressureSatisfies: Boolean,
        measurementsValid: Boolean,
        flowInput: String,
        requiredTotalFlow: Double,
        onSave: StartMeasurementsAction,
        composer: Composer,
        changed: Int,
    ) {
        val onChange = onFlowMethodChange.asFunction<(FlowMeasurementMethod) -> Unit>()
        composer.emit {
            Step(
                state, dto, flowMethod, onChange, calculatedFlowText.orEmpty(), calculatedFlow, nozzleDiameter, requireNotNull(pressureCheck),
                pressureSatisfies, measurementsValid, flowInput, requiredTotalFlow, onSave,
            )
        }
    }
}
