package app.servis.ui

import app.servis.workflow.IspravaWorkflow
import app.servis.workflow.ServisState
import com.veltavio.zopservis.data.NoQrContext
import com.veltavio.zopservis.data.ServisMobileCardDto
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The app's merged suspend lambdas of the screen chrome; [kind] picks the body.
 * 11: a device chosen by hand (from the registry or newly entered, without its QR): the way it was
 * identified is kept as field evidence, then its inspection starts - in the PP celina session when
 * one is open, otherwise in the open (or a new) isprava.
 */
class ServisSuspendLambda(
    private val state: ServisState,
    private val card: ServisMobileCardDto,
    private val workflow: IspravaWorkflow,
    private val noQrContext: NoQrContext,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind != 11) return
        val repository = workflow.repo
        runCatching {
            repository.recordQrFieldEvent(card, noQrContext)
            if (state.getDraftId() != null) workflow.resolvePpaCelina(card, noQrContext) else workflow.startKontrolisanje(card, noQrContext)
        }.onFailure { state.setQuery(repository.userMessage(it)) }
    }
}
