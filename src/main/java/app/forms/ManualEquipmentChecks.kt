package app.forms

// The manual-entry rules under the names the equipment form checks them by.

/** The standard extinguisher types. */
val allowedTypes: List<String> get() = specialCodes

/** The pressure range fits the type. */
fun areDetailsValid(state: ManualEquipmentUiState): Boolean = state.hasValidPressureRange()

/** The documented HVP basis fits the production year, up to [year]. */
fun isHvpValid(state: ManualEquipmentUiState, year: Int): Boolean = state.isValidForYear(year)

/** A standard hydrant type and the hydrant's mark. */
fun isHydrantValid(state: ManualEquipmentUiState): Boolean = state.hasKnownTestType()
