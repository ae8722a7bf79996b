@file:Suppress("UNCHECKED_CAST")

package app.servis.ui

import androidx.compose.runtime.MutableState
import app.cardui.ServisSuspendLambda
import com.veltavio.zopservis.data.MobileRegistrationOptionsDto
import com.veltavio.zopservis.data.RegistrationOptionDto
import kotlinx.coroutines.CoroutineScope

/**
 * The app's merged continuation bodies, launched as coroutines.
 * Registration choices (from [LoginRegisterAction]): loads the choices the server at [baseUrl]
 * offers into the registration form; a refusal is shown as the form's message.
 */
class ServisFlowContinuation(
    private val optionsLoading: MutableState<Any?>,
    private val statusMessage: MutableState<Any?>,
    private val optionsLoader: ServisSuspendLambda,
    private val baseUrl: String,
    private val registrationOptions: MutableState<Any?>,
    private val registrationType: MutableState<Any?>,
    private val accessReason: MutableState<Any?>,
    private val statusOk: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        optionsLoading.value = true
        runCatching { optionsLoader.registrationOptions(baseUrl) }
            .onSuccess { options ->
                registrationOptions.value = options
                // The kind of request stays when the server offers it, else the first offered.
                val types: List<RegistrationOptionDto> = options.registrationTypes
                if (types.isNotEmpty() && types.none { it.code == registrationType.value }) registrationType.value = types.first().code
                accessReason.value = options.accessReasons.firstOrNull()?.code ?: ""
            }
            .onFailure { error ->
                statusOk.value = false
                statusMessage.value = error.message
            }
        optionsLoading.value = false
    }
}

