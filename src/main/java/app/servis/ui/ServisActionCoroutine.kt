package app.servis.ui

import app.servis.workflow.ServisState
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository

/**
 * The card a PP aparat's saved identification and technical data gave (ServisMobileCardSyncJob)
 * becomes the selected one.
 */
class ServisActionCoroutine(
    private val state: ServisState,
    @Suppress("UNUSED_PARAMETER") localRepository: ServisLocalRepository,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) {
    suspend operator fun invoke(card: ServisMobileCardDto) {
        state.setSelectedCard(card)
    }
}
