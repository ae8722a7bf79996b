package app.inspection4

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.forms.ManualEquipmentUiState
import app.inspection.ui.renderDropdowns

/**
 * Where the new equipment stands: celina, pogon, objekat and place chosen from the registry (or
 * typed), the hydrant's position, and the field note.
 */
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
) {
    Text("Lokacija", fontWeight = FontWeight.Black, style = MaterialTheme.typography.titleMedium)
    renderDropdowns(
        state.celinaNaziv, state.pogonNaziv, state.objekatNaziv, state.lokacija,
        celinaOptions, pogonOptions, objekatOptions, lokacijaOptions,
        activeDropdown, onActiveDropdownChange,
        { onStateChange(state.copy(celinaNaziv = it)) },
        { onStateChange(state.copy(pogonNaziv = it)) },
        { onStateChange(state.copy(objekatNaziv = it)) },
        { onStateChange(state.copy(lokacija = it)) },
    )
    if (isHydrant) {
        OutlinedTextField(
            value = state.mestoPolozaj,
            onValueChange = { onStateChange(state.copy(mestoPolozaj = it)) },
            label = { Text("Mesto / položaj hidranta") },
            modifier = Modifier.fillMaxWidth(),
        )
    }
    OutlinedTextField(
        value = state.terenskaNapomena,
        onValueChange = { onStateChange(state.copy(terenskaNapomena = it)) },
        label = { Text("Terenska napomena") },
        modifier = Modifier.fillMaxWidth(),
    )
}
