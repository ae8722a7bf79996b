/*
 * Binds a manual-entry state and four text states into a one-argument callback. Each call passes
 * them in fixed order, together with the new ManualEquipmentUiState, to updateManualState.
 */
package app.inspection

import androidx.compose.runtime.MutableState
import app.inspection.ui.updateManualState
import app.forms.ManualEquipmentUiState

class ManualStateUpdater(private val manualState: MutableState<ManualEquipmentUiState>, private val codeState: MutableState<String>, private val serialState: MutableState<String>, private val modelState: MutableState<String>, private val brandState: MutableState<String>) : (ManualEquipmentUiState) -> Unit {
  override fun invoke(manual: ManualEquipmentUiState) {
    updateManualState(manualState, codeState, serialState, modelState, brandState, manual)
  }
}
