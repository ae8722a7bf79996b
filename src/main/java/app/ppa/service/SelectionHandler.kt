/*
 * Holds one of two selection callbacks behind a single (Any?) -> Unit, and invoke dispatches on
 * the case index. Each public constructor fills only the fields its branch uses and fixes that
 * index. Case 0 handles a step chosen for a work order: for a draft, any step other than "1 Nalog"
 * produces a hint message, and for a non-draft the request is completed through
 * ServiceScreenKt.completeRequest. Case 1 fills a LazyListScope with one item per list element,
 * each drawn by SelectionItemContent, with keys and content types supplied by their own lambdas.
 */
package app.ppa.service

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.servis.ui.ScreenContentLambda2
import j1.asFunction

import app.servis.ui.SelectionUpdateLambda

import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.db.ServisPpaWorkOrderLocalEntity
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.service.PpaServiceUpdateRequest

import kotlinx.coroutines.CoroutineScope

/**
 * Every field is nullable or defaulted so that one class can carry both cases. The !! dereferences
 * in invoke hold because each public constructor sets every required field of the branch it
 * selects.
 */
class SelectionHandler private constructor(
    private val caseIndex: Int,
    private val entity: ServisPpaWorkOrderLocalEntity? = null,
    private val onMessage: ((String) -> Unit)? = null,
    private val isHvp: Boolean = false,
    private val selectionState: MutableState<String>? = null,
    private val request: PpaServiceUpdateRequest? = null,
    private val dto: ServisMobileCardDto? = null,
    private val scope: CoroutineScope? = null,
    private val repository: ServisRepository? = null,
    private val userName: String? = null,
    private val localRepository: ServisLocalRepository? = null,
    private val navigator: MutableState<ServisPpaWorkOrderLocalEntity?>? = null,
    private val messenger: MutableState<PpaServiceUpdateRequest?>? = null,
    private val items: List<Any?>? = null,
    private val labelOf: ((Any?) -> String)? = null,
    private val onItemClick: ((Any?) -> Unit)? = null,
    private val onSelectChange: ((String) -> Unit)? = null,
    private val labelState: MutableState<String>? = null,
    private val textState: MutableState<String>? = null,
    private val focusState: MutableState<Boolean>? = null,
    private val isEnabled: Boolean = false,
    private val onQueryChange: ((String) -> Unit)? = null,
    private val query: String? = null,
    private val valueState: MutableState<String>? = null,
    private val selectedValue: String? = null
) : (Any?) -> Unit {

    /**
     * Builds case 0. dto is the only nullable argument, and it is handed to completeRequest as is.
     */
    constructor(
        entity: ServisPpaWorkOrderLocalEntity,
        onMessage: (String) -> Unit,
        isHvp: Boolean,
        selectionState: MutableState<String>,
        request: PpaServiceUpdateRequest,
        dto: ServisMobileCardDto?,
        scope: CoroutineScope,
        repository: ServisRepository,
        userName: String,
        localRepository: ServisLocalRepository,
        navigator: MutableState<ServisPpaWorkOrderLocalEntity?>,
        messenger: MutableState<PpaServiceUpdateRequest?>
    ) : this(
        0,
        entity = entity, onMessage = onMessage, isHvp = isHvp, selectionState = selectionState,
        request = request, dto = dto, scope = scope, repository = repository, userName = userName,
        localRepository = localRepository, navigator = navigator, messenger = messenger
    )

    /**
     * Builds case 1. Only onSelectChange may be null; the list branch dereferences every other
     * field.
     */
    constructor(
        items: List<Any?>,
        labelOf: (Any?) -> String,
        onItemClick: (Any?) -> Unit,
        onSelectChange: ((String) -> Unit)?,
        labelState: MutableState<String>,
        textState: MutableState<String>,
        focusState: MutableState<Boolean>,
        isEnabled: Boolean,
        onQueryChange: (String) -> Unit,
        query: String,
        valueState: MutableState<String>,
        selectedValue: String
    ) : this(
        1,
        items = items, labelOf = labelOf, onItemClick = onItemClick, onSelectChange = onSelectChange,
        labelState = labelState, textState = textState, focusState = focusState, isEnabled = isEnabled,
        onQueryChange = onQueryChange, query = query, valueState = valueState, selectedValue = selectedValue
    )
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                // Case 0 expects the argument to be a String; any other type throws
                // ClassCastException.
                val selected = p1 as String
                // A work order whose syncStatus is "DRAFT" does not move to another step. Choosing
                // "1 Nalog" does nothing, and any other step shows a message naming the start
                // action, which isHvp selects.
                if (entity!!.syncStatus == "DRAFT") {
                    if (selected != "1 Nalog") {
                        val s = if (isHvp) "Započni HVP pregled" else "Započni servis"
                        onMessage!!.invoke("Najpre izaberi „$s“.")
                    }
                } else {
                    // For non-draft orders, the selected string and selectionState are wrapped in
                    // SelectionUpdateLambda and passed to completeRequest. The two arguments
                    // before it are null.
                    ServiceScreenKt.completeRequest(request!!, dto, onMessage!!, scope!!, repository!!, userName!!, localRepository!!, navigator!!, messenger!!, null, null, SelectionUpdateLambda(selected, 14, selectionState!!), 3584)
                }
            }

            else -> {
                // Case 1 receives the LazyListScope itself, so rows are registered for lazy
                // composition rather than composed here.
                val listScope = p1 as LazyListScope
                val list = items!!
                // The key lambda is built from labelOf and given to ItemKeyLambda together with
                // the list, so item keys are derived from the elements.
                val h1 = ScreenContentLambda2(27, labelOf!!)
                val size = list.size
                val key = ItemKeyLambda(h1, 12, list)
                val contentType = ItemContentTypeLambda(7, list)
                // The list is passed twice, and every row shares the same callbacks, states, query
                // and selected value.
                val itemContent = SelectionItemContent(list, list, labelOf, onItemClick!!, onSelectChange, labelState!!, textState!!, focusState!!, isEnabled, onQueryChange!!, query!!, valueState!!, selectedValue!!)
                // Registers one item per element, so an empty list registers none. The row content
                // is wrapped in a tracked composable lambda instance with a fixed key.
                listScope.items(size, key, contentType, composableLambdaInstance(-1091073711, true, itemContent).asFunction())
            }
        }
    }
}
