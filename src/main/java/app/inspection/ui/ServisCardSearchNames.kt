package app.inspection.ui

import app.inspection4.TextNormalizer
import app.servis.workflow.IspravaWorkflow
import com.veltavio.zopservis.data.SmartSearchCriteria
import com.veltavio.zopservis.data.ServisMobileCardDto
import kotlinx.coroutines.delay
import kotlin.coroutines.cancellation.CancellationException

/**
 * The search of the QR correction ([ServisCardSearch]): free PP aparati (without a QR) whose serial
 * number holds the query's digits, at least two of them, other than the selected card; the found
 * ones go to the state's correction list (ispraveItems), which entering the correction empties.
 */
internal suspend fun IspravaWorkflow.onQueryChanged(query: String) {
    val digits = query.filter { it.isDigit() }
    if (digits.length < 2) {
        state.ispraveItems.value = emptyList()
        return
    }
    // Typing is debounced before the registry is searched.
    delay(250L)
    val card = state.selectedCard
    val found = runCatching { localRepo.searchCardsForQrLink(SmartSearchCriteria("OPREMA", digits, limit = 30), onlyWithoutQr = true) }
        .getOrElse { e -> if (e is CancellationException) throw e; state.setQuery(repo.userMessage(e)); emptyList() }
    state.ispraveItems.value = found.filter { it.id != card?.id && TextNormalizer.matchesQuery(it.fabrickiBroj, digits) }
}
