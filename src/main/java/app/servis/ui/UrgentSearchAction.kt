package app.servis.ui

import androidx.compose.runtime.MutableState
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.UrgentInspectionDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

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
    // The same load as the filter effect ([LaunchCoroutine]), started on demand with the current query and filter.
    override fun invoke() {
        scope.launch(block = ServisTaskCoroutine(checking, repo, query, filter, results, message, null, 0))
    }
}
