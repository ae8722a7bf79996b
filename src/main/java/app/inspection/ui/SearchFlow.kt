/*
 * Holds the state of the equipment search screen and keeps it in step with the filter option lists
 * and the search criteria. SearchScreen owns every query and filter value as remembered state and
 * hands the MutableState holders to SearchContent, which reads and writes them directly. Effects
 * reload the option lists when the item or the group, subgroup or detail choice changes, and they
 * rebuild the criteria for qrActions whenever any input changes. applyFilterSelection writes a
 * picked selection back into those states, and currentSearchCriteria and buildQuery turn the
 * states into SmartSearchCriteria.
 */
@file:JvmName("SearchFlow")

package app.inspection.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.criteria.buildSmartSearchCriteria
import app.forms.ManualEquipmentTemplateStore
import app.equipment.SearchFilterSelection
import app.inspection4.SectionCard
import app.search.SearchLoader
import app.servis.workflow.QrSearchHandler
import app.navigation.SearchResultHandler
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.SmartSearchCriteria
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import kotlinx.coroutines.launch

@Composable
fun SearchScreen(
    repo: ServisRepository,
    localRepo: ServisLocalRepository,
    title: String?,
    subtitle: String?,
    results: List<ServisMobileCardDto>,
    initialQuery: String?,
    onBack: () -> Unit,
    qrActions: QrSearchHandler?,
    equipmentActions: SearchResultHandler?,
    hydrantActions: SearchResultHandler?,
) {
    var query by remember { mutableStateOf("") }
    // A null or blank initialQuery falls back to "OPREMA"; the value is keyed on initialQuery, so
    // a new one recomputes it, while the unkeyed states below keep their values.
    val item = remember(initialQuery) { if (initialQuery.isNullOrBlank()) "OPREMA" else initialQuery }
    val selectedType = remember { mutableStateOf("SVI") }
    val selectedGroup = remember { mutableStateOf("") }
    val selectedSubgroup = remember { mutableStateOf("") }
    val selectedDetail = remember { mutableStateOf("") }
    val additionalFilter = remember { mutableStateOf("") }
    val typeOptions = remember { mutableStateOf(emptyList<String>()) }
    val groupOptions = remember { mutableStateOf(emptyList<String>()) }
    val subgroupOptions = remember { mutableStateOf(emptyList<String>()) }
    val detailOptions = remember { mutableStateOf(emptyList<String>()) }
    val placeOptions = remember { mutableStateOf(emptyList<String>()) }
    val selectedResult = remember { mutableStateOf<ServisMobileCardDto?>(null) }
    val isSaving = remember { mutableStateOf(false) }
    val showFilters = remember { mutableStateOf(false) }
    // Keyed on item, so a different item starts from a fresh default SearchFilterSelection.
    val filterSelection = remember(item) { mutableStateOf(SearchFilterSelection()) }
    val context = LocalContext.current
    val manualTemplateStore = remember(context) { ManualEquipmentTemplateStore(context) }
    // Loaded once on first composition; later changes in the store are not reread here.
    var manualEquipmentTemplate by remember { mutableStateOf(manualTemplateStore.loadTemplate()) }
    val statusMessage = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    val isHydrantSearch = item == "HIDRANT_MESTO"

    // Runs once: it refreshes the options for item through the repository, then reads the type
    // options locally and loads the group, subgroup, detail and place lists, all in the remembered
    // scope.
    LaunchedEffect(Unit) {
        scope.launch {
            repo.refreshFilterOptions(localRepo, item)
            typeOptions.value = localRepo.filterOptions(item)
            with(SearchLoader(localRepo, item, groupOptions, selectedGroup, subgroupOptions, selectedSubgroup, detailOptions, selectedDetail, placeOptions)) { load() }
        }
    }

    // Repeats the local reads whenever item or the group, subgroup or detail choice changes;
    // selectedType is not a key, so a type change alone reloads nothing here. A key change cancels
    // the previous run.
    LaunchedEffect(item, selectedGroup.value, selectedSubgroup.value, selectedDetail.value) {
        launch {
            typeOptions.value = localRepo.filterOptions(item)
            with(SearchLoader(localRepo, item, groupOptions, selectedGroup, subgroupOptions, selectedSubgroup, detailOptions, selectedDetail, placeOptions)) { load() }
        }
    }

    LaunchedEffect(
        query,
        item,
        selectedType.value,
        selectedGroup.value,
        selectedSubgroup.value,
        selectedDetail.value,
        additionalFilter.value
    ) {
        // Any change to the query or to a filter rebuilds the criteria and passes them on; with no
        // qrActions, nothing happens.
        qrActions?.invoke(
            buildSmartSearchCriteria(
                item,
                query,
                selectedType.value,
                selectedGroup.value,
                selectedSubgroup.value,
                selectedDetail.value,
                additionalFilter.value
            )
        )
    }

    SectionCard(Modifier.fillMaxSize(), false, true) {
        SearchContent(
            isHydrantSearch = isHydrantSearch,
            results = results,
            query = query,
            onQueryChange = { query = it },
            selectedResult = selectedResult,
            isSaving = isSaving,
            showFilters = showFilters,
            repo = repo,
            qrActions = qrActions,
            selectedType = selectedType,
            selectedGroup = selectedGroup,
            selectedSubgroup = selectedSubgroup,
            selectedDetail = selectedDetail,
            additionalFilter = additionalFilter,
            item = item,
            typeOptions = typeOptions,
            groupOptions = groupOptions,
            subgroupOptions = subgroupOptions,
            detailOptions = detailOptions,
            placeOptions = placeOptions,
            statusMessage = statusMessage,
            title = title,
            subtitle = subtitle,
            filterSelection = filterSelection,
            hydrantActions = hydrantActions,
            manualEquipmentTemplate = manualEquipmentTemplate,
            manualTemplateStore = manualTemplateStore,
            equipmentActions = equipmentActions
        )
    }
}

