package app.inspection.ui

import androidx.compose.runtime.MutableState
import app.forms.ManualEquipmentUiState

/**
 * Takes a new manual entry of the QR link screen ([app.inspection.ManualStateUpdater]) and keeps
 * the screen's place filters in step with its location: celina, pogon, objekat and place (the
 * levels the search's filters cascade over).
 */
fun updateManualState(
    manualState: MutableState<ManualEquipmentUiState>, codeState: MutableState<String>, serialState: MutableState<String>,
    modelState: MutableState<String>, brandState: MutableState<String>, manual: ManualEquipmentUiState,
) {
    manualState.value = manual
    codeState.value = manual.celinaNaziv
    serialState.value = manual.pogonNaziv
    modelState.value = manual.objekatNaziv
    brandState.value = manual.lokacija
}
