package app.search

import androidx.compose.runtime.MutableState
import app.forms.ManualEquipmentUiState

// The celina > pogon > objekat > place filters of the manual registry search: a level that changes
// clears every level below it.

/** A typed filter value for the first of [levels]; the levels after it are cleared. */
internal fun setAndClearBelow(vararg levels: MutableState<String>): (String) -> Unit = { value ->
    levels.first().value = value
    levels.drop(1).forEach { it.value = "" }
}

/**
 * The form of the new device takes the change; the highest level of its location that changed
 * becomes the search filter of that level, clearing the levels below.
 */
internal fun deviceLocationChange(
    device: MutableState<ManualEquipmentUiState>,
    celina: MutableState<String>,
    pogon: MutableState<String>,
    objekat: MutableState<String>,
    lokacija: MutableState<String>,
): (Any?) -> Unit = { value ->
    val previous = device.value
    val updated = value as ManualEquipmentUiState
    device.value = updated
    when {
        !updated.celinaNaziv.equals(previous.celinaNaziv, ignoreCase = true) ->
            setAndClearBelow(celina, pogon, objekat, lokacija)(updated.celinaNaziv)
        !updated.pogonNaziv.equals(previous.pogonNaziv, ignoreCase = true) ->
            setAndClearBelow(pogon, objekat, lokacija)(updated.pogonNaziv)
        !updated.objekatNaziv.equals(previous.objekatNaziv, ignoreCase = true) ->
            setAndClearBelow(objekat, lokacija)(updated.objekatNaziv)
        !updated.lokacija.equals(previous.lokacija, ignoreCase = true) -> lokacija.value = updated.lokacija
    }
}

/**
 * The previous PP aparat's model, technical and location data fill the form (this aparat keeps its
 * own identity), and its location becomes the search filter.
 */
internal fun usePreviousEntry(
    template: MutableState<ManualEquipmentUiState>,
    device: MutableState<ManualEquipmentUiState>,
    celina: MutableState<String>,
    pogon: MutableState<String>,
    objekat: MutableState<String>,
    lokacija: MutableState<String>,
    activeDropdown: MutableState<String>,
): () -> Unit = {
    val current = device.value
    val previous = template.value
    device.value = previous.copy(
        oznaka = current.oznaka,
        fabrickiBroj = current.fabrickiBroj,
        datumNultogFabrickogPregleda = current.datumNultogFabrickogPregleda,
        terenskaNapomena = current.terenskaNapomena,
    )
    celina.value = previous.celinaNaziv
    pogon.value = previous.pogonNaziv
    objekat.value = previous.objekatNaziv
    lokacija.value = previous.lokacija
    activeDropdown.value = ""
}
