package app.servis.ui

// Kinds 1 and 2 of ServisCallbackC (app/servis/ui/ServisCallbackC.kt), parked out of the class: they
// call names no file holds (resetOnClick, submitConfirmedCardWorkflow) and nothing constructs them.

import androidx.compose.runtime.MutableState
import app.ppa.PpaFormState
import app.ppa.PpaIdentityDerived
import app.ppa.PpaPayloadDerived
import app.servis.workflow.CardSubmitAction
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ServisCallbackC private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
    private val seventh: Any?,
) : () -> Unit {
    /**
     * kind 2. onConfirm goes to fifth, onRefresh to sixth and confirmName to seventh.
     */
    constructor(
        state: PpaFormState,
        scope: CoroutineScope,
        workflow: ServisLocalRepository,
        assetState: ServisMobileCardDto,
        onRefresh: PpaIdentityDerived,
        confirmName: CardSubmitAction,
        onConfirm: PpaPayloadDerived,
    ) : this(2, state, scope, workflow, assetState, onConfirm, onRefresh, confirmName)

    /**
     * kind 1. scope is stored last (seventh), and onOblastAdd comes before street.
     */
    constructor(
        context: CoroutineScope,
        page: MutableState<Any?>,
        scope: ServisRepository,
        regionQuery: MutableState<Any?>,
        city: MutableState<Any?>,
        street: MutableState<Any?>,
        onOblastAdd: (Any?) -> Unit,
    ) : this(1, context, page, regionQuery, city, onOblastAdd, street, scope)


    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            // The reset runs inside the coroutine, so invoke returns before it finishes.
            1 -> (first as CoroutineScope).launch {
                (second as MutableState<Any?>).resetOnClick(
                    seventh as ServisRepository,
                    third as MutableState<Any?>,
                    fourth as MutableState<Any?>,
                    sixth as MutableState<Any?>,
                    fifth as (Any?) -> Unit,
                )
            }
            2 -> {
                val formState = first as PpaFormState
                // Cleared synchronously, before the submit coroutine is launched.
                formState.setIspitniPritisak(null)
                (second as CoroutineScope).launch {
                    (third as ServisLocalRepository).submitConfirmedCardWorkflow(
                        formState,
                        fourth as ServisMobileCardDto,
                        sixth as PpaIdentityDerived,
                        seventh as CardSubmitAction,
                        fifth as PpaPayloadDerived,
                    )
                }
            }
        }
    }
}
