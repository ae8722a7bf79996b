package dates

import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** Dates as they are typed on the forms ("dd.MM.yyyy.", "dd.MM.yyyy", ISO) and as they are shown. */
object DateParsing {
    private val shown: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy.")
    private val typed = listOf(shown, DateTimeFormatter.ofPattern("dd.MM.yyyy"), DateTimeFormatter.ofPattern("d.M.yyyy"), DateTimeFormatter.ISO_LOCAL_DATE)

    fun parse(text: String?): LocalDate? {
        val value = text?.trim()?.takeIf { it.isNotBlank() } ?: return null
        return typed.firstNotNullOfOrNull { format -> runCatching { LocalDate.parse(value, format) }.getOrNull() }
    }

    fun format(date: LocalDate): String = date.format(shown)
}
