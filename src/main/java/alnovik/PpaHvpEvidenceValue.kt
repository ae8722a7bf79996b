/*
 * Holds one inspection evidence as a year plus an optional exact date. toIsoString gives the ISO
 * date or the bare year, and displayDate gives dd.MM.yyyy. or the year with a note.
 */
package alnovik

import java.time.LocalDate
import java.time.format.DateTimeFormatter

data class PpaHvpEvidenceValue(
    val year: Int,
    val exactDate: LocalDate?,
) {
    val displayDate: String
        get() = exactDate?.format(DATE_FORMAT) ?: "${year}. (samo godina)"

    fun toIsoString(): String = exactDate?.toString() ?: year.toString()

    companion object {
        @JvmField
        val DATE_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy.")

        // A bare year such as "2019" or "2019."
        @JvmField
        val YEAR_PATTERN = Regex("^(19|20)\\d{2}\\.?$")
    }
}
