package app.inspection.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.SectionCard

/**
 * Prikazuje izbor tipa hidranta i filtere celine, pogona i objekta.
 */
@Composable
internal fun HydrantTypeSection(
    isHydrant: Boolean,
    tipHidranta: String,
    onTipHidrantaChange: (String) -> Unit,
    celinaFilter: String,
    pogonFilter: String,
    objekatFilter: String,
    celinaOptions: List<String>,
    pogonOptions: List<String>,
    objekatOptions: List<String>,
    activeDeviceRegisterDropdown: String?,
    onActiveDropdownChange: (String?) -> Unit,
    onCelinaChanged: (String) -> Unit,
    onPogonChanged: (String) -> Unit,
    onObjekatChanged: (String) -> Unit,
) {
    // All fields share one card, with hydrant type first when present.
    SectionCard {
        if (isHydrant) {
            // The hydrant type field appears only for hydrants. For other devices tipHidranta is
            // received but not shown.
            OutlinedTextField(value = tipHidranta, onValueChange = onTipHidrantaChange, label = { Text("Tip hidranta") }, modifier = Modifier.fillMaxWidth())
        }
        // Each field sends raw text to its own callback, with no trimming or check against the
        // option lists here.
        OutlinedTextField(value = celinaFilter, onValueChange = onCelinaChanged, label = { Text("Celina") }, modifier = Modifier.fillMaxWidth())
        OutlinedTextField(value = pogonFilter, onValueChange = onPogonChanged, label = { Text("Pogon") }, modifier = Modifier.fillMaxWidth())
        OutlinedTextField(value = objekatFilter, onValueChange = onObjekatChanged, label = { Text("Objekat") }, modifier = Modifier.fillMaxWidth())
    }
}
