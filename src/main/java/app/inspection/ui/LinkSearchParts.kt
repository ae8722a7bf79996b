package app.inspection.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.equipment.SearchFilterSelection
import app.forms.ManualEquipmentTemplateStore
import app.forms.ManualEquipmentUiState
import app.inspection.LinkQrContentLambda
import app.inspection.LinkQrListBuilder
import app.inspection.ZopScreenContentLambda
import androidx.compose.foundation.lazy.LazyListScope
import app.navigation.SearchResultHandler
import app.search.TemplateSaver
import app.servis.workflow.QrActionHandler
import app.servis.workflow.QrSearchHandler
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import j1.asFunction

// The parts of the QR-link search under the names its column content (ZopScreenContentLambda) and the
// entry form's content (LinkQrContentLambda) call them.

/** The search's column: [ZopScreenContentLambda] with the screen's states (the query is kept in step with the screen's). */
@Composable
fun ColumnScope.SearchContent(
    isHydrantSearch: Boolean,
    results: List<ServisMobileCardDto>,
    query: String,
    onQueryChange: (String) -> Unit,
    selectedResult: MutableState<ServisMobileCardDto?>,
    @Suppress("UNUSED_PARAMETER") isSaving: MutableState<Boolean>,
    showFilters: MutableState<Boolean>,
    repo: ServisRepository,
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
    placeOptions: MutableState<List<String>>,
    @Suppress("UNUSED_PARAMETER") statusMessage: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") title: String?,
    @Suppress("UNUSED_PARAMETER") subtitle: String?,
    @Suppress("UNUSED_PARAMETER") filterSelection: MutableState<SearchFilterSelection>,
    hydrantActions: SearchResultHandler?,
    manualEquipmentTemplate: ManualEquipmentUiState?,
    manualTemplateStore: ManualEquipmentTemplateStore,
    equipmentActions: SearchResultHandler?,
) {
    val codeInput = remember { mutableStateOf(query) }
    LaunchedEffect(codeInput.value) { onQueryChange(codeInput.value) }
    val activeDropdown = remember { mutableStateOf("") }
    val manualCreateOpen = remember { mutableStateOf(false) }
    val manualState = remember(item) { mutableStateOf(ManualEquipmentUiState()) }
    val templateState = remember { mutableStateOf(manualEquipmentTemplate ?: ManualEquipmentUiState()) }
    ZopScreenContentLambda(
        isHydrantSearch, results, codeInput, activeDropdown, manualCreateOpen, showFilters, repo, requireNotNull(qrActions),
        selectedType, selectedGroup, selectedSubgroup, selectedDetail, additionalFilter, item,
        groupOptions.asFunction(), subgroupOptions.asFunction(), detailOptions.asFunction(), placeOptions.asFunction(), selectedResult, "", "",
        manualState, requireNotNull(hydrantActions), templateState, manualTemplateStore, requireNotNull(equipmentActions),
    ).invoke(this)
}

/** The search field with its two buttons ([SearchFieldArea]). */
@Composable
fun showSearchBar(isLoading: Boolean, query: String, onQueryChanged: (String) -> Unit, manualVisible: Boolean, onToggleManual: () -> Any, onSearch: () -> Any?) =
    SearchFieldArea(isLoading, query, onQueryChanged, manualVisible, { onToggleManual() }, { onSearch() })

/** The registry filters of the search ([HydrantFilters]): the hydrant type, then celina, pogon, objekat and place. */
@Suppress("UNCHECKED_CAST")
@Composable
fun showManualEntryForm(
    isLoading: Boolean, serial: String, onSerialChanged: (Any?) -> Any?, qr: String, product: String, status: String, type: String,
    cards: List<*>, filteredCards: List<*>, loadingCards: List<*>, loadingItems: List<*>, model: String?, onModelChanged: (Any?) -> Any?,
    onQrChanged: (String) -> Unit, onQrCleared: () -> Unit, onProductChanged: (String) -> Unit, onProductCleared: () -> Any?,
    onStatusChanged: (Any?) -> Unit, onStatusCleared: () -> Any, onTypeChanged: (Any?) -> Any?, onTypeCleared: () -> Any,
) = HydrantFilters(
    isLoading, serial, { onSerialChanged(it) }, qr, product, status, type, cards as List<String>, filteredCards as List<String>,
    loadingCards as List<String>, loadingItems as List<String>, model.orEmpty(), { onModelChanged(it) }, onQrChanged, onQrCleared,
    onProductChanged, { onProductCleared() }, onStatusChanged, { onStatusCleared() }, { onTypeChanged(it) }, { onTypeCleared() },
)

