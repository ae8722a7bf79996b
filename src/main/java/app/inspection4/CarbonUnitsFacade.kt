package app.inspection4

/** The mass and unit helpers of CarbonUnits.kt under the object name the callers use. */
object CarbonUnits {
    fun formatOptionalMass(kg: Double?, unit: String?): String = app.inspection4.formatOptionalMass(kg, unit)
    fun normalizeUnit(unit: String?): String? = app.inspection4.normalizeUnit(unit)
    // shop: the workshop's propellant-gas helpers
    fun subtractRounded(total: Double?, tare: Double?): Double? = app.inspection4.subtractRounded(total, tare)
    fun lookupFactorByCode(code: String?): Double? = app.inspection4.lookupFactorByCode(code)
    fun formatMassWithUnit(kg: Double, unit: String?): String = app.inspection4.formatMassWithUnit(kg, unit)
    fun formatMass(kg: Double): String = formatDecimal(kg)
    // ppa: the driving-gas bottle card (GasBottleCardContent)
    fun formatCo2(kg: Double): String = formatCo2Mass(kg)
    fun formatMass(kg: Double, unit: String?): String = formatMassWithUnit(kg, unit)
    // ppa: the device card's rows
    fun formatNumber(value: Double): String = app.inspection4.formatNumber(value)
    fun formatWeightRange(min: Double?, max: Double?): String? = app.inspection4.formatWeightRange(min, max)
    fun formatPressureRange(min: Double, max: Double): String = app.inspection4.formatPressureRange(min, max)
}
