package app.inspection4

/** The mass and unit helpers of CarbonUnits.kt under the object name the callers use. */
object CarbonUnits {
    fun formatOptionalMass(kg: Double?, unit: String?): String = app.inspection4.formatOptionalMass(kg, unit)
    fun normalizeUnit(unit: String?): String? = app.inspection4.normalizeUnit(unit)
    fun formatMass(kg: Double): String = formatDecimal(kg)
}
