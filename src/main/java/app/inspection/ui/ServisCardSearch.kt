/*
 * Hosts the card search screen: it keeps the query, a correction reason and the selected card in
 * local state, filters results by serial number and hands everything to ServisScreenContent. Each
 * query change is also reported to the workflow object. cardSummary builds a one-line description
 * of a card, and showServisCardSearch wraps the screen in a Compose restart group.
 */
@file:JvmName("ServisCardSearchScreen")
package app.inspection.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.servis.ui.RegistrationCardContent
import j1.emit
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.servis.workflow.IspravaWorkflow as ExpandedState
import app.inspection4.ScreenLayout
import app.inspection4.TextNormalizer
import app.search.ServisActionLambda
import com.veltavio.zopservis.data.ServisMobileCardDto
import servis.ui.ServisScreenContent

@Composable
fun ServisCardSearch(
    selectedManualDto: ServisMobileCardDto,
    kontrolisanjeId: String,
    results: List<ServisMobileCardDto>,
    onBack: () -> Unit,
    expanded: ExpandedState,
    action: ServisActionLambda
) {
    val query = remember { mutableStateOf("") }
    // The reason starts prefilled; the state holders themselves are passed down so the content can
    // edit them.
    val reason = remember { mutableStateOf("Pogrešno izabran fabrički broj pri prvom povezivanju") }
    val selectedCard = remember { mutableStateOf<ServisMobileCardDto?>(null) }
    // Relaunched with each new query value, so onQueryChanged sees every edit, starting with the
    // empty query.
    LaunchedEffect(query.value) { expanded.onQueryChanged(query.value) }
    val queryValue = query.value
    // Keyed on results and the query, so filtering reruns only when either changes; the inner read
    // of query.value equals queryValue.
    val filteredResults = remember(results, queryValue) {
        results.filter { TextNormalizer.matchesQuery(it.fabrickiBroj, query.value) }
    }
    ScreenLayout(Modifier.fillMaxSize(), false, true) {
        ServisScreenContent(
            filteredResults,
            selectedManualDto,
            kontrolisanjeId,
            query,
            reason,
            selectedCard,
            onBack,
            action)
    }
}

fun cardSummary(dto: ServisMobileCardDto): String {
    // Nulls are dropped before joining; e.g. tipAparata null, tip "S6", fabrickiBroj "123",
    // godinaProizvodnje 2019 and the rest null gives "S6 • br. 123 • 2019".
    return listOfNotNull(
        dto.tipAparata
            ?: dto.tip,
        dto.proizvodjac,
        dto.fabrickiBroj?.let { "br. $it" },
        dto.godinaProizvodnje?.toString(),
        dto.objekatNaziv,
        dto.lokacija
    ).joinToString(" • ")
}

/** [ServisCardSearch] in compiled form; its restart lambda is [RegistrationCardContent] variant 5. */
fun showServisCardSearch(
    card: ServisMobileCardDto, contextKey: String, allCards: List<ServisMobileCardDto>, onToggleSelection: () -> Unit,
    expandedState: ExpandedState, onStartSearch: ServisActionLambda, composer: Composer, changed: Int,
) {
    val restart = composer.startRestartGroup(-1094356235)
    restart.emit { ServisCardSearch(card, contextKey, allCards, onToggleSelection, expandedState, onStartSearch) }
    // endRestartGroup returns a scope only when recomposition may be needed, so updateScope is
    // skipped otherwise.
    restart.endRestartGroup()?.updateScope(
        RegistrationCardContent(card, contextKey, allCards, onToggleSelection, expandedState, onStartSearch, changed),
    )
}
