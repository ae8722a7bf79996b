@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package app.servis.ui

import androidx.compose.runtime.MutableState
import com.veltavio.zopservis.data.remote.ServerInitializer
import kotlinx.coroutines.CoroutineScope

/**
 * The login screen readied for the saved server address ([SyncCoroutine] body 2 launches it): a
 * valid address (the check of `validateServerUrl`) turns the sign-in and registration buttons on,
 * an invalid one leaves them off. No network is used; the registration choices load when
 * registration opens.
 */
class ServerSetupCoroutine(
    private val initializer: ServerInitializer,
    optionsLoading: MutableState<*>,
    registrationOptions: MutableState<*>,
    private val baseUrl: MutableState<*>,
    private val serverReady: MutableState<*>,
    completion: Any?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val baseUrl = baseUrl as MutableState<String>
        val normalized = initializer.normalizeBaseUrl(baseUrl.value)
        if (normalized.isNotBlank()) baseUrl.value = normalized
        (serverReady as MutableState<Boolean>).value = normalized.isNotBlank()
    }
}
