package app.servis.ui

import app.inspection.ui.saveTechnicalData
import app.ppa.PpaFormState
import app.servis.workflow.ServisState
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository

/**
 * Saves the identification and technical data a PP aparat was given in step "1 ID" (to every
 * aparat of the same maker, type and year when so chosen); the saved card becomes the selected one.
 */
class ServisActionCoroutine(
    private val state: ServisState,
    private val localRepository: ServisLocalRepository,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) {
    suspend operator fun invoke(form: PpaFormState, card: ServisMobileCardDto): Boolean {
        val saved = saveTechnicalData(form, localRepository, card, true, false)
        if (saved) {
            state.setSelectedCard(card)
            form.editingIdentity.value = false
            form.info.value = "Identifikacija i tehnički podaci su sačuvani."
        }
        return saved
    }
}
