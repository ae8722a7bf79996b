package app.actions

import androidx.room.s_2
import app.hydrant.measure.MeasurementCard
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import hidrant.HidrantViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The hydrant ID editor of the card step (ServisCardContent2 kind 6) and its actions on the register:
 * the place choices and the save are s_2's (cases 13 and its else-case); a closed editor hands the
 * card as saved to the inspection.
 */
class CardAction(
    private val state: MeasurementCard,
    private val scope: CoroutineScope,
    private val localRepository: ServisLocalRepository,
    @Suppress("unused") private val kind: Int,
) {
    /** An open editor of the card loaded so far. */
    fun editor(dto: ServisMobileCardDto) = HidrantViewModel(state.loadedCard.value ?: dto).apply { isEditing.value = true }

    /** Loads the place choices, each level narrowed by the ones chosen above it. */
    suspend fun loadOptions(editor: HidrantViewModel) { s_2(editor, localRepository, 13).invoke(null) }

    /** The editor's save: the card with the edited mark, type and place into the local register. */
    fun save(editor: HidrantViewModel): (ServisMobileCardDto) -> Unit = { base ->
        editor.isSaving.value = true
        editor.message.value = null
        editor.error.value = null
        val place = editor.selectedLokacijaId.value?.ifBlank { null }
        val card = editor.card.value ?: base
        val edited = card.copy(
            // The hydrant's ID in the register is its server identity; the row itself stays the card's.
            serverId = editor.idInput.value.trim().ifBlank { null }?.takeIf { it != card.id } ?: card.serverId,
            oznaka = editor.markInput.value.ifBlank { null },
            tip = editor.typeInput.value.ifBlank { null },
            celinaNaziv = editor.selectedCelina()?.ifBlank { null },
            pogonNaziv = editor.selectedPogon.value?.ifBlank { null },
            objekatNaziv = editor.selectedObjekat.value?.ifBlank { null },
            mestoPolozaj = place,
            lokacija = place,
        )
        scope.launch { s_2(editor, localRepository, edited, 14).invoke(null) }
    }

    /** A closed editor (saved or cancelled): its card becomes the inspected one and the step shows it. */
    fun close(editor: HidrantViewModel) {
        val card = editor.card.value ?: return
        state.loadedCard.value = card
        state.code.value = card.oznaka.orEmpty()
        state.type.value = card.tip.orEmpty()
        state.unitName.value = card.celinaNaziv.orEmpty()
        state.setDriveName(card.pogonNaziv.orEmpty())
        state.setObjectName(card.objekatNaziv.orEmpty())
        state.setLocation(card.mestoPolozaj ?: card.lokacija ?: "")
        state.checkedFlag.value = false
    }
}
