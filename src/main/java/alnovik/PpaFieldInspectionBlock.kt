/*
 * Describes a stopped field inspection, with its status, message, due and last-HVP dates or years.
 */
package alnovik

import java.time.LocalDate

data class PpaFieldInspectionBlock(
    val type: InspectionStatus,
    val dueDate: LocalDate?,
    val lastHvpDate: LocalDate?,
    val ageYears: Int?,
    val message: String,
    val dueYear: Int?,
    val lastHvpYear: Int?,
)
