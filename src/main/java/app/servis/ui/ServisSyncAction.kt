package app.servis.ui

import androidx.compose.runtime.MutableState
import app.model.EquipmentSuggestion
import app.screens.applySuggestion
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import j1.asFunction

/** Runs the sync against the server and the local store in the given scope. */
fun servisSyncAction(
    scope: CoroutineScope,
    repository: ServisRepository,
    onResult: (String) -> Unit,
    syncing: MutableState<Boolean>,
    localRepository: ServisLocalRepository,
    status: MutableState<List<*>>,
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
    label: MutableState<EquipmentSuggestion>,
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

/**
 * The two actions above as the screens build them: the refresh of the started inspections (a
 * screen's "Osvježi") and the previous PP template ([formState]) put into the manual form.
 */
class ServisSyncAction private constructor(private val action: () -> Unit) : () -> Unit {
    constructor(
        scope: CoroutineScope, repository: ServisRepository, onResult: Function1<*, *>, syncing: MutableState<*>,
        localRepository: ServisLocalRepository, status: MutableState<*>,
    ) : this(servisSyncAction(scope, repository, onResult.asFunction(), syncing.asFunction(), localRepository, status.asFunction()))

    constructor(
        formState: MutableState<EquipmentSuggestion>, manualState: MutableState<EquipmentSuggestion>, codeState: MutableState<String>,
        serialState: MutableState<String>, modelState: MutableState<String>, brandState: MutableState<String>,
    ) : this(applySelectedSuggestionAction(formState.asFunction(), manualState, codeState, serialState, modelState, brandState))

    override fun invoke() = action()
}
