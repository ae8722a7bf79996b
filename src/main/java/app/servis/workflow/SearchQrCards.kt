/*
 * Runs one local card search and writes either the results or the failure message into state. The
 * message is cleared before searching, so an earlier result or error text is not shown while the
 * search runs. Success and failure are read from the same runCatching result, and only one of the
 * two branches that follow ever fires.
 */
package app.servis.workflow

import com.veltavio.zopservis.data.SmartSearchCriteria
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository

/**
 * Kind 0 searches the cards that have no QR yet and fills the servis items. Any other kind fills sections and
 * reports the hit count.
 */
class SearchQrCards(
    private val kind: Int,
    private val viewModel: ServisState,
    private val repository: ServisLocalRepository,
    private val criteria: SmartSearchCriteria,
) {
    suspend fun invoke() {

        if (kind == 0) {
            viewModel.setQuery(null)

            val result =
                runCatching {
                    repository.searchCardsForQrLink(
                        criteria = criteria,
                        onlyWithoutQr = true,
                    )
                }

            result.getOrNull()?.let {
                viewModel.setServisItems(it)
                viewModel.setQuery(null)
            }

            // On failure the exception's own message is shown; an exception with no message passes
            // null, which leaves no message.
            result.exceptionOrNull()?.let {
                viewModel.setQuery(it.message)
            }
        } else {
            viewModel.setQuery(null)

            val result =
                runCatching {
                    // This call passes no onlyWithoutQr argument, so it does not request the
                    // without-QR filter that kind 0 asks for.
                    repository.searchCardsForQrLink(criteria)
                }

            result.getOrNull()?.let { sections ->
                viewModel.setSections(sections)
                // The count is the number of sections: three sections give "Pronađeno: 3", and an
                // empty list shows the no-results hint instead.
                viewModel.setQuery(
                    if (sections.isEmpty()) {
                        "Nema rezultata za uneti broj. Možeš dodati novu opremu."
                    } else {
                        "Pronađeno: ${sections.size}"
                    }
                )
            }

            result.exceptionOrNull()?.let {
                viewModel.setQuery(it.message)
            }
        }
    }
}
