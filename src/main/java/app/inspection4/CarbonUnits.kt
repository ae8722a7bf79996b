/*
 * Parses and formats masses, emission factors and ranges as display text. Masses are held in
 * kilograms: parseMass turns gram or kilogram text into kg, and the format helpers turn kg back
 * into text, using grams when normalizeUnit maps the unit to "g".
 */
package app.inspection4

import app.forms.normalizeSearchKey
import java.util.Locale
import kotlin.math.abs
import kotlin.math.round

/**
 * Returns null if either input is null; differences under 0.01 keep four decimals and others
 * three, e.g. 5.0 − 4.99534 gives 0.0047.
 */
internal fun subtractRounded(total: Double?, liquidFallback: Double?): Double? {
    if (total == null || liquidFallback == null) return null
    val res = total - liquidFallback
    val rounded = if (abs(res) < 0.01) {
        round(res * 10000.0) / 10000.0
    } else {
        round(res * 1000.0) / 1000.0
    }
    return rounded
}
/**
 * Subscript ₂ and spaces are removed first, so "co₂ gas" matches the CO2 prefix; null or unmatched
 * codes give null.
 */
internal fun emissionFactorForFuel(code: String?): Double? {
    val formula = (code ?: "")
        .uppercase(Locale.ROOT)
        .replace("₂", "2")
        .replace(" ", "")

    return when {
        formula.startsWith("CO2") -> 190.0
        formula.startsWith("S-") || formula.startsWith("S") -> 24.0
        else -> null
    }
}

/**
 * Values within 1e-4 of a whole number print without decimals; others keep up to two, e.g. 2.50
 * prints "2.5".
 */
internal fun formatNumber(value: Double): String =
    if (abs(value - value.toLong()) < 1e-4) value.toLong().toString()
    else "%.2f".format(  Locale.US,value).trimEnd('0').trimEnd('.')
internal fun formatDecimal(value: Double): String {
    val abs = abs(value)
    // Very small values keep more decimals so they do not collapse to zero
    val format = when {
        // Zero falls through to "%.2f" and trims to "0"; 0.0042 prints "0.0042".
        abs > 0.0 && abs < 0.01 -> "%.4f"
        abs > 0.0 && abs < 1.0 -> "%.3f"
        else -> "%.2f"
    }
    val raw = String.Companion.format(  Locale.US,format, value)
    val trimmed = raw.trimEnd('0').trimEnd('.')
    return if (trimmed.isBlank()) "0" else trimmed
}
/**
 * Unlisted units give null, which every caller here treats as kilograms.
 */
internal fun normalizeUnit(unit: String?): String? = when (unit?.trim()?.lowercase(Locale.US)) {
    "kg", "kilogram", "kilograma", "kilograms" -> "kg"
    "g", "gram", "grama", "grams" -> "g"
    else -> null
}

internal fun formatMassWithUnit(kg: Double, unit: String?): String =
    if (normalizeUnit(unit) == "g") "${formatDecimal(kg * 1000.0)} g" else "${formatDecimal(kg)} kg"

internal fun formatOptionalMass(kg: Double?, unit: String?): String =
    kg?.let { value ->
        if (normalizeUnit(unit) == "g") formatDecimal(value * 1000.0) else formatDecimal(value)
    } ?: ""

/**
 * A comma counts as the decimal point, so "1,5" in g parses to 0.0015 kg.
 */
internal fun parseMass(value: String, unit: String): Double? =
    value.trim()
        .replace(',', '.')
        .toDoubleOrNull()
        ?.let { number -> if (normalizeUnit(unit) == "g") number / 1000.0 else number }

internal fun lookupFactorByCode(code: String?): Double? = when (normalizeSearchKey(code.orEmpty())) {
    "S-1" -> 0.020
    "S-2" -> 0.036
    "S-3" -> 0.055
    "S-6" -> 0.120
    "S-9" -> 0.160
    "S-12" -> 0.200
    "S-50" -> 2.000
    else -> null
}

/**
 * Masses below 1000 g print in grams, e.g. 0.45 kg gives "450 g CO₂".
 */
internal fun formatCo2Mass(kg: Double): String {
    val grams = kg * 1000.0
    return when {
        grams < 1000.0 -> "${formatNumber(grams)} g CO₂"
        else -> "${formatNumber(kg)} kg CO₂"
    }
}

internal fun formatPressureRange(min: Double, max: Double): String =
    "${formatNumber(min)}–${formatNumber(max)} bar"

internal fun formatWeightRange(min: Double?, max: Double?): String? =
    when {
        min != null && max != null -> "${formatNumber(min)}–${formatNumber(max)} kg"
        min != null -> "najmanje ${formatNumber(min)} kg"
        max != null -> "najviše ${formatNumber(max)} kg"
        else -> null
    }
