package alnovik

/**
 * What a PP aparat's HVP evidence rests on: the factory "0" inspection while the device is young,
 * the last control HVP test after that.
 */
enum class InspectionBasis {
    NULTI_FABRICKI,
    KONTROLNO_HVP,
}
