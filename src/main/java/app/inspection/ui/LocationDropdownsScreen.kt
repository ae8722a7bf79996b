/*
 * Lays out four searchable dropdowns for the celina, pogon, objekat and lokacija fields. Each
 * shows at most 40 matches and sends both typed text and picked options to the same callback. All
 * four share selectedCelinaOrTag and onActiveDropdownChange, so the caller holds which tag is
 * currently selected.
 */
package app.inspection.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.inspection4.SearchDropdown

@Composable
internal fun renderDropdowns(
    celina: String,
    pogon: String,
    objekat: String,
    lokacija: String,
    celinaOptions: List<String>,
    pogonOptions: List<String>,
    objekatOptions: List<String>,
    lokacijaOptions: List<String>,
    selectedCelinaOrTag: String?,
    onActiveDropdownChange: (String?) -> Unit,
    onCelina: (String) -> Unit,
    onPogon: (String) -> Unit,
    onObjekat: (String) -> Unit,
    onLokacija: (String) -> Unit,
) {
    // Typing and choosing an option both call onCelina, so the caller cannot tell the two apart.
    SearchDropdown(
        label = "Celina",
        options = celinaOptions,
        value = celina,
        onValueChange = onCelina,
        placeholder = { Text("Celina") },
        maxResults = 40,
        onOptionSelected = onCelina,
        tag = "isprava_celina",
        selectedTag = selectedCelinaOrTag,
        onSelectedChange = onActiveDropdownChange,
    )
    // Each field has its own tag, while all four receive the same selected tag and the same change
    // callback.
    SearchDropdown(
        label = "Pogon",
        options = pogonOptions,
        value = pogon,
        onValueChange = onPogon,
        placeholder = { Text("Pogon") },
        maxResults = 40,
        onOptionSelected = onPogon,
        tag = "isprava_pogon",
        selectedTag = selectedCelinaOrTag,
        onSelectedChange = onActiveDropdownChange,
    )
    SearchDropdown(
        label = "Objekat / deo pogona",
        options = objekatOptions,
        value = objekat,
        onValueChange = onObjekat,
        placeholder = { Text("Objekat / deo pogona") },
        maxResults = 40,
        onOptionSelected = onObjekat,
        tag = "isprava_objekat",
        selectedTag = selectedCelinaOrTag,
        onSelectedChange = onActiveDropdownChange,
    )
    // Options for this field come from the caller; nothing here narrows them by the chosen celina,
    // pogon or objekat.
    SearchDropdown(
        label = "Mesto pregleda / lokacija",
        options = lokacijaOptions,
        value = lokacija,
        onValueChange = onLokacija,
        placeholder = { Text("Mesto pregleda / lokacija") },
        maxResults = 40,
        onOptionSelected = onLokacija,
        tag = "isprava_lokacija",
        selectedTag = selectedCelinaOrTag,
        onSelectedChange = onActiveDropdownChange,
    )
}
