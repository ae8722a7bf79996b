package alnovik

/**
 * Pairs an equipment token and label with its required count.
 */
data class HydrantEquipmentRequirement(
    val token: String,
    val label: String,
    val requiredQuantity: Int,
) {
    /** The equipment code (the name the hydrant screens use). */
    val code: String get() = token

    /** The number of pieces required (the name the hydrant screens use). */
    val requiredCount: Int get() = requiredQuantity
}
