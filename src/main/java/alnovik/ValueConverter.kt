/*
 * Converts numbers, or text with a decimal comma, to Double.
 */
package alnovik

fun Any.toDoubleEvidenceValue(): Double? = when (this) {
    is Number -> this.toDouble()
    else -> toString()
        .replace(',', '.')
        .trim()
        .toDoubleOrNull()
}
