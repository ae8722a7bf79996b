package app.servis.ui

import androidx.compose.runtime.MutableState
import app.cardui.ServisComposeLambda
import app.forms.ManualEquipmentUiState
import app.forms.clearNonSpecialFields
import app.inspection.ui.validateServerUrl
import com.veltavio.zopservis.data.remote.ServerInitializer

/**
 * Zero-argument callback whose public constructors fix kind and the slot layout. Slots do not
 * follow constructor parameter order, so invoke reads each value by slot, not by position.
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
     * kind 0. Parameters map to slots in order.
     */
    constructor(
        input: ServerInitializer,
        serverUrl: MutableState<Any?>,
        serverUrlError: MutableState<Any?>,
        usernameError: MutableState<Any?>,
        passwordError: ServisComposeLambda,
        tabs: MutableState<Any?>,
        callback: MutableState<Any?>,
    ) : this(0, input, serverUrl, serverUrlError, usernameError, passwordError, tabs, callback)

    /**
     * kind 3, handled by the else branch. syncRunning is stored in first, and every other state
     * moves one slot later.
     */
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
        when (kind) {
            0 -> {
                val baseUrl = (first as ServerInitializer).validateServerUrl(
                    second as MutableState<Any?>,
                    third as MutableState<Any?>,
                    fourth as MutableState<Any?>,
                )
                // A null result means validation failed and nothing is called. Otherwise the sixth
                // value is trimmed and lowercased (" User1 " becomes "user1"), while the seventh
                // is passed unchanged.
                if (baseUrl != null) {
                    (fifth as ServisComposeLambda)(
                        baseUrl,
                        ((sixth as MutableState<Any?>).value as String).trim().lowercase(),
                        (seventh as MutableState<Any?>).value as String,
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
private val ManualEquipmentUiState.code: String get() = pogonNaziv
private val ManualEquipmentUiState.description: String get() = objekatNaziv
private val ManualEquipmentUiState.note: String get() = lokacija
