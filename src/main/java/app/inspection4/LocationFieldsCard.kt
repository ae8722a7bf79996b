package app.inspection4

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.device.edit.GasBottleCardContent
import app.forms.ManualEquipmentUiState

/** The manual entry's location form ([GasBottleCardContent] kind 1) as the entry form calls it. */
@Composable
fun ColumnScope.LocationFields(
    celinaOptions: List<String>,
    state: ManualEquipmentUiState,
    onStateChange: (ManualEquipmentUiState) -> Unit,
    activeDropdown: String?,
    onActiveDropdownChange: (String?) -> Unit,
    pogonOptions: List<String>,
    objekatOptions: List<String>,
    lokacijaOptions: List<String>,
    isHydrant: Boolean,
) = GasBottleCardContent(
    celinaOptions, state, onStateChange, activeDropdown, onActiveDropdownChange, pogonOptions, objekatOptions, lokacijaOptions, isHydrant,
)(this, currentComposer, 0)
