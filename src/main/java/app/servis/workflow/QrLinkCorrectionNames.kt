package app.servis.workflow

import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import kotlinx.coroutines.CoroutineScope

/**
 * [QrLinkCorrectionCoroutine] as a coroutine block, in the form compiled-form callers construct it
 * (the trailing continuation is the compiled suspend lambda's and is not used).
 */
internal fun QrLinkCorrectionCoroutine(
    viewModel: ServisState,
    repository: ServisRepository,
    card: ServisMobileCardDto,
    correctedCard: ServisMobileCardDto,
    ppaIdentifier: String,
    ppaLabel: String,
    callbacks: IspravaWorkflow,
    localRepository: ServisLocalRepository,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
): suspend CoroutineScope.() -> Unit = {
    QrLinkCorrectionCoroutine(viewModel, repository, card, correctedCard, ppaIdentifier, ppaLabel, callbacks, localRepository)()
}
