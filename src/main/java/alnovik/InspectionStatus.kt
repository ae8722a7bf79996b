package alnovik

/**
 * Why a field inspection of a PP aparat is blocked.
 */
enum class InspectionStatus {
    VAN_UPOTREBE,
    HVP_REQUIRED,
}
