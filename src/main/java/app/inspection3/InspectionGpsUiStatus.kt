/*
 * Status shown to screens: kind, message and an event marker.
 */
package app.inspection3

data class InspectionGpsUiStatus(
    val kind: InspectionGpsKind = InspectionGpsKind.IDLE,
    val message: String = "",
    val eventId: Long = 0L
)
