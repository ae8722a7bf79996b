package app.inspection.ui

/** A number as a form field shows it; an absent number is an empty field. */
fun formatNumber(value: Double?): String = value?.let { app.inspection4.formatNumber(it) } ?: ""
