/*
 * Entry points for the login and registration screen, over the MutableStates the screen owns. Most
 * functions cast those states to the type arguments of the matching action class, then build that
 * action and invoke it at once. The file-level suppression covers these casts.
 * selectRegistrationType and connectToServer work on the states directly: the first switches the
 * kind of request and clears the new-person fields, and the second asks the ServerInitializer for
 * a reachable server and writes the outcome back. The actions read and write these states in
 * place, so they must be the instances the screen observes.
 */
@file:Suppress("UNCHECKED_CAST")

package app.servis.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.inspection.ui.resetRegistrationFields
import app.inspection.ui.validateServerUrl
import app.servis.workflow.RegistrationSuspendFunction
import com.veltavio.zopservis.data.MobileRegistrationOptionsDto
import com.veltavio.zopservis.data.remote.ServerInitializer
import com.veltavio.zopservis.data.session.SessionStore
import kotlinx.coroutines.CoroutineScope

// The actions of the login screen (RegistrationScreenKt), each over the states the screen owns.

/**
 * Signs in at the checked server address with the typed user name (trimmed, lower case) and
 * password: [ServisCallbackC] kind 0.
 */
fun startLogin(
    serverInitializer: ServerInitializer,
    serverUrl: MutableState<String>,
    serverReady: MutableState<Boolean>,
    serverMessage: MutableState<String?>,
    loginSupport: b1.f1_2,
    username: MutableState<String>,
    password: MutableState<String>,
) {
    // The callback is built and invoked in one expression. Its arguments follow the constructor
    // order, with loginSupport between the server states and the credentials. The generic cast
    // accepts any state, so swapping two String states here would still compile.
    ServisCallbackC(serverInitializer, serverUrl.cast(), serverReady.cast(), serverMessage.cast(), loginSupport, username.cast(), password.cast())()
}

/** Switches to the registration form and loads its choices ([LoginRegisterAction]). */
fun openRegistration(
    mode: MutableState<AuthMode>,
    username: MutableState<String>,
    password: MutableState<String>,
    passwordConfirmation: MutableState<String>,
    statusMessage: MutableState<String?>,
    scope: CoroutineScope,
    serverInitializer: ServerInitializer,
    serverUrl: MutableState<String>,
    serverReady: MutableState<Boolean>,
    serverMessage: MutableState<String?>,
    optionsLoading: MutableState<Boolean>,
    optionsSupport: b1.h0_2,
    registrationOptions: MutableState<MobileRegistrationOptionsDto?>,
    registrationType: MutableState<String>,
    accessReason: MutableState<String>,
    statusOk: MutableState<Boolean>,
) = LoginRegisterAction(
    mode.cast(), username.cast(), password.cast(), passwordConfirmation.cast(), statusMessage.cast(),
    scope, serverInitializer, serverUrl.cast(), serverReady.cast(), serverMessage.cast(),
    optionsLoading.cast(), optionsSupport, registrationOptions.cast(), registrationType.cast(),
    accessReason.cast(), statusOk.cast(),
)()

/** Checks the registration form and sends it ([RegistrationSubmitAction]). */
internal fun submitRegistration(
    scope: CoroutineScope,
    serverInitializer: ServerInitializer,
    serverUrl: MutableState<String>,
    serverReady: MutableState<Boolean>,
    serverMessage: MutableState<String?>,
    registrationType: MutableState<String>,
    username: MutableState<String>,
    statusOk: MutableState<Boolean>,
    statusMessage: MutableState<String?>,
    password: MutableState<String>,
    passwordConfirmation: MutableState<String>,
    fullName: MutableState<String>,
    email: MutableState<String>,
    phone: MutableState<String>,
    authorizedEntity: MutableState<String>,
    requestedProfiles: MutableState<List<String>>,
    accessReason: MutableState<String>,
    termsAccepted: MutableState<Boolean>,
    sessionStore: SessionStore,
    loading: MutableState<Boolean>,
    authorizedPerson: MutableState<String>,
    roleTitle: MutableState<String>,
    department: MutableState<String>,
    notes: MutableState<String>,
    submitSupport: m8.m0_2,
    mode: MutableState<AuthMode>,
    registrationOptions: MutableState<MobileRegistrationOptionsDto?>,
) = RegistrationSubmitAction(
    scope, serverInitializer, serverUrl.cast(), serverReady.cast(), serverMessage.cast(), registrationType,
    username, statusOk, statusMessage.cast(), password, passwordConfirmation, fullName, email, phone,
    authorizedEntity, requestedProfiles, accessReason, termsAccepted, sessionStore, loading.cast(),
    authorizedPerson.cast(), roleTitle.cast(), department.cast(), notes.cast(), submitSupport,
    mode.cast(), registrationOptions,
)()

