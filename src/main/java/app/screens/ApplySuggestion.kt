package app.screens

import androidx.compose.runtime.MutableState
import app.forms.ManualEquipmentUiState
import app.inspection.ui.updateManualState

/** Puts [suggestion] into the manual form and its search inputs ([updateManualState]). */
fun applySuggestion(
    manualState: MutableState<ManualEquipmentUiState>, codeState: MutableState<String>, serialState: MutableState<String>,
    modelState: MutableState<String>, brandState: MutableState<String>, suggestion: ManualEquipmentUiState,
) = updateManualState(manualState, codeState, serialState, modelState, brandState, suggestion)
