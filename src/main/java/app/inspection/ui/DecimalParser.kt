/*
 * Parses decimal text that uses a comma or a dot; blank or malformed input gives null, so " 1,5 "
 * gives 1.5.
 */
package app.inspection.ui

internal fun String.parseDecimal(): Double? =
    trim()
        .replace(',', '.')
        .takeUnless { it.isBlank() }
        ?.toDoubleOrNull()
