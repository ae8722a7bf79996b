package app.actions

import app.hydrant.measure.MeasurementCard
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Saves the hydrant's identification as edited on the card step into the local register and closes
 * the editor; a failure keeps the editor open with its message in [MeasurementCard.result].
 */
class CardAction(
    private val state: MeasurementCard,
    private val scope: CoroutineScope,
    private val localRepository: ServisLocalRepository,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val base = state.loadedCard.value ?: return
        val place = state.location.ifBlank { null }
        val edited = base.copy(
            oznaka = state.code.value.ifBlank { null },
            tip = state.type.value?.ifBlank { null },
            naziv = state.name.ifBlank { null },
            celinaNaziv = state.unitName.value.ifBlank { null },
            pogonNaziv = state.driveName.ifBlank { null },
            objekatNaziv = state.objectName.ifBlank { null },
            mestoPolozaj = place,
            lokacija = place,
        )
        scope.launch {
            runCatching { localRepository.importCards(listOf(edited)) }
                .onSuccess {
                    state.loadedCard.value = edited
                    state.result = null
                    state.checkedFlag.value = false
                }
                .onFailure { state.result = it.message ?: "Identifikacija nije sačuvana." }
        }
    }
}
