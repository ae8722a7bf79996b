package app.inspection4

import alnovik.PressureFlowResult
import app.measurement.FlowMeasurementMethod
import com.veltavio.zopservis.data.ServisMobileCardDto

/** The pressure and flow check of the typed readings, for the nozzle of the hydrant's type. */
fun checkHydrantPressure(
    card: ServisMobileCardDto,
    staticPressure: String,
    dynamicPressure: String,
    flow: String,
    method: FlowMeasurementMethod?,
): PressureFlowResult =
    PressureChecks.validateReadings(card, staticPressure, dynamicPressure, flow, method)
        .copy(nozzleDiameter = hydrantTypeOf(card.tip).nominalDiameter)
