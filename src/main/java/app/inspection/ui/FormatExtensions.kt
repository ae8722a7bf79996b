package app.inspection.ui

/** A stored value with its unit, or null when there is none (see formatWithUnit). */
fun Double?.formatWithUnit(unit: String): String? = formatWithUnit(this, unit)
