/*
 * Checks the registration form field by field and starts the submission as a coroutine only when
 * every check passes. A server URL is resolved first, and then the checks run in a fixed order.
 * The first check that fails hands false for loadingState to setFlagValue, writes one message to
 * errorMessage and returns, so the user sees one problem at a time. Checks for name, contact,
 * company, permissions and reason apply only when accountType is NOVO_LICE. On success, all form
 * states go to a RegistrationSubmitTask launched in scope, and invoke returns at once.
 */
package app.servis.ui

import androidx.compose.runtime.MutableState
import app.inspection.ui.setFlagValue
import app.inspection.ui.validateServerUrl
import app.servis.workflow.RegistrationSuspendFunction
import com.veltavio.zopservis.data.remote.ServerInitializer
import com.veltavio.zopservis.data.session.SessionStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.regex.Pattern

/**
 * Validates the registration form and, when every check passes, launches the submission.
 */
internal class RegistrationSubmitAction(
    private val scope: CoroutineScope,
    private val initializer: ServerInitializer,
    private val sessionToken: MutableState<String?>,
    private val deviceInfo: MutableState<String?>,
    private val localeInfo: MutableState<String?>,
    private val accountType: MutableState<String>,
    private val username: MutableState<String>,
    private val loadingState: MutableState<Boolean>,
    private val errorMessage: MutableState<String>,
    private val password: MutableState<String>,
    private val confirmPassword: MutableState<String>,
    private val fullName: MutableState<String>,
    private val email: MutableState<String>,
    private val phone: MutableState<String>,
    private val authorizedCompany: MutableState<String>,
    private val selectedPermissions: MutableState<List<String>>,
    private val accessReason: MutableState<String>,
    private val consentConfirmed: MutableState<Boolean>,
    private val sessionStore: SessionStore,
    private val tokenState: MutableState<String?>,
    private val stateF: MutableState<String?>,
    private val stateG: MutableState<String?>,
    private val stateH: MutableState<String?>,
    private val stateI: MutableState<String?>,
    private val navigator: RegistrationSuspendFunction,
    private val pendingState: MutableState<Boolean>,
    private val resultCallback: MutableState<RegistrationSubmissionResult?>,
) : Function0<Unit> {

    override fun invoke() {
        // A null result from validateServerUrl ends the call before any field is checked, with no
        // message written here; otherwise the returned URL is passed on to the task.
        val servisUrl = validateServerUrl(
            initializer = initializer,
            sessionToken = sessionToken,
            deviceInfo = deviceInfo,
            localeInfo = localeInfo,
        ) ?: return
        val needsServisRegistration = accountType.value == "NOVO_LICE"
        // After trimming and lowercasing, the username must be two or more dot-separated runs of
        // a-z or 0-9. For example, " Marko.Petrovic " becomes "marko.petrovic" and passes, while
        // "marko", "marko." and "marko..p" fail, as do letters with diacritics.
        if (username.value.isBlank() || !Pattern.compile("[a-z0-9]+(?:\\.[a-z0-9]+)+").matcher(username.value.trim().lowercase(Locale.ROOT)).matches()) {
            setFlagValue(loadingState, false)
            errorMessage.value = "Unesi korisničko ime u obliku ime.prezime."
            return
        } else if (password.value.length < 8) {
            setFlagValue(loadingState, false)
            errorMessage.value = "Lozinka mora imati najmanje 8 znakova."
            return
        } else if (password.value.none { it.isLetter() } || password.value.none { it.isDigit() }) {
            setFlagValue(loadingState, false)
            errorMessage.value = "Lozinka mora sadržati najmanje jedno slovo i jedan broj."
            return
        } else if (password.value != confirmPassword.value) {
            setFlagValue(loadingState, false)
            errorMessage.value = "Lozinka i potvrda lozinke nisu iste."
            return
        } else if (needsServisRegistration && fullName.value.isBlank()) {
            setFlagValue(loadingState, false)
            errorMessage.value = "Unesi ime i prezime."
            return
        } else if (needsServisRegistration && email.value.isBlank() && phone.value.isBlank()) {
            setFlagValue(loadingState, false)
            errorMessage.value = "Unesi najmanje e-mail ili telefon."
            return
        } else if (needsServisRegistration && authorizedCompany.value.isBlank()) {
            setFlagValue(loadingState, false)
            errorMessage.value = "Izaberi ovlašćeno pravno lice."
            return
        } else if (needsServisRegistration && selectedPermissions.value.isEmpty()) {
            setFlagValue(loadingState, false)
            errorMessage.value = "Izaberi najmanje jedno traženo ovlašćenje."
            return
        } else if (needsServisRegistration && accessReason.value.isBlank()) {
            setFlagValue(loadingState, false)
            errorMessage.value = "Izaberi razlog pristupa."
            return
        } else {
            // Consent is required for every account type and is checked only after all
            // type-specific checks have passed.
            if (!consentConfirmed.value) {
                setFlagValue(loadingState, false)
                errorMessage.value = "Potvrdi tačnost podataka i proveru identiteta."
                return
            }
            // The states are passed as state objects rather than as their current values, together
            // with the URL resolved above; the final positional argument is null.
            var submitTask = RegistrationSubmitTask(
                sessionStore = sessionStore,
                sessionToken = tokenState,
                errorMessage = errorMessage,
                accountType = accountType,
                username = username,
                password = password,
                confirmPassword = confirmPassword,
                fullName = fullName,
                email = email,
                phone = phone,
                authorizedCompany = authorizedCompany,
                stateF = stateF,
                stateG = stateG,
                stateH = stateH,
                selectedPermissions = selectedPermissions,
                accessReason = accessReason,
                stateI = stateI,
                consentConfirmed = consentConfirmed,
                navigator = navigator,
                servisUrl = servisUrl,
                loadingState = loadingState,
                pendingState = pendingState,
                resultCallback = resultCallback,
                null,
            )
            // launch returns immediately and the task runs inside scope, so it is cancelled if
            // scope is cancelled.
            scope.launch(block = submitTask)
            return
        }
    }
}
