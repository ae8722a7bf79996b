package app.forms

/** [ManualEquipmentUiState.clearNonSpecialFields] with the state as its argument. */
internal fun clearNonSpecialFields(state: ManualEquipmentUiState): ManualEquipmentUiState = state.clearNonSpecialFields()
