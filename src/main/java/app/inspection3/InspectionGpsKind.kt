package app.inspection3

/** Where the background GPS lookup of the inspected item stands. */
enum class InspectionGpsKind {
    IDLE,
    SEARCHING,
    LOCATED,
}
