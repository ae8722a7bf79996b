package servis.ui

import androidx.compose.runtime.MutableState
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * "Osveži" of the celina picker: asks for a catalog refresh, then reads the celine of [entityType]
 * and the started inspections again; [refreshing] is on meanwhile, a failure goes to [onMessage].
 */
class CelinaRefreshAction(
    private val scope: CoroutineScope,
    private val onMessage: (String) -> Unit,
    private val refreshing: MutableState<Any?>,
    private val repository: ServisRepository,
    private val localRepository: ServisLocalRepository,
    private val summaries: MutableState<Any?>,
    private val entityType: String,
    private val celine: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            refreshing.value = true
            try {
                repository.requestFullCatalogRefresh()
                celine.value = localRepository.smartSearchOptions("CELINA", entityType)
                summaries.value = localRepository.recentIsprave()
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                onMessage(repository.userMessage(e))
            } finally {
                refreshing.value = false
            }
        }
    }
}
