/*
 * Runs one save of a work-order request as a suspend function that takes a coroutine scope. It
 * calls the repository first. On success it stores the saved entity and the request the local
 * repository builds from it into the two shared states, then reports a message and calls
 * onSuccess. On failure it reports only the error's message. Cancellation is rethrown instead, so
 * the coroutine that launched the task still stops.
 */
package app.ppa.service

import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.db.ServisPpaWorkOrderLocalEntity
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.service.PpaServiceUpdateRequest

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

internal class SaveWorkOrderTask(
    private val repository: ServisRepository,
    private val workshopId: String,
    private val request: PpaServiceUpdateRequest,
    private val localRepository: ServisLocalRepository,
    private val onMessage: (String?) -> Unit,
    private val successMessage: String?,
    private val isComplete: Boolean,
    private val onSuccess: () -> Unit,
    private val listState: MutableState<ServisPpaWorkOrderLocalEntity?>,
    private val stage: MutableState<PpaServiceUpdateRequest?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        runCatching {
            repository.savePpaWorkshopOrder(workshopId, request)
        }.onSuccess { saved ->
            listState.value = saved
            stage.value = localRepository.ppaWorkOrderRequest(saved)
            // A given successMessage wins; only when it is null does isComplete choose between the
            // completed text and the saved text.
            onMessage(successMessage ?: if (isComplete) {
                "Radni nalog je završen i poslat na potvrdu."
            } else {
                "Podaci servisa su sačuvani; razmena radi automatski u pozadini."
            })
            onSuccess()
        }.onFailure { error ->
            if (error is CancellationException) throw error
            onMessage(error.message)
        }
    }
}
