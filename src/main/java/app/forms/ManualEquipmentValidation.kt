/*
 * Normalises text from the manual equipment form and decides whether a filled form is acceptable.
 * The string helpers trim, uppercase and cap input, decimals are cleaned before parsing, and the
 * ManualEquipmentUiState extensions check year, pressure and test-type rules. isSpecialCode
 * applied to tipAparata drives both the pressure-range check and which pressures survive clearing.
 */
@file:JvmName("ManualEquipmentValidation")

package app.forms

import alnovik.HvpEvidenceValue
import app.inspection4.ValidityParser
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.regex.Pattern

internal val specialCodes: List<String> = listOf(
    "S-1", "S-2", "S-3", "S-6", "S-9", "S-12", "S-50", "S-1A", "S-2A", "S-3A", "S-6A", "S-9A", "S-12A", "S-50A", "CO2-2", "CO2-3", "CO2-5", "CO2-10"
)

internal val testTypes: List<String> = listOf("PH", "NH", "ZH")

internal fun String?.trimToNull(): String? = this?.trim()?.takeIf { !it.isBlank() }

/**
 * Returns the first argument with non-whitespace content, trimmed, or null if every argument is
 * null or blank.
 */
internal fun firstNonBlank(vararg values: String?): String? = values.firstOrNull { !it.orEmpty().isBlank() }?.let { it.trim() }

internal fun normalizeCode(value: String): String = value.uppercase(Locale.ROOT).replace(" ", "").take(8)

internal fun normalizeSearchKey(value: String): String = value.uppercase(Locale.ROOT).replace("CO₂", "CO2").replace(" ", "").take(16)

/**
 * Commas become dots, other non-digits are dropped and only the first dot is kept: "1,2.5x" gives
 * "1.25"; the result is capped at 10 characters.
 */
internal fun normalizeDecimal(value: String): String {
    val normalized = value.replace(',', '.').filter { it.isDigit() || it == '.' }
    val firstDot = normalized.indexOf('.')
    return (if (firstDot >= 0) normalized.take(firstDot + 1) + normalized.drop(firstDot + 1).replace(".", "") else normalized).take(10)
}

/**
 * The sum is rounded to two decimals, e.g. "10.5" and "6.25" give 16.75; it is null if either
 * string is not a plain number, blank included.
 */
internal fun calculateTotalChargeKg(masaPrazneBoceKg: String, kolicinaPunjenjaKg: String): Double? {
    val tare = masaPrazneBoceKg.toDoubleOrNull()
    val charge = kolicinaPunjenjaKg.toDoubleOrNull()
    return if (tare != null && charge != null) (charge + tare).let { Math.rint(it * 100.0) / 100.0 } else null
}

internal fun ManualEquipmentUiState.isValidForYear(year: Int): Boolean {
    val manufactureYear = godinaProizvodnje.toIntOrNull() ?: return false
    val referenceDate = LocalDate.now().let { if (it.year == year) it else LocalDate.of(year, 12, 31) }
    val dateFormat: DateTimeFormatter = HvpEvidenceValue.DATE_FORMAT
    val evidence = ValidityParser.parse(datumNultogFabrickogPregleda)
    // The form is valid only if the parsed inspection year lies between the manufacture year and
    // the reference year (today for the current year, otherwise 31 December) and any exact date is
    // not after that reference; an unparsable date gives false.
    return evidence != null && manufactureYear <= evidence.year && evidence.year <= referenceDate.year && evidence.exactDate?.isAfter(referenceDate) != true
}

internal fun isSpecialCode(applianceType: String?): Boolean {
    val code = normalizeSearchKey(applianceType ?: "")
    // Only codes ending in A match, e.g. "S-6A" or "S6A"; "S-6" and "CO2-5" do not.
    val pattern = Pattern.compile("^S-?\\d+A$")
    return pattern.matcher(code).matches()
}

internal fun ManualEquipmentUiState.hasValidPressureRange(): Boolean {
    val max = maxRadniPritisakBar
    val min = minRadniPritisakBar
    // Non-special types must leave both pressures blank; for special ones both blank passes,
    // otherwise both must parse, be non-negative and have min no greater than max.
    if (!isSpecialCode(tipAparata)) return min.isBlank() && max.isBlank()
    if (min.isBlank() && max.isBlank()) return true
    val minimum = min.toDoubleOrNull()
    val maximum = max.toDoubleOrNull()
    return minimum != null && maximum != null && minimum >= 0.0 && maximum >= 0.0 && minimum <= maximum
}

internal fun ManualEquipmentUiState.clearNonSpecialFields(): ManualEquipmentUiState {
    val special = isSpecialCode(tipAparata)
    return copy(
        oznaka = "",
        fabrickiBroj = "",
        minRadniPritisakBar = if (special) minRadniPritisakBar else "",
        maxRadniPritisakBar = if (special) maxRadniPritisakBar else "",
        datumNultogFabrickogPregleda = "",
        tipHidranta = "",
        mestoPolozaj = "",
        terenskaNapomena = ""
    )
}

internal fun ManualEquipmentUiState.hasKnownTestType(): Boolean = testTypes.any { it.equals(tipHidranta, ignoreCase = true) } && !oznaka.trim().isBlank()

internal fun buildWarningMessage(code: String, notFoundMessage: String?): String {
    val defaultMessage = if (code == "HIDRANT_MESTO") {
        "Hidrantsko mesto nije pronađeno. Možeš ga dodati i nastaviti rad."
    } else {
        "PP aparat nije pronađen. Možeš ga dodati i nastaviti rad."
    }
    // A null or blank extra message leaves only the default text; otherwise it is trimmed and
    // appended after one space.
    return listOf(defaultMessage, notFoundMessage?.let { it.trim() }).filterNot { it.orEmpty().isBlank() }.joinToString(" ")
}
