/*
 * Packages a no-argument action that either finishes a service request or starts a form
 * submission. With the first public constructor, the caller picks the case: 0 completes the
 * request without a status, 1 with "SERVISIRAN" and 2 with "RASHODOVAN", all through
 * ServiceScreenKt.completeRequest. The second constructor always yields case 3. That case resets
 * part of the form state synchronously and then launches SetFlagAction in the given coroutine
 * scope.
 */
package app.ppa.service

import androidx.compose.runtime.MutableState

import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.db.ServisPpaWorkOrderLocalEntity
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.service.PpaServiceUpdateRequest

import app.servis.workflow.CardSubmitAction
import app.ppa.PpaFormState
import app.ppa.PpaIdentityDerived
import app.ppa.PpaMeasurementsDerived
import app.ppa.PpaPayloadDerived
import app.servis.ui.ServisActionCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * dto, scope and localRepository are used by both the request and the form branches, so they are
 * plain parameters. Every other field is set by only one constructor.
 */
class ServiceStartAction private constructor(
    private val caseIndex: Int,
    private val dto: ServisMobileCardDto?,
    private val scope: CoroutineScope,
    private val localRepository: ServisLocalRepository,
    private val request: PpaServiceUpdateRequest? = null,
    private val onResult: ((String) -> Unit)? = null,
    private val repository: ServisRepository? = null,
    private val userName: String? = null,
    private val navigator: MutableState<ServisPpaWorkOrderLocalEntity?>? = null,
    private val messenger: MutableState<PpaServiceUpdateRequest?>? = null,
    private val formState: PpaFormState? = null,
    private val identity: PpaIdentityDerived? = null,
    private val actionState: ServisActionCoroutine? = null,
    private val measurements: PpaMeasurementsDerived? = null,
    private val view: CardSubmitAction? = null,
    private val payload: PpaPayloadDerived? = null
) : Function0<Unit> {

    /**
     * Only the index values 0, 1 and 2 fit this constructor. Any other value reaches the form
     * branch, where formState!! throws because this constructor never sets it.
     */
    constructor(
        request: PpaServiceUpdateRequest,
        dto: ServisMobileCardDto?,
        onResult: (String) -> Unit,
        scope: CoroutineScope,
        repository: ServisRepository,
        userName: String,
        localRepository: ServisLocalRepository,
        navigator: MutableState<ServisPpaWorkOrderLocalEntity?>,
        messenger: MutableState<PpaServiceUpdateRequest?>,
        caseIndex: Int
    ) : this(
        caseIndex, dto, scope, localRepository,
        request = request, onResult = onResult, repository = repository, userName = userName,
        navigator = navigator, messenger = messenger
    )

    constructor(
        formState: PpaFormState,
        scope: CoroutineScope,
        identity: PpaIdentityDerived,
        localRepository: ServisLocalRepository,
        dto: ServisMobileCardDto?,
        actionState: ServisActionCoroutine,
        measurements: PpaMeasurementsDerived,
        view: CardSubmitAction,
        payload: PpaPayloadDerived
    ) : this(
        3, dto, scope, localRepository,
        formState = formState, identity = identity, actionState = actionState,
        measurements = measurements, view = view, payload = payload
    )

    override fun invoke() {
        when (caseIndex) {
            // This is the same call as cases 1 and 2, except that the status argument is null and
            // the final flag value is 7680 instead of 6144.
            0 -> ServiceScreenKt.completeRequest(request!!, dto, onResult!!, scope, repository!!, userName!!, localRepository, navigator!!, messenger!!, null, null, null, 7680)
            1 -> ServiceScreenKt.completeRequest(request!!, dto, onResult!!, scope, repository!!, userName!!, localRepository, navigator!!, messenger!!, "SERVISIRAN", null, null, 6144)
            2 -> ServiceScreenKt.completeRequest(request!!, dto, onResult!!, scope, repository!!, userName!!, localRepository, navigator!!, messenger!!, "RASHODOVAN", null, null, 6144)
            else -> {
                // The editor's error and notice are cleared synchronously, so they are already reset
                // when the coroutine is launched.
                val state = formState!!
                state.ispitniPritisak.value = null
                state.updateInput(null)
                // The coroutine runs in the scope supplied at construction, so it ends if that
                // scope is cancelled. invoke returns right after launching and does not wait for
                // the block to finish.
                scope.launch(block = SetFlagAction(state, identity!!, localRepository, dto, actionState!!, measurements!!, view!!, payload!!, null))
            }
        }
    }
}
