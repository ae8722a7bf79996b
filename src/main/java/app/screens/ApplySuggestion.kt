package app.screens

import androidx.compose.runtime.MutableState
import app.forms.ManualEquipmentUiState
import app.inspection.ui.updateManualState

/**
 * Puts [suggestion] (the previous PP template) into the manual form and its search inputs
 * ([updateManualState]): its model, technical and location data; the entry keeps its own identity
 * (oznaka, factory number, date of the zero inspection, field note).
 */
fun applySuggestion(
    manualState: MutableState<ManualEquipmentUiState>, codeState: MutableState<String>, serialState: MutableState<String>,
    modelState: MutableState<String>, brandState: MutableState<String>, suggestion: ManualEquipmentUiState,
) {
    val current = manualState.value
    val merged = suggestion.copy(
        oznaka = current.oznaka,
        fabrickiBroj = current.fabrickiBroj,
        datumNultogFabrickogPregleda = current.datumNultogFabrickogPregleda,
        terenskaNapomena = current.terenskaNapomena,
    )
    updateManualState(manualState, codeState, serialState, modelState, brandState, merged)
}
