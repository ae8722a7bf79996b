package app.inspection4

import app.measurement.FlowMeasurementMethod
import com.veltavio.zopservis.data.ServisMobileCardDto

// The names the isprava's check-list (app.inspection.ui2.InspectionChecklistContent) calls.

/** The pressure and flow check of a hydrant's readings (checkHydrantPressure). */
fun evaluateHydrantMeasurement(card: ServisMobileCardDto, staticPressure: String, dynamicPressure: String, flow: String, method: FlowMeasurementMethod?) =
    checkHydrantPressure(card, staticPressure, dynamicPressure, flow, method)

/** The readable name of a hydrant type (hydrantTypeLabel). */
fun hydrantTypeDisplayName(type: String?): String? = hydrantTypeLabel(type)

/** The measurements a row's note keeps (ProtokolCodec.decodeNapomena). */
fun parseHydrantMeasurement(napomena: String?) = ProtokolCodec.decodeNapomena(napomena)

/** The equipment a hydrant of the type must have (ApparatusRequirements.forType). */
fun requiredHydrantEquipment(tip: String?) = ApparatusRequirements.forType(tip)
