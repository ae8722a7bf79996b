/*
 * Turns numbers, ranges and status codes into display text. Example: formatNumber(2.50) gives
 * "2.500", then "2.5", then "2,5", and formatRange(1.5, 3.0, "bar") gives "1,5–3 bar".
 */
package app.inspection.ui

import java.util.Locale

// Up to three decimals, trailing zeros dropped, decimal comma.
internal fun formatNumber(value: Double) =
    String.format(Locale.US, "%.3f", value).trimEnd('0').trimEnd('.').replace('.', ',')

/**
 * A null value gives null rather than text with a unit alone.
 */
internal fun formatWithUnit(value: Double?, unit: String) = value?.let { "${formatNumber(it)} $unit" }

internal fun addIfFalse(target: ArrayList<String>, value: Boolean?, label: String) {
    // Both null and true leave the list unchanged. Only an explicit false adds the label.
    if (value == false) target += label
}

internal fun formatRange(min: Double?, max: Double?, unit: String) = run {
    when {
        min != null && max != null -> "${formatNumber(min)}–${formatNumber(max)} $unit"
        min != null -> "min ${formatNumber(min)} $unit"
        max != null -> "max ${formatNumber(max)} $unit"
        else -> null
    }
}

/**
 * Codes not listed here are returned unchanged.
 */
internal fun statusLabel(status: String) = when (status) {
    "ISPRAVNO" -> "Ispravno"
    "NEISPRAVNO" -> "Neispravno"
    "DELIMICNO_ISPRAVNO" -> "Delimično ispravno"
    else -> status
}
