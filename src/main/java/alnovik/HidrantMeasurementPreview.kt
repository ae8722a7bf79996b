package alnovik

/**
 * Every field is nullable, so a preview may carry only partial measurements.
 */
data class HidrantMeasurementPreview(
    val stat: String?,
    val dyn: String?,
    val protok: String?,
    val flowMethodCode: String?,
    val nozzleMm: Int?,
) {
    /** The readings under the names the isprava's check-list reads them by. */
    val staticPressure: String? get() = stat
    val dynamicPressure: String? get() = dyn
    val flow: String? get() = protok
}
