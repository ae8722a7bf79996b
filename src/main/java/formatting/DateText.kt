package formatting

import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Dates as the app shows them, in the Serbian form "dd.MM.yyyy.".
 */
object DateText {
    private val DATE_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy.")

    fun formatDate(date: LocalDate): String = date.format(DATE_FORMAT)
}
