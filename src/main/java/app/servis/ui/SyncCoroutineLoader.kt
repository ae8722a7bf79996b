package app.servis.ui

import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.db.IspravaSummaryLocal
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the started inspections for the Pregledi menu: the active kontrolisanja are pulled first
 * (in the DEMO build this answers "network off" and changes nothing), then the local isprave are
 * read. [loading] is on while it runs; a failure is shown through [onMessage].
 */
suspend fun SyncCoroutine(
    scope: CoroutineScope,
    loading: Boolean,
    repo: ServisRepository,
    onMessage: (String) -> Unit,
    localRepo: ServisLocalRepository,
    current: List<IspravaSummaryLocal>,
    setLoading: (Boolean) -> Unit,
    setList: (List<IspravaSummaryLocal>) -> Unit,
) {
    setLoading(true)
    try {
        runCatching { repo.pullActiveKontrolisanja() }
        setList(localRepo.recentIsprave())
    } catch (e: Exception) {
        if (e is kotlinx.coroutines.CancellationException) throw e
        onMessage(repo.userMessage(e))
        setList(current)
    } finally {
        setLoading(false)
    }
}
