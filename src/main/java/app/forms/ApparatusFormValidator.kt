package app.forms

/** The checks the equipment form shows its hints by, joined to the manual-entry rules. */
object ApparatusFormValidator {
    /** The standard hydrant types. */
    val allowedTypes: List<String> get() = testTypes

    fun isHydrantTypeAccepted(state: ManualEquipmentUiState): Boolean = testTypes.any { it.equals(state.tipHidranta, ignoreCase = true) }

    /** Only the types with a pressure gauge (S-…A) carry an operating pressure range. */
    fun showsOperatingPressure(type: String): Boolean = isSpecialCode(type)

    fun plannedTotalMass(emptyMass: String, chargeMass: String): Double? = calculateTotalChargeKg(emptyMass, chargeMass)
}
