/*
 * Bundles four no-argument actions into one function object and picks the branch by kind. The
 * branches validate the server URL and call a compose lambda, launch resetOnClick, clear the test
 * pressure and launch the confirmed card submit, or reset states from a cleared manual equipment
 * template. Each public constructor fixes the kind and stores its arguments positionally in first
 * to seventh, and invoke casts them back. A constructor that does not match its branch therefore
 * fails only with a ClassCastException when invoked.
 */
package app.servis.ui

import androidx.compose.runtime.MutableState
import app.cardui.ServisComposeLambda
import app.forms.ManualEquipmentUiState
import app.forms.clearNonSpecialFields
import app.inspection.ui.validateServerUrl
import app.ppa.PpaFormState
import app.ppa.PpaIdentityDerived
import app.ppa.PpaPayloadDerived
import app.servis.workflow.CardSubmitAction
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.remote.ServerInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Every public constructor funnels into this one, spreading its arguments over first to seventh in
 * the order its branch of invoke reads them. A change to either side must be mirrored on the
 * other.
 */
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
     * Kind 2 stores onConfirm in fifth, onRefresh in sixth and confirmName in seventh, and invoke
     * passes them to the submit call as sixth, seventh, fifth.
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

    constructor(
        input: ServerInitializer,
        serverUrl: MutableState<Any?>,
        serverUrlError: MutableState<Any?>,
        usernameError: MutableState<Any?>,
        passwordError: ServisComposeLambda,
        tabs: MutableState<Any?>,
        callback: MutableState<Any?>,
    ) : this(0, input, serverUrl, serverUrlError, usernameError, passwordError, tabs, callback)

    constructor(
        context: CoroutineScope,
        page: MutableState<Any?>,
        scope: ServisRepository,
        regionQuery: MutableState<Any?>,
        city: MutableState<Any?>,
        street: MutableState<Any?>,
        onOblastAdd: (Any?) -> Unit,
    ) : this(1, context, page, regionQuery, city, onOblastAdd, street, scope)

    constructor(
        animateToCardsPadding: MutableState<*>,
        navController: MutableState<*>,
        navigateSafely: MutableState<*>,
        handleInAppBack: MutableState<*>,
        pendingNotificationScreenHandled: MutableState<*>,
        syncRunning: MutableState<*>,
        queueDebounceKey: MutableState<*>,
    ) : this(3, syncRunning, animateToCardsPadding, navController, navigateSafely, queueDebounceKey, handleInAppBack, pendingNotificationScreenHandled)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Any kind other than 0, 1 or 2 runs the last branch, and only the MutableState
        // constructor sets kind 3. That branch does nothing when the animateToCardsPadding value
        // is null.
        when (kind) {
            // The lambda is called only with a validated base URL, the tabs value trimmed and
            // lowercased, and the callback value unchanged. For example, " Admin " becomes
            // "admin".
            0 -> {
                val baseUrl = (first as ServerInitializer).validateServerUrl(
                    second as MutableState<Any?>,
                    third as MutableState<Any?>,
                    fourth as MutableState<Any?>,
                )
                if (baseUrl != null) {
                    (fifth as ServisComposeLambda)(
                        baseUrl,
                        ((sixth as MutableState<Any?>).value as String).trim().lowercase(),
                        (seventh as MutableState<Any?>).value as String,
                    )
                }
            }
            // resetOnClick runs in a coroutine launched on the stored scope, so it may suspend
            // while the click handler has already returned.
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
                // The test pressure is cleared synchronously before the launch, so it is already
                // null when the submit coroutine starts.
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
            else -> {
                ((second as MutableState<Any?>).value as ManualEquipmentUiState?)?.let { manualEquipment ->
                    val cleared = clearNonSpecialFields(manualEquipment)
                    (third as MutableState<Any?>).value = cleared
                    (fourth as MutableState<Any?>).value = cleared.name
                    (sixth as MutableState<Any?>).value = cleared.code
                    (seventh as MutableState<Any?>).value = cleared.description
                    (first as MutableState<Any?>).value = cleared.note
                    (fifth as MutableState<Any?>).value = null
                }
            }
        }
    }
}

// The location levels of the template as kind 3 reads them: celina, pogon, objekat and place.
private val ManualEquipmentUiState.name: String get() = celinaNaziv
/**
 * In kind 3, the cleared template goes to navController, its celina name to navigateSafely, the
 * pogon name to handleInAppBack, the objekat name to pendingNotificationScreenHandled and the
 * place to syncRunning, and queueDebounceKey is set to null.
 */
private val ManualEquipmentUiState.code: String get() = pogonNaziv
private val ManualEquipmentUiState.description: String get() = objekatNaziv
private val ManualEquipmentUiState.note: String get() = lokacija
