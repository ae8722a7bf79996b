package app.inspection.ui

import androidx.compose.runtime.MutableState
import app.forms.ManualEquipmentUiState

/**
 * Takes a new manual entry of the QR link screen ([app.inspection.ManualStateUpdater]) and keeps
 * the screen's search inputs in step with it: the code is its oznaka, the serial its factory
 * number, the model its type and the brand its maker.
 */
fun updateManualState(
    manualState: MutableState<ManualEquipmentUiState>, codeState: MutableState<String>, serialState: MutableState<String>,
    modelState: MutableState<String>, brandState: MutableState<String>, manual: ManualEquipmentUiState,
) {
    manualState.value = manual
    codeState.value = manual.oznaka
    serialState.value = manual.fabrickiBroj
    modelState.value = manual.tipAparata
    brandState.value = manual.proizvodjac
}
