/*
 * Wraps one of two no-argument actions. Case 0 starts a service or HVP review: it completes the
 * request with a message that the work order is being confirmed in the background, plus a
 * SetFlagAction over selectionState. Case 1 handles a click on a row of a searchable selection
 * list. It writes the item's label into two states, notifies listeners, drops focus and then
 * commits the selection through LabeledSwitch.commitSelection.
 */
package app.ppa.service

import androidx.compose.runtime.MutableState

import app.servis.ui.SetFlagAction

import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.db.ServisPpaWorkOrderLocalEntity
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.service.PpaServiceUpdateRequest

import kotlinx.coroutines.CoroutineScope

/**
 * Fields for both cases are nullable or defaulted. The public constructors set exactly the ones
 * each branch dereferences, so the !! checks in invoke hold.
 */
class StatusUpdateAction private constructor(
    private val caseIndex: Int,
    private val isHvp: Boolean = false,
    private val selectionState: MutableState<String>? = null,
    private val request: PpaServiceUpdateRequest? = null,
    private val dto: ServisMobileCardDto? = null,
    private val onMessage: ((String) -> Unit)? = null,
    private val scope: CoroutineScope? = null,
    private val repository: ServisRepository? = null,
    private val userName: String? = null,
    private val localRepository: ServisLocalRepository? = null,
    private val navigator: MutableState<ServisPpaWorkOrderLocalEntity?>? = null,
    private val messenger: MutableState<PpaServiceUpdateRequest?>? = null,
    private val labelOf: ((Any?) -> String)? = null,
    private val item: Any? = null,
    private val onItemClick: ((Any?) -> Unit)? = null,
    private val onSelectChange: ((String) -> Unit)? = null,
    private val labelState: MutableState<String>? = null,
    private val textState: MutableState<String>? = null,
    private val focusState: MutableState<Boolean>? = null,
    private val isEnabled: Boolean = false,
    private val onQueryChange: ((String) -> Unit)? = null,
    private val query: String? = null,
    private val valueState: MutableState<String>? = null
) : Function0<Unit> {

    constructor(
        isHvp: Boolean,
        selectionState: MutableState<String>,
        request: PpaServiceUpdateRequest,
        dto: ServisMobileCardDto?,
        onMessage: (String) -> Unit,
        scope: CoroutineScope,
        repository: ServisRepository,
        userName: String,
        localRepository: ServisLocalRepository,
        navigator: MutableState<ServisPpaWorkOrderLocalEntity?>,
        messenger: MutableState<PpaServiceUpdateRequest?>
    ) : this(
        0,
        isHvp = isHvp, selectionState = selectionState, request = request, dto = dto, onMessage = onMessage,
        scope = scope, repository = repository, userName = userName, localRepository = localRepository,
        navigator = navigator, messenger = messenger
    )

    /**
     * Builds case 1 for a single list item. item itself may be null; onSelectChange is the only
     * optional callback.
     */
    constructor(
        labelOf: (Any?) -> String,
        item: Any?,
        onItemClick: (Any?) -> Unit,
        onSelectChange: ((String) -> Unit)?,
        labelState: MutableState<String>,
        textState: MutableState<String>,
        focusState: MutableState<Boolean>,
        isEnabled: Boolean,
        onQueryChange: (String) -> Unit,
        query: String,
        valueState: MutableState<String>
    ) : this(
        1,
        labelOf = labelOf, item = item, onItemClick = onItemClick, onSelectChange = onSelectChange,
        labelState = labelState, textState = textState, focusState = focusState, isEnabled = isEnabled,
        onQueryChange = onQueryChange, query = query, valueState = valueState
    )

    override fun invoke() {
        when (caseIndex) {
            0 -> {
                // isHvp changes only the wording of this message; the completeRequest call is
                // otherwise identical for both kinds of work.
                val s = if (isHvp) "HVP pregled je započet; radni nalog se potvrđuje u pozadini." else "Servis je započet; radni nalog se potvrđuje u pozadini."
                // The SetFlagAction wraps selectionState so that completing the request can update
                // the selected step.
                ServiceScreenKt.completeRequest(request!!, dto, onMessage!!, scope!!, repository!!, userName!!, localRepository!!, navigator!!, messenger!!, null, s, SetFlagAction(selectionState!!, 13), 1536)
            }
            else -> {
                val obj = item
                // The label is computed once and reused for both states and the optional change
                // callback, so all of them receive the same string.
                val str = labelOf!!.invoke(obj)
                labelState!!.value = str
                textState!!.value = str
                // onItemClick receives the raw item, not its label.
                onItemClick!!.invoke(obj)
                // A null onSelectChange skips only this notification; the remaining steps still
                // run.
                onSelectChange?.invoke(str)
                // Focus is cleared only after the listeners have run. The selection is then
                // committed with the stored isEnabled, query and valueState, and a final argument
                // of false.
                focusState!!.value = false
                LabeledSwitch.commitSelection(isEnabled, onQueryChange!!, query!!, valueState!!, false)
            }
        }
    }
}
