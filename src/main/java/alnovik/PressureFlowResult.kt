package alnovik

/**
 * The verdict of a hydrant's pressure and flow check: whether the pressures and the flow satisfy,
 * whether the hydrant is an inside one, the flow it must give, and the reasons when it does not.
 */
data class PressureFlowResult(
    val isValid: Boolean,
    val pressuresValid: Boolean,
    val flowValid: Boolean,
    val isInternal: Boolean,
    val requiredFlow: Double,
    val errors: List<String>,
) {
    val pressureOk: Boolean get() = pressuresValid
    val flowOk: Boolean get() = flowValid
}

/** The measurement preview of a hydrant under the spelling the cards use. */
typealias HydrantMeasurementPreview = HidrantMeasurementPreview