/** Leaves the registration form for the sign-in ([RegistrationResetAction]). */
internal fun backToLogin(
    mode: MutableState<AuthMode>,
    username: MutableState<String>,
    password: MutableState<String>,
    passwordConfirmation: MutableState<String>,
    fullName: MutableState<String>,
    email: MutableState<String>,
    phone: MutableState<String>,
    authorizedEntity: MutableState<String>,
    authorizedPerson: MutableState<String>,
    roleTitle: MutableState<String>,
    department: MutableState<String>,
    requestedProfiles: MutableState<List<String>>,
    registrationOptions: MutableState<MobileRegistrationOptionsDto?>,
    accessReason: MutableState<String>,
    notes: MutableState<String>,
    termsAccepted: MutableState<Boolean>,
    statusMessage: MutableState<String?>,
) = RegistrationResetAction(
    mode, username.cast(), password.cast(), passwordConfirmation.cast(), fullName.cast(), email.cast(),
    phone.cast(), authorizedEntity.cast(), authorizedPerson.cast(), roleTitle.cast(), department.cast(),
    requestedProfiles.cast(), registrationOptions.cast(), accessReason.cast(), notes.cast(),
    termsAccepted.cast(), statusMessage.cast(),
)()

/** Takes the chosen kind of request; the new-person fields start empty again. */
fun selectRegistrationType(
    type: String,
    registrationType: MutableState<String>,
    fullName: MutableState<String>,
    email: MutableState<String>,
    phone: MutableState<String>,
    authorizedEntity: MutableState<String>,
    authorizedPerson: MutableState<String>,
    roleTitle: MutableState<String>,
    department: MutableState<String>,
    requestedProfiles: MutableState<List<String>>,
    registrationOptions: MutableState<MobileRegistrationOptionsDto?>,
    accessReason: MutableState<String>,
    notes: MutableState<String>,
    termsAccepted: MutableState<Boolean>,
    statusMessage: MutableState<String?>,
) {
    // The type is stored and the fields are cleared even when the same kind is chosen again;
    // nothing checks that the kind changed.
    registrationType.value = type
    // Twelve new-person states are reset, including registrationOptions and termsAccepted.
    // registrationType is not passed, so the kind just chosen is kept.
    resetRegistrationFields(
        fullName, email, phone, authorizedEntity, authorizedPerson, roleTitle, department, requestedProfiles,
        registrationOptions, accessReason, notes, termsAccepted,
    )
    // Any earlier status text is cleared, so a message from before the switch is not shown with
    // the new kind.
    statusMessage.value = null
}

/** The connection card of the login screen ([AutoConnectionCardContent]). */
@Composable
fun ColumnScope.ServisConnectionContent(
    serverChecking: MutableState<Boolean>,
    loading: MutableState<Boolean>,
    scope: CoroutineScope,
    serverInitializer: ServerInitializer,
    serverMessage: MutableState<String?>,
    serverUrl: MutableState<String>,
    serverReady: MutableState<Boolean>,
) = AutoConnectionCardContent(
    serverChecking, loading, scope, serverInitializer, serverMessage, serverUrl as MutableState<String?>, serverReady,
)

/**
 * Looks for the approved server from [endpoint]; the outcome is shown as [message], in the "ok"
 * tone ([messageOk]) only when a server was found.
 */
suspend fun connectToServer(
    initializer: ServerInitializer,
    checking: MutableState<Boolean>,
    message: MutableState<String?>,
    endpoint: MutableState<String?>,
    messageOk: MutableState<Boolean>,
) {
    // The flag is raised before the suspend lookup and lowered after the result states are
    // written, so they are filled in by the time it drops.
    checking.value = true
    // The current endpoint, which may be null, is handed to the initializer as the address to
    // start from.
    val result = initializer.findAndSaveReachableServer(endpoint.value)
    // The endpoint is replaced only when a server URL comes back; with a null serverUrl the typed
    // address stays unchanged.
    result.serverUrl?.let { endpoint.value = it }
    // The message is written on every outcome, so a failure text replaces an earlier success text.
    message.value = result.message
    // The tone follows isConnected, so the message shows as "ok" only for a connected result.
    messageOk.value = result.isConnected
    checking.value = false
}

/** The result of a registration: the state of the registration choices it starts over from. */
typealias RegistrationSubmissionResult = MobileRegistrationOptionsDto

/**
 * The cast changes only the type argument and returns the same state instance. A value of the
 * wrong type fails only where it is later read as that type.
 */
private fun <R> MutableState<*>.cast(): MutableState<R> = this as MutableState<R>

/** The phone's device id, sent with a registration. */
fun SessionStore.getDeviceId(): String = deviceId