/**
 * Reads every state at call time, giving criteria for the values current at that moment.
 */
fun currentSearchCriteria(
    item: String,
    query: MutableState<String>,
    type: MutableState<String>,
    group: MutableState<String>,
    subgroup: MutableState<String>,
    detail: MutableState<String>,
    additionalFilter: MutableState<String>
): SmartSearchCriteria =
    buildSmartSearchCriteria(
        item,
        query.value,
        type.value,
        group.value,
        subgroup.value,
        detail.value,
        additionalFilter.value
    )

/**
 * Stores the new selection, then compares it with the previous one level by level (type, group,
 * subgroup, detail), ignoring case, and acts only on the highest changed level. For example, with
 * previous type "A" and group "G1" and new type "a" and group "G2", the types count as equal, so
 * group becomes "G2", subgroup and detail are cleared, and type keeps "A". If no level changed,
 * only selectionState is written.
 */
fun applyFilterSelection(
    selectionState: MutableState<SearchFilterSelection>,
    type: MutableState<String>,
    group: MutableState<String>,
    subgroup: MutableState<String>,
    detail: MutableState<String>,
    selection: SearchFilterSelection
) {
    // Read before the overwrite below, since every comparison is against the old selection.
    val previous = selectionState.value
    selectionState.value = selection
    val newType = selection.type
    val newDetail = selection.detail
    val newSubgroup = selection.subgroup
    val newGroup = selection.group
    // A change on a higher level clears every level below it.
    if (!newType.equals(previous.type, ignoreCase = true)) {
        // selectionState still holds the new selection's group, subgroup and detail even though
        // these states are cleared.
        type.value = selection.type
        group.value = ""
        subgroup.value = ""
        detail.value = ""
        return
    }
    if (!newGroup.equals(previous.group, ignoreCase = true)) {
        group.value = newGroup
        subgroup.value = ""
        detail.value = ""
        return
    }
    if (!newSubgroup.equals(previous.subgroup, ignoreCase = true)) {
        subgroup.value = newSubgroup
        detail.value = ""
        return
    }
    if (!newDetail.equals(previous.detail, ignoreCase = true)) {
        detail.value = newDetail
    }
}

/** The criteria of the search's states under the name the compiled-form callers use. */
object SearchFlowKt {
    /**
     * Builds the same criteria as currentSearchCriteria, but over untyped states; each value is
     * cast to String, so a null or non-String value throws.
     */
    @JvmStatic fun buildQuery(
        item: String, query: MutableState<Any?>, type: MutableState<Any?>, group: MutableState<Any?>, subgroup: MutableState<Any?>,
        detail: MutableState<Any?>, additionalFilter: MutableState<Any?>,
    ): SmartSearchCriteria = buildSmartSearchCriteria(
        item, query.value as String, type.value as String, group.value as String, subgroup.value as String, detail.value as String,
        additionalFilter.value as String,
    )
}