/** The found devices with the offer of a new entry ([ResultsList]); [content] is the entry form, drawn as the list's last item. */
@Composable
fun ColumnScope.showResultsList(
    cards: List<ServisMobileCardDto>, query: String, isLoading: Boolean, isPrimaryAction: Boolean, onPrimaryAction: () -> Any,
    onQueryChanged: (Any?) -> Any?, content: LinkQrContentLambda,
) {
    // The list draws the form as a lambda of its own, with no receiver ([app.inspection.CardContentLambda] slot 0).
    val form: @Composable () -> Unit = { content() }
    ResultsList(cards, query, isLoading, isPrimaryAction, { onPrimaryAction() }, { onQueryChanged(it) }, form.asFunction<@Composable LazyItemScope.() -> Unit>())
}

/** The confirmation before the QR is linked to [card] ([ServisCardDialog]). */
@Composable
fun showServisCardDialog(card: ServisMobileCardDto, onAction: () -> Any?, onDismiss: () -> Any) =
    ServisCardDialog(card, { onAction() }, { onDismiss() })

/** The new equipment's entry form ([EntityCreateSection]). */
@Composable
internal fun showEntityCreateSection(
    title: String, subtitle: String, actionLabel: String, heading: String, selection: ManualEquipmentUiState,
    onSelectionChanged: (ManualEquipmentUiState) -> Unit, codeInput: String, serialInput: String, modelInput: String, brandInput: String,
    cards: List<*>, filteredCards: List<*>, loadingCards: List<*>, loadingItems: List<*>, entityType: String?, onEntityTypeChanged: (Any?) -> Any?,
    formState: ManualEquipmentUiState, onFormStateChanged: () -> Unit, onManualSaved: TemplateSaver, onBackToRequests: QrActionHandler,
) = @Suppress("UNCHECKED_CAST") EntityCreateSection(
    title, subtitle, actionLabel, heading, selection, onSelectionChanged, codeInput, serialInput, modelInput, brandInput,
    cards as List<String>, filteredCards as List<String>, loadingCards as List<String>, loadingItems as List<String>, entityType.orEmpty(),
    { onEntityTypeChanged(it) }, formState, onFormStateChanged, onManualSaved, onBackToRequests,
)

/**
 * A change of a search level: the level takes the text, the levels under it are emptied ([kind] 2: the query,
 * which also closes the open dropdown and the new-entry form; 3: pogon, clearing objekat and place).
 */
class SearchField(private val state: MutableState<*>, private val below: MutableState<*>, private val last: MutableState<*>, @Suppress("unused") private val kind: Int) : (String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: String) {
        (state as MutableState<Any?>).value = value
        (below as MutableState<Any?>).value = ""
        (last as MutableState<Any?>).value = if (last.value is Boolean) false else ""
    }
}

/** The items of the QR-link result list ([app.inspection.LinkQrListBuilder]); the entry form is its receiver-less content. */
fun LazyListScope.resultItems(
    items: List<ServisMobileCardDto>,
    query: String,
    manualCreateOpen: Boolean,
    hydrant: Boolean,
    onSelectForLink: (ServisMobileCardDto) -> Unit,
    onToggleManualCreate: () -> Unit,
    manualCreateContent: @Composable LazyItemScope.() -> Unit,
) = LinkQrListBuilder(items, query, manualCreateOpen, hydrant, onSelectForLink, onToggleManualCreate, manualCreateContent as ComposableLambda).invoke(this)

/** [SearchScreen] under the names the link route's content ([app.inspection.LinkQrScreenLambda]) gives its arguments. */
@Composable
fun SearchScreen(
    servisRepository: ServisRepository,
    localRepository: ServisLocalRepository,
    title: String,
    subtitle: String,
    initialCards: List<ServisMobileCardDto>,
    footer: String,
    onBack: () -> Unit,
    onNavigateFromCard: QrSearchHandler,
    onSave: QrActionHandler,
    onNavigateToServisQueue: QrActionHandler,
) = SearchScreen(
    repo = servisRepository, localRepo = localRepository, title = title, subtitle = subtitle, results = initialCards, initialQuery = footer,
    onBack = onBack, qrActions = onNavigateFromCard, equipmentActions = onSave, hydrantActions = onNavigateToServisQueue,
)
