/*
 * Holds what is known about the item being inspected.
 */
package app.inspection3

data class ActiveInspectionGpsContext(
    val rawQr: String?,
    val entityType: String?,
    val entityId: String?,
    val source: String,
    val displayLabel: String?
)
