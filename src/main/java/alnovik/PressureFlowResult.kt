package alnovik

/**
 * The pressure and flow check of one hydrant: whether the readings satisfy, which parts do, the flow
 * a hydrant of its kind must give, the nozzle the flow is calculated for, and every problem found.
 */
data class PressureFlowResult(
    val isValid: Boolean,
    val pressuresValid: Boolean,
    val flowValid: Boolean,
    val isInternal: Boolean,
    val requiredFlow: Double,
    val errors: List<String>,
    val nozzleDiameter: Int = 0,
) {
    /** The readings satisfy (the name the inspection screen uses). */
    val satisfies: Boolean get() = isValid

    /** The problems found (the name the inspection screen uses). */
    val issues: List<String> get() = errors

    /** The pressures satisfy (the name the status view uses). */
    val pressureOk: Boolean get() = pressuresValid

    /** The flow satisfies (the name the status view uses). */
    val flowOk: Boolean get() = flowValid
}
