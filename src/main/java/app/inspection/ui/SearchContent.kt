package app.inspection.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.criteria.buildSmartSearchCriteria
import app.equipment.SearchFilterSelection
import app.forms.ManualEquipmentTemplateStore
import app.forms.ManualEquipmentUiState
import app.inspection4.HydrantTypeSelectionGroup
import app.inspection4.TitledCard
import app.inspection4.WarningBanner
import app.navigation.SearchResultHandler
import app.search.TemplateSaver
import app.servis.workflow.QrSearchHandler
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ServisRepository

/**
 * The body of the QR-link search: the search field with its filters (hydrant type, then celina,
 * pogon, objekat and place, each level clearing the ones below), the free devices found, each to be
 * linked after a confirmation, and - when the equipment is not in the registry - the form that
 * creates it and links the QR to it.
 */
@Composable
fun ColumnScope.SearchContent(
    isHydrantSearch: Boolean,
    results: List<ServisMobileCardDto>,
    query: String,
    onQueryChange: (String) -> Unit,
    selectedResult: MutableState<ServisMobileCardDto?>,
    @Suppress("UNUSED_PARAMETER") isSaving: MutableState<Boolean>,
    showFilters: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") repo: ServisRepository,
    qrActions: QrSearchHandler?,
    selectedType: MutableState<String>,
    selectedGroup: MutableState<String>,
    selectedSubgroup: MutableState<String>,
    selectedDetail: MutableState<String>,
    additionalFilter: MutableState<String>,
    item: String,
    @Suppress("UNUSED_PARAMETER") typeOptions: MutableState<List<String>>,
    groupOptions: MutableState<List<String>>,
    subgroupOptions: MutableState<List<String>>,
    detailOptions: MutableState<List<String>>,
    statusMessage: MutableState<String?>,
    title: String?,
    subtitle: String?,
    filterSelection: MutableState<SearchFilterSelection>,
    hydrantActions: SearchResultHandler?,
    manualEquipmentTemplate: ManualEquipmentUiState?,
    manualTemplateStore: ManualEquipmentTemplateStore,
    equipmentActions: SearchResultHandler?,
) {
    val activeDropdown = remember { mutableStateOf("") }
    val manualCreateOpen = remember { mutableStateOf(false) }
    val manualState = remember(item) { mutableStateOf(ManualEquipmentUiState()) }
    val templateState = remember { mutableStateOf(manualEquipmentTemplate ?: ManualEquipmentUiState()) }
    val select = { selection: SearchFilterSelection ->
        applyFilterSelection(filterSelection, selectedType, selectedGroup, selectedSubgroup, selectedDetail, selection)
    }

    if (title != null) TitledCard(title, subtitle.orEmpty(), if (isHydrantSearch) "H" else "🧯")
    SearchFieldArea(isHydrantSearch, query, onQueryChange, showFilters.value, { showFilters.value = !showFilters.value }) {
        qrActions?.invoke(
            buildSmartSearchCriteria(item, query, selectedType.value, selectedGroup.value, selectedSubgroup.value, selectedDetail.value, additionalFilter.value),
        )
    }
    if (showFilters.value) {
        if (isHydrantSearch) {
            HydrantTypeSelectionGroup(selectedType.value) { select(filterSelection.value.copy(type = it)) }
        }
        renderDropdowns(
            selectedGroup.value, selectedSubgroup.value, selectedDetail.value, additionalFilter.value,
            groupOptions.value, subgroupOptions.value, detailOptions.value, emptyList(),
            activeDropdown.value, { activeDropdown.value = it ?: "" },
            { select(filterSelection.value.copy(group = it)) },
            { select(filterSelection.value.copy(subgroup = it)) },
            { select(filterSelection.value.copy(detail = it)) },
            { additionalFilter.value = it },
        )
    }
    statusMessage.value?.let { WarningBanner(it, "info") }
    ResultsList(
        results = results,
        query = query,
        alreadyFiltered = isHydrantSearch,
        manualCreateOpen = manualCreateOpen.value,
        onToggleManualCreate = { manualCreateOpen.value = !manualCreateOpen.value },
        onSelectForLink = { selectedResult.value = it },
    ) {
        EntityCreateSection(
            entityType = item,
            linkId = "",
            linkCode = "",
            query = query,
            manualState = manualState.value,
            onManualStateChange = { manualState.value = it },
            celinaFilter = selectedGroup.value,
            pogonFilter = selectedSubgroup.value,
            objekatFilter = selectedDetail.value,
            lokacijaFilter = additionalFilter.value,
            celinaOptions = groupOptions.value,
            pogonOptions = subgroupOptions.value,
            objekatOptions = detailOptions.value,
            lokacijaOptions = emptyList(),
            activeDropdown = activeDropdown.value,
            onActiveDropdownChange = { activeDropdown.value = it },
            previousTemplate = templateState.value,
            onUsePreviousPpaTemplate = {
                // The model, technical and location data of the previous aparat; this one keeps its identity.
                val current = manualState.value
                manualState.value = templateState.value.copy(
                    oznaka = current.oznaka,
                    fabrickiBroj = current.fabrickiBroj,
                    datumNultogFabrickogPregleda = current.datumNultogFabrickogPregleda,
                    terenskaNapomena = current.terenskaNapomena,
                )
            },
            templateSaver = TemplateSaver(manualTemplateStore, templateState, 1),
            handler = requireNotNull(hydrantActions),
        )
    }
    selectedResult.value?.let { card ->
        ServisCardDialog(card, { selectedResult.value = null; equipmentActions?.invoke(card) }) { selectedResult.value = null }
    }
}
