/*
 * Starts one of two background service tasks in the given coroutine scope when invoked, for
 * example as a click handler. Each public constructor sets the mode and packs its arguments into
 * generic slots, and invoke casts them back in the same order. Each call launches a new coroutine
 * and returns at once without waiting for it.
 */
package servis.ui

import app.servis.ui.ServisFlowContinuation
import app.servis.ui.ServisTaskCoroutine
import androidx.compose.runtime.MutableState
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import app.ppa.PpaFormState
import app.ppa.PpaIdentityDerived
import app.ppa.PpaPayloadDerived
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.servis.workflow.CardSubmitAction

/**
 * Launches a service coroutine in [scope]; [mode] selects the task:
 * 0 - repository flow, otherwise - form task after clearing the test pressure.
 */
@Suppress("UNCHECKED_CAST")
class ServisLaunchAction private constructor(
    val mode: Int,
    val firstValue: Any?,
    val scope: CoroutineScope,
    val localRepository: ServisLocalRepository,
    val secondValue: Any?,
    val thirdValue: Any?,
    val fourthValue: Any?,
    val fifthValue: Any?,
    val state: MutableState<Any?>
) : Function0<Unit> {

    constructor(
        formState: PpaFormState,
        scope: CoroutineScope,
        localRepository: ServisLocalRepository,
        card: ServisMobileCardDto,
        identity: PpaIdentityDerived,
        submitAction: CardSubmitAction,
        payload: PpaPayloadDerived,
        state: MutableState<Any?>
    ) : this(1, formState, scope, localRepository, card, identity, submitAction, payload, state)

    /**
     * Mode 0 slots: onResult to firstValue, secondState to secondValue, thirdState to thirdValue,
     * repository to fourthValue and text to fifthValue.
     */
    constructor(
        scope: CoroutineScope,
        onResult: Function1<*, *>,
        state: MutableState<Any?>,
        repository: ServisRepository,
        localRepository: ServisLocalRepository,
        secondState: MutableState<Any?>,
        text: String,
        thirdState: MutableState<Any?>
    ) : this(0, onResult, scope, localRepository, secondState, thirdState, repository, text, state)

    override fun invoke() {
        when (mode) {
            0 -> {
                val onResult = firstValue as Function1<*, *>
                val repository = fourthValue as ServisRepository
                val secondState = secondValue as MutableState<Any?>
                val text = fifthValue as String
                val thirdState = thirdValue as MutableState<Any?>
                // The continuation is built fresh on every call, so repeated invocations run
                // independent repository flows in parallel.
                val task = ServisFlowContinuation(onResult, state, repository, localRepository, secondState, text, thirdState, null)
                scope.launch(block = task)
            }
            else -> {
                val formState = firstValue as PpaFormState
                // The test pressure is cleared on the calling thread before the task is launched,
                // so the task never sees the earlier value.
                formState.setIspitniPritisak(null)
                val card = secondValue as ServisMobileCardDto
                val identity = thirdValue as PpaIdentityDerived
                val submitAction = fourthValue as CardSubmitAction
                val payload = fifthValue as PpaPayloadDerived
                val task = ServisTaskCoroutine(formState, localRepository, card, identity, submitAction, payload, state, null)
                // The coroutine is tied to scope, so cancelling that scope also cancels the form
                // task.
                scope.launch(block = task)
            }
        }
    }
}
