/*
 * Places the hydrant filter fields inside an item card, forwarding the current values, option
 * lists and per-field select and clear callbacks unchanged. One activeDropdown value and its
 * change callback are shared by all four location dropdowns, so the caller tracks which one is
 * open.
 */
package app.inspection.ui

import androidx.compose.runtime.Composable
import app.inspection4.ItemCard

@Composable
fun HydrantFilters(
    showOptionalFilters: Boolean,
    tipHidranta: String,
    onTipHidrantaChange: (String) -> Unit,
    celinaFilter: String,
    pogonFilter: String,
    objekatFilter: String,
    lokacijaFilter: String,
    celinaOptions: List<String>,
    pogonOptions: List<String>,
    objekatOptions: List<String>,
    lokacijaOptions: List<String>,
    activeDropdown: String,
    onActiveDropdownChange: (String) -> Unit,
    onCelinaSelected: (String) -> Unit,
    onCelinaClear: () -> Unit,
    onPogonSelected: (String) -> Unit,
    onPogonClear: () -> Unit,
    onObjekatSelected: (String) -> Unit,
    onObjekatClear: () -> Unit,
    onLokacijaSelected: (String) -> Unit,
    onLokacijaClear: () -> Unit
) {
    ItemCard {
        // Arguments are positional and regrouped per filter, with the hydrant type last; since
        // most are String or (String) -> Unit, a misordered argument would still compile but wire
        // the wrong field.
        HydrantFilterFields(
            showOptionalFilters,
            celinaFilter,
            celinaOptions,
            activeDropdown,
            onActiveDropdownChange,
            onCelinaSelected,
            onCelinaClear,
            pogonFilter,
            pogonOptions,
            onPogonSelected,
            onPogonClear,
            objekatFilter,
            objekatOptions,
            onObjekatSelected,
            onObjekatClear,
            lokacijaFilter,
            lokacijaOptions,
            onLokacijaSelected,
            onLokacijaClear,
            tipHidranta,
            onTipHidrantaChange
        )
    }
}
