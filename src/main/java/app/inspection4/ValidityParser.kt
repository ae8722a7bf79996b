package app.inspection4

import alnovik.PpaHvpEvidenceValue
import java.time.LocalDate

/**
 * Reads HVP evidence as entered or stored: a bare year ("2019", "2019." or a number), a date as
 * "dd.MM.yyyy." or an ISO date ("2019-04-01", also at the start of a timestamp).
 */
object ValidityParser {
    fun parse(raw: Any?): PpaHvpEvidenceValue? {
        if (raw is Number) {
            return raw.toInt().takeIf { it in 1900..2099 }?.let { PpaHvpEvidenceValue(it, null) }
        }
        val text = raw?.toString()?.trim().orEmpty()
        if (text.isEmpty()) return null
        if (PpaHvpEvidenceValue.YEAR_PATTERN.matches(text)) return PpaHvpEvidenceValue(text.take(4).toInt(), null)
        val date = runCatching { LocalDate.parse(text, PpaHvpEvidenceValue.DATE_FORMAT) }.getOrNull()
            ?: runCatching { LocalDate.parse(text.take(10)) }.getOrNull()
            ?: return null
        return PpaHvpEvidenceValue(date.year, date)
    }
}
