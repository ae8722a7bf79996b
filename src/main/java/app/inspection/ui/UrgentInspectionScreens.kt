/*
 * Loads and shows the list of urgent inspections. The loader keeps query, filter, results and
 * loading as remembered states and passes the state holders themselves, with a coroutine scope, to
 * LaunchCoroutine and UrgentInspectionsContent, so both read and write the same values. The counts
 * of HITNO and UPOZORENJE items are derived from the current results on each recomposition.
 * UrgentInspectionCard wraps one item in ContentBox, an alias of ZopCard. The UrgentInspections
 * object exposes both composables as static entry points that receive an explicit Composer.
 */
package app.inspection.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.main.OpenCardAction
import j1.emit
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import app.servis.ui.UrgentInspectionCardContent
import app.servis.ui.UrgentInspectionsContent
import app.servis.workflow.LocalEntityCallback
import app.navigation.EntityNavigator
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.UrgentInspectionDto
import kotlinx.coroutines.CoroutineScope
import app.servis.ui.LaunchCoroutine
import app.inspection4.ZopCard as ContentBox
import app.inspection4.SectionCard

@Composable
fun rememberUrgentInspectionLoader(
    repo: ServisRepository,
    showAll: Boolean,
    compact: Boolean,
    onBack: () -> Unit,
    onOpen: LocalEntityCallback?,
    onMessage: (String) -> Unit,
) {
    // The scope goes to both the load effect and the content, so loads started from either run in
    // this composition's scope and are cancelled when it leaves.
    val scope = rememberCoroutineScope()
    // The MutableState objects are kept apart from the delegated vars because LaunchCoroutine and
    // the content need the holders, not just their values.
    val queryState = remember { mutableStateOf("") }
    val filterState = remember { mutableStateOf<Any?>(null) }
    val resultsState = remember { mutableStateOf<List<UrgentInspectionDto>>(emptyList()) }
    val loadingState = remember { mutableStateOf(false) }
    var searchQuery by queryState
    var selectedFilter by filterState
    var urgentInspections by resultsState
    var loading by loadingState

    // Reload whenever the selected filter changes (editing the search text alone does not reload).
    LaunchedEffect(selectedFilter, LaunchCoroutine(scope, loadingState, repo, queryState, filterState, resultsState, onMessage, null) as suspend CoroutineScope.() -> Unit)

    // E.g. results with hitnost HITNO, HITNO, UPOZORENJE give overdueCount 2 and otherHighlight 1;
    // any other hitnost counts toward neither.
    val otherHighlight = urgentInspections.count { it.hitnost == "UPOZORENJE" }
    val overdueCount = urgentInspections.count { it.hitnost == "HITNO" }
    // UrgentInspectionsContent returns a function that is invoked at once with the SectionCard
    // receiver, the current composer and 0 as the changed flags.
    SectionCard {
        // The search field, the filters (each reloads through the effect above), the search button,
        // the list and the way back; a hydrant item offers its action with showAll, any other item
        // with compact.
        UrgentInspectionsContent(
            overdueCount, otherHighlight, onBack, queryState, filterState, loadingState, scope, repo, resultsState,
            onMessage, showAll, compact, onOpen,
        )(this, currentComposer, 0)
    }
}

@Composable
private fun UrgentInspectionCard(
    item: UrgentInspectionDto,
    compact: Boolean,
    onOpen: LocalEntityCallback?,
) {
    // Only "HITNO" marks the card critical; "UPOZORENJE" items render as ordinary cards.
    val isUrgent = item.hitnost == "HITNO"
    ContentBox {
        UrgentInspectionCardContent(
            dto = item,
            isCritical = isUrgent,
            showAction = compact,
            navigator = EntityNavigator(onOpen),
        )
    }
}

/** The compiled-form calls of the urgent list and of one urgent item (the caller passes the composer). */
object UrgentInspections {
    /**
     * onMessage arrives untyped and is cast to (String) -> Unit, and openCard is passed where a
     * LocalEntityCallback? is expected.
     */
    @JvmStatic fun urgentInspectionsScreen(
        repository: ServisRepository, showAll: Boolean, compact: Boolean, onBack: () -> Unit, openCard: OpenCardAction,
        onMessage: Function1<*, *>, composer: Composer, changed: Int,
    ) = composer.emit { rememberUrgentInspectionLoader(repository, showAll, compact, onBack, openCard, onMessage as (String) -> Unit) }

    /**
     * showAction is passed on as UrgentInspectionCard's compact, which decides whether the card's
     * action is shown.
     */
    @JvmStatic fun showUrgentInspectionItem(dto: UrgentInspectionDto, showAction: Boolean, openCard: OpenCardAction, composer: Composer, changed: Int) =
        composer.emit { UrgentInspectionCard(dto, showAction, openCard) }
}
