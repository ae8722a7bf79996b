/*
 * Refreshes the list of started inspections. The repository first pulls active inspections, then
 * the local repository's recent entries are loaded into items, with messages sent to a callback
 * and the loading flag set true for the run. syncServis uses the variant that ignores a failing
 * pull; refreshServis uses the variant that lets it propagate.
 */
package app.servis.ui

import androidx.compose.runtime.MutableState
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository

/** The refresh of the started inspections ([OfflineSyncCoroutine]) as the sync action ([servisSyncAction]) runs it. */
suspend fun syncServis(
    repository: ServisRepository, onResult: (String) -> Unit, syncing: MutableState<Boolean>, localRepository: ServisLocalRepository, items: MutableState<List<*>>,
) = OfflineSyncCoroutine(repository, onResult, syncing, items, localRepository)

/** The same refresh with a failing pull not caught ([OfflineSyncRefreshCoroutine]). */
suspend fun refreshServis(
    repository: ServisRepository, onResult: (String) -> Unit, syncing: MutableState<Boolean>, localRepository: ServisLocalRepository, items: MutableState<List<*>>,
) = OfflineSyncRefreshCoroutine(repository, onResult, syncing, items, localRepository)

private suspend fun OfflineSyncCoroutine(
    repository: ServisRepository,
    onError: (String) -> Unit,
    loading: MutableState<Boolean>,
    items: MutableState<List<*>>,
    localRepository: ServisLocalRepository
) {
    loading.value = true
    // An exception from the pull is ignored, while a returned non-blank message goes to onError;
    // for example, an empty message reports nothing.
    runCatching { repository.pullActiveKontrolisanja() }.getOrNull()?.message?.takeIf { it.isNotBlank() }?.let(onError)
    // Items are replaced only on success, so a failed read keeps the previous list; the
    // exception's class name is used when it has no message.
    runCatching { localRepository.recentIsprave() }
        .onSuccess { items.value = it }
        .onFailure { onError(it.message ?: it.javaClass.simpleName) }
    loading.value = false
}

// Same refresh, but a failing pull is not caught and ends the coroutine.
private suspend fun OfflineSyncRefreshCoroutine(
    repository: ServisRepository,
    onError: (String) -> Unit,
    loading: MutableState<Boolean>,
    items: MutableState<List<*>>,
    localRepository: ServisLocalRepository
) {
    loading.value = true
    // If this throws, the remaining lines do not run and loading stays true.
    val result = repository.pullActiveKontrolisanja()
    if (!result.message.isBlank()) {
        onError(result.message)
    }
    runCatching { localRepository.recentIsprave() }
        .onSuccess { items.value = it }
        .onFailure { onError(it.message ?: it.javaClass.simpleName) }
    loading.value = false
}
