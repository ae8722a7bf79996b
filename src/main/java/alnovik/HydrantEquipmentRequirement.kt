package alnovik

/**
 * Pairs an equipment token and label with its required count.
 */
data class HydrantEquipmentRequirement(
    val token: String,
    val label: String,
    val requiredQuantity: Int,
)
