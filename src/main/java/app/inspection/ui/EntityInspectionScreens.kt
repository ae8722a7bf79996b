/*
 * Builds the inspection overview for one entity type by reading cached summaries first, then
 * fetching the entity list from the server, and feeding both into InspectionOverviewScreen inside
 * a SectionCard. Most state is keyed on entityType, so switching type resets summaries, search
 * text, entities and loading. The selected summary and the dialog flag are not keyed and survive a
 * switch. Server errors go to onMessage, and loading is cleared in finally whether the fetch
 * succeeds or fails.
 */
package app.inspection.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.servis.workflow.LocalEntityCallback
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.db.IspravaSummaryLocal
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import app.inspection4.SectionCard
import servis.ui.InspectionOverviewScreen

@Composable
fun rememberEntityInspectionLoader(
    repo: ServisRepository,
    localRepo: ServisLocalRepository,
    entityType: String,
    showAll: Boolean,
    onBack: () -> Unit,
    onOpen: LocalEntityCallback?,
    onEdit: LocalEntityCallback?,
    onMessage: (String) -> Unit,
) {
    // Only "HIDRANT_MESTO" selects hydrant mode; any other type, unknown ones included, gets the
    // PPA code, label and icon.
    val hydrant = entityType == "HIDRANT_MESTO"
    val oblastCode = if (hydrant) "HIDRANTSKA_MREZA" else "PPA"
    val defaultEntityLabel = if (hydrant) "hidranata" else "PP aparata"
    val icon = if (hydrant) "H" else "\uD83E\uDDEF"
    var summaries by remember(entityType) { mutableStateOf<List<IspravaSummaryLocal>>(emptyList()) }
    var searchQuery by remember(entityType) { mutableStateOf("") }
    var entities by remember(entityType) { mutableStateOf<List<Any>>(emptyList()) }
    var overviewSelected by remember { mutableStateOf<IspravaSummaryLocal?>(null) }
    // Keyed on showAll too, so a new showAll value re-seeds the expansion and replaces whatever
    // the user toggled.
    var showAllSectionExpanded by remember(entityType, showAll) { mutableStateOf(showAll) }
    var showDialog by remember { mutableStateOf(false) }
    var loading by remember(entityType) { mutableStateOf(true) }

    LaunchedEffect(entityType) {
        // Load local summaries first for offline
        launch {
            // Summaries are assigned before the network call, so cached data can show while
            // entities are still loading.
            summaries = localRepo.getSummaries(entityType)
            try {
                entities = repo.getEntities(entityType)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                onMessage(e.message ?: e.toString())
            } finally {
                loading = false
            }
        }
    }

    // Only the summary for the chosen area is shown; e.g. a hydrant type picks the one whose
    // oblast is HIDRANTSKA_MREZA.
    val summary = summaries.firstOrNull { it.oblast == oblastCode }
    // While loading with no summary this stays false, so the missing message appears then only if
    // the section is expanded.
    val showEmptyServerLoad = !loading && summary == null
    val showMissingMessage = showAllSectionExpanded || showEmptyServerLoad
    SectionCard {
        InspectionOverviewScreen(
            summary = summary,
            hydrant = hydrant,
            icon = icon,
            kind = defaultEntityLabel,
            showMissingMessage = showMissingMessage,
            expanded = showAllSectionExpanded,
            onExpandedChange = { showAllSectionExpanded = it },
            loading = loading,
            searchQuery = searchQuery,
            onSearch = { searchQuery = it },
            entities = entities,
            selected = overviewSelected,
            onSelect = { overviewSelected = it },
            showDialog = showDialog,
            onShowDialogChange = { showDialog = it },
            onBack = onBack,
            onOpen = onOpen,
            onEdit = onEdit,
            repo = repo,
            localRepo = localRepo,
            onMessage = onMessage,
        )
    }
}
