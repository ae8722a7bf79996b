/*
 * Puts the auth screen into register mode and clears the login fields. Then, only when
 * validateServerUrl yields a base URL from the server URL state, it launches
 * ServisFlowContinuation on the given scope with that URL and the other holders. Being a
 * no-argument function object, it can be passed wherever a click handler is expected.
 */
package app.servis.ui

import androidx.compose.runtime.MutableState
import app.cardui.ServisSuspendLambda
import app.inspection.ui.validateServerUrl
import com.veltavio.zopservis.data.remote.ServerInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoginRegisterAction(
    private val authMode: MutableState<Any?>,
    ignoredState: MutableState<Any?>,
    private val loginUsername: MutableState<Any?>,
    private val loginPassword: MutableState<Any?>,
    private val loginError: MutableState<Any?>,
    private val scope: CoroutineScope,
    private val serverClient: ServerInitializer,
    private val settingsServerUrl: MutableState<Any?>,
    private val settingsServerUrlError: MutableState<Any?>,
    private val registerUsername: MutableState<Any?>,
    private val onLogin: MutableState<Any?>,
    private val onAuthModeVersion: ServisSuspendLambda,
    private val onLocalEditingChange: MutableState<Any?>,
    private val onLocalEntityEditingChange: MutableState<Any?>,
    private val onAuthenticationSuccess: MutableState<Any?>,
    private val onAuthenticationMessage: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        // The mode switch and the clearing happen before validation, so they take effect even when
        // the URL is rejected and no coroutine starts.
        authMode.value = AuthMode.REGISTER
        loginUsername.value = ""
        loginPassword.value = ""
        loginError.value = null
        // A null result skips the let, so nothing is launched.
        serverClient.validateServerUrl(
            settingsServerUrl,
            settingsServerUrlError,
            registerUsername,
        )?.let { validBaseUrl ->
            scope.launch(
                block = ServisFlowContinuation(
                    onLogin,
                    loginError,
                    onAuthModeVersion,
                    validBaseUrl,
                    onLocalEditingChange,
                    onLocalEntityEditingChange,
                    onAuthenticationSuccess,
                    onAuthenticationMessage,
                ),
            )
        }
    }
}
