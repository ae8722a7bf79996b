package app.inspection.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import j1.emit
import androidx.compose.ui.Modifier
import app.inspection4.SectionCard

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

/** [HydrantTypeSection] as compiled-form code calls it. */
@Suppress("UNCHECKED_CAST")
internal fun HydrantTypeSection(
    isHydrant: Boolean,
    tipHidranta: String,
    onTipHidrantaChange: (String) -> Unit,
    celinaFilter: String,
    pogonFilter: String,
    objekatFilter: String,
    celinaOptions: List<*>,
    pogonOptions: List<*>,
    objekatOptions: List<*>,
    activeDeviceRegisterDropdown: String?,
    onActiveDropdownChange: (String) -> Unit,
    onCelinaChanged: (String) -> Unit,
    onPogonChanged: (String) -> Unit,
    onObjekatChanged: (String) -> Unit,
    composer: j1.Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = composer.emit {
    HydrantTypeSection(
        isHydrant, tipHidranta, onTipHidrantaChange, celinaFilter, pogonFilter, objekatFilter,
        celinaOptions as List<String>, pogonOptions as List<String>, objekatOptions as List<String>,
        activeDeviceRegisterDropdown, { onActiveDropdownChange(it.orEmpty()) }, onCelinaChanged, onPogonChanged, onObjekatChanged,
    )
}
