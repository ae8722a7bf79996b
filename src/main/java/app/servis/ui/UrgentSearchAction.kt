package app.servis.ui

import androidx.compose.runtime.MutableState
import app.inspection.ui.getUrgentInspections
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.UrgentInspectionDto
import j1.asFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import runtime.getValue
import runtime.setValue

/**
 * The urgent list's search button: loads the list for the current query and filter, with the
 * checking flag up while it runs; a failure keeps the list and is reported through onMessage.
 */
class UrgentSearchAction(
    private val scope: CoroutineScope,
    private val checking: MutableState<Boolean>,
    private val repo: ServisRepository,
    private val query: MutableState<String>,
    private val filter: MutableState<Any?>,
    private val results: MutableState<List<UrgentInspectionDto>>,
    private val message: Function1<*, *>,
) : () -> Unit {
    override fun invoke() {
        var loading by checking
        var urgentInspections by results
        val searchQuery by query
        val selectedFilter by filter
        val onMessage = message.asFunction<(String) -> Unit>()
        scope.launch {
            // Same load as the filter effect, started on demand with the current query and
            // filter.
            loading = true
            try {
                urgentInspections = repo.getUrgentInspections(searchQuery, selectedFilter)
            } catch (e: Exception) {
                onMessage(e.message ?: e.toString())
            } finally {
                loading = false
            }
        }
    }
}
