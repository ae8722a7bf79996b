package app.inspection.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import app.servis.ui.UrgentInspectionCardContent
import app.servis.ui.UrgentInspectionsContent
import app.servis.workflow.LocalEntityCallback
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.UrgentInspectionDto
import kotlinx.coroutines.launch
import servis.ui.ContentBox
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
    val scope = rememberCoroutineScope()
    var searchQuery by remember { mutableStateOf("") }
    var selectedFilter by remember { mutableStateOf<String?>(null) }
    var urgentInspections by remember { mutableStateOf<List<UrgentInspectionDto>>(emptyList()) }
    var loading by remember { mutableStateOf(false) }

    // Reload whenever the selected filter changes
    LaunchedEffect(selectedFilter) {
        // Editing the search text alone does not reload. The current searchQuery is only read here
        // when the filter changes, or on refresh.
        scope.launch {
            loading = true
            try {
                // On failure this assignment is skipped, so the previously loaded list stays on
                // screen.
                urgentInspections = repo.getUrgentInspections(searchQuery, selectedFilter)
            } catch (e: Exception) {
                // A null message falls back to toString, so the user always gets some text.
                onMessage(e.message ?: e.toString())
            } finally {
                // Runs on success and on failure, so the spinner never stays on after an error.
                loading = false
            }
        }
    }

    // These counts come from the loaded list, so they follow the current query and filter. Other
    // hitnost values count in neither.
    val otherHighlight = urgentInspections.count { it.hitnost == "UPOZORENJE" }
    val overdueCount = urgentInspections.count { it.hitnost == "HITNO" }
    SectionCard {
        UrgentInspectionsContent(
            searchQuery = searchQuery,
            onSearch = { searchQuery = it },
            selectedFilter = selectedFilter,
            onFilterSelected = { selectedFilter = it },
            loading = loading,
            otherHighlight = otherHighlight,
            overdueCount = overdueCount,
            urgentItems = urgentInspections,
            showAll = showAll,
            onBack = onBack,
            onRefresh = {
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
            },
            itemContent = { item -> UrgentInspectionCard(item, compact, onOpen) },
        )
    }
}

@Composable
private fun UrgentInspectionCard(
    item: UrgentInspectionDto,
    compact: Boolean,
    onOpen: LocalEntityCallback?,
) {
    // Only HITNO marks a card urgent. UPOZORENJE items render as normal cards.
    val isUrgent = item.hitnost == "HITNO"
    ContentBox {
        UrgentInspectionCardContent(
            item = item,
            isUrgent = isUrgent,
            compact = compact,
            onOpen = onOpen,
        )
    }
}
