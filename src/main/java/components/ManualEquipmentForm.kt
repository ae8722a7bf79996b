package components

import androidx.compose.runtime.Composable
import app.forms.ManualEquipmentUiState
import app.inspection4.InspectionFormContent

/** The form of equipment that is not in the registry: [InspectionFormContent]; an empty template means none was kept. */
@Composable
fun ManualEquipmentForm(
    entityType: String,
    state: ManualEquipmentUiState,
    onChange: (ManualEquipmentUiState) -> Unit,
    celinaOptions: List<String>,
    pogonOptions: List<String>,
    objekatOptions: List<String>,
    lokacijaOptions: List<String>,
    activeDropdown: String?,
    onActiveDropdownChange: (String?) -> Unit,
    saveLabel: String,
    onSaveAndContinue: () -> Unit,
    templateState: ManualEquipmentUiState?,
    onUsePreviousTemplate: () -> Unit,
) = InspectionFormContent(
    entityType, state, onChange, celinaOptions, pogonOptions, objekatOptions, lokacijaOptions,
    activeDropdown, onActiveDropdownChange, saveLabel, onSaveAndContinue, templateState?.takeIf { it != ManualEquipmentUiState() }, onUsePreviousTemplate,
)
