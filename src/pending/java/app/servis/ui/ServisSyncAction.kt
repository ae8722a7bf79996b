package app.servis.ui

import androidx.compose.runtime.MutableState
import app.model.EquipmentSuggestion
import app.screens.applySuggestion
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Runs the sync against the server and the local store in the given scope. */
fun servisSyncAction(
    scope: CoroutineScope,
    repository: ServisRepository,
    onResult: (String) -> Unit,
    syncing: MutableState<Boolean>,
    localRepository: ServisLocalRepository,
    status: MutableState<String?>,
): () -> Unit = {
    scope.launch {
        // The returned lambda only starts the sync and returns at once, so results arrive through
        // onResult and the state holders.
        syncServis(repository, onResult, syncing, localRepository, status)
    }
}

/** Copies the selected suggestion into the form fields; does nothing when none is selected. */
fun applySelectedSuggestionAction(
    selected: MutableState<EquipmentSuggestion?>,
    label: MutableState<String>,
    type: MutableState<String>,
    serialNumber: MutableState<String>,
    plant: MutableState<String>,
    location: MutableState<String>,
): () -> Unit = {
    val value = selected.value
    if (value != null) {
        // The selection is read once before the check, so a null selection leaves every field
        // unchanged.
        applySuggestion(label, type, serialNumber, plant, location, value)
    }
}
