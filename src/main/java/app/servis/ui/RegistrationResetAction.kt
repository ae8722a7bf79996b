/*
 * Returns the registration screen to login mode and resets the form in a single call that can be
 * passed as a plain () -> Unit callback. The username and both password fields are handled here,
 * twelve other form states go to resetFields, and the stored submission result is cleared last.
 */
package app.servis.ui

import androidx.compose.runtime.MutableState
import app.inspection.ui.resetFields

/**
 * Clears the registration form and switches back to the login mode.
 */
internal class RegistrationResetAction(
    private val screenState: MutableState<AuthMode>,
    private val usernameState: MutableState<String?>,
    private val passwordState: MutableState<String?>,
    private val confirmState: MutableState<String?>,
    private val emailState: MutableState<String?>,
    private val phoneState: MutableState<String?>,
    private val stateR: MutableState<String?>,
    private val permissionState: MutableState<String?>,
    private val reasonState: MutableState<String?>,
    private val consentState: MutableState<Boolean?>,
    private val errorState: MutableState<Boolean?>,
    private val fullNameState: MutableState<String?>,
    private val stateX: MutableState<String?>,
    private val stateY: MutableState<String?>,
    private val stateZ: MutableState<String?>,
    private val stateA0: MutableState<Any>,
    private val resultState: MutableState<Any?>,
) : Function0<Unit> {

    override fun invoke() {
        screenState.value = AuthMode.LOGIN
        // The username is written back unchanged so it stays filled in for login, while the
        // password and confirmation are emptied.
        usernameState.value = usernameState.value
        passwordState.value = ""
        confirmState.value = ""
        // The twelve states are passed positionally in this fixed order, so the order must match
        // the parameter order of resetFields.
        resetFields(
            emailState,
            phoneState,
            stateR,
            permissionState,
            reasonState,
            consentState,
            errorState,
            fullNameState,
            stateX,
            stateY,
            stateZ,
            stateA0,
        )
        // Clearing the result last means no outcome of an earlier submission remains on the reset
        // screen.
        resultState.value = null
        return
    }
}
