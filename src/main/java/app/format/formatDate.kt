package app.format

import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/** A server date or date-time ("2025-03-01", "2025-03-01T08:00:00Z") as "01.03.2025."; other text as it is. */
fun formatDate(value: String?): String? {
    if (value.isNullOrBlank()) return null
    val date = runCatching { OffsetDateTime.parse(value).toLocalDate() }.getOrNull()
        ?: runCatching { LocalDate.parse(value.take(10)) }.getOrNull()
        ?: return value
    return date.format(DateTimeFormatter.ofPattern("dd.MM.yyyy."))
}
