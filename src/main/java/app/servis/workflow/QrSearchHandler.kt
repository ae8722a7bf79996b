/*
 * Search-box callback that decides synchronously whether to search. A query that is empty or
 * whitespace-only clears the result list and the message without launching anything. Otherwise it
 * launches SearchQrCards in scope. Kind 0 works on servis items, and any other kind works on
 * sections.
 */
package app.servis.workflow

import com.veltavio.zopservis.data.SmartSearchCriteria
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class QrSearchHandler(
    private val kind: Int,
    private val viewModel: ServisState,
    private val scope: CoroutineScope,
    private val repository: ServisLocalRepository,
) : (SmartSearchCriteria) -> Unit {

    override fun invoke(criteria: SmartSearchCriteria) {

        val isBlank =
            criteria.query
                .trim()
                .isBlank()

        if (kind == 0) {
            if (isBlank) {
                viewModel.setServisItems(emptyList())
                viewModel.setQuery(null)
            } else {
                scope.launch {
                    SearchQrCards(
                        0,
                        viewModel,
                        repository,
                        criteria,
                    ).invoke()
                }
            }
        } else {
            if (isBlank) {
                viewModel.setSections(emptyList())
                viewModel.setQuery(null)
            } else {
                scope.launch {
                    // Every nonzero kind is passed on as 1, so SearchQrCards always takes its
                    // sections path here.
                    SearchQrCards(
                        kind = 1,
                        viewModel = viewModel,
                        repository = repository,
                        criteria = criteria,
                    ).invoke()
                }
            }
        }
    }
}
