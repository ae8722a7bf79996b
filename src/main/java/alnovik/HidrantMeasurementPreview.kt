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
)
