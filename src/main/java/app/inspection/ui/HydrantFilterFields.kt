package app.inspection.ui

import androidx.compose.runtime.Composable
import app.inspection4.HydrantTypeSelectionGroup

/**
 * The fields of [HydrantFilters]: the hydrant type (when [showOptionalFilters]), then celina, pogon, objekat and
 * place, each picked from its options or typed; a level emptied is cleared with the levels under it.
 */
@Composable
fun HydrantFilterFields(
    showOptionalFilters: Boolean,
    celinaFilter: String,
    celinaOptions: List<String>,
    activeDropdown: String,
    onActiveDropdownChange: (String) -> Unit,
    onCelinaSelected: (String) -> Unit,
    onCelinaClear: () -> Unit,
    pogonFilter: String,
    pogonOptions: List<String>,
    onPogonSelected: (String) -> Unit,
    onPogonClear: () -> Unit,
    objekatFilter: String,
    objekatOptions: List<String>,
    onObjekatSelected: (String) -> Unit,
    onObjekatClear: () -> Unit,
    lokacijaFilter: String,
    lokacijaOptions: List<String>,
    onLokacijaSelected: (String) -> Unit,
    onLokacijaClear: () -> Unit,
    tipHidranta: String,
    onTipHidrantaChange: (String) -> Unit,
) {
    if (showOptionalFilters) HydrantTypeSelectionGroup(tipHidranta, onTipHidrantaChange)
    renderDropdowns(
        celinaFilter, pogonFilter, objekatFilter, lokacijaFilter, celinaOptions, pogonOptions, objekatOptions, lokacijaOptions,
        activeDropdown, { onActiveDropdownChange(it.orEmpty()) },
        { if (it.isEmpty()) onCelinaClear() else onCelinaSelected(it) },
        { if (it.isEmpty()) onPogonClear() else onPogonSelected(it) },
        { if (it.isEmpty()) onObjekatClear() else onObjekatSelected(it) },
        { if (it.isEmpty()) onLokacijaClear() else onLokacijaSelected(it) },
    )
}
