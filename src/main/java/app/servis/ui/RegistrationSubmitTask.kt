/*
 * Wraps the registration send as a suspend (CoroutineScope) -> Unit so that it can be launched in
 * a coroutine scope. The task holds the form's states, the session store, the navigator, the
 * server URL and the loading, pending and result states. When invoked, it delegates to
 * MobileRegistrationCoroutine with all of them in constructor order. The completion parameter is
 * accepted but not kept. The file-level suppression covers the casts in invoke, which change only
 * the type arguments of states whose declared types differ from those MobileRegistrationCoroutine
 * takes.
 */
@file:Suppress("UNCHECKED_CAST")

package app.servis.ui

import androidx.compose.runtime.MutableState
import app.servis.workflow.RegistrationSuspendFunction
import com.veltavio.zopservis.data.session.SessionStore
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The registration send that [RegistrationSubmitAction] launches once the form is valid: the body
 * is [MobileRegistrationCoroutine], over the same states in the same order.
 */
internal class RegistrationSubmitTask(
    private val sessionStore: SessionStore,
    private val sessionToken: MutableState<String?>,
    private val errorMessage: MutableState<String>,
    private val accountType: MutableState<String>,
    private val username: MutableState<String>,
    private val password: MutableState<String>,
    private val confirmPassword: MutableState<String>,
    private val fullName: MutableState<String>,
    private val email: MutableState<String>,
    private val phone: MutableState<String>,
    private val authorizedCompany: MutableState<String>,
    private val stateF: MutableState<String?>,
    private val stateG: MutableState<String?>,
    private val stateH: MutableState<String?>,
    private val selectedPermissions: MutableState<List<String>>,
    private val accessReason: MutableState<String>,
    private val stateI: MutableState<String?>,
    private val consentConfirmed: MutableState<Boolean>,
    private val navigator: RegistrationSuspendFunction,
    private val servisUrl: String,
    private val loadingState: MutableState<Boolean>,
    private val pendingState: MutableState<Boolean>,
    private val resultCallback: MutableState<RegistrationSubmissionResult?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Each call passes the same state instances on, so every write made during the send lands in
     * the screen's states. The casts do not check contents, so a value of an unexpected type fails
     * only where it is read.
     */
    override suspend fun invoke(scope: CoroutineScope) = MobileRegistrationCoroutine(
        sessionStore,
        sessionToken as MutableState<Boolean>,
        errorMessage as MutableState<String?>,
        accountType,
        username,
        password,
        confirmPassword,
        fullName,
        email,
        phone,
        authorizedCompany,
        stateF as MutableState<String>,
        stateG as MutableState<String>,
        stateH as MutableState<String>,
        selectedPermissions as MutableState<List<*>>,
        accessReason,
        stateI as MutableState<String>,
        consentConfirmed,
        navigator,
        servisUrl,
        loadingState,
        pendingState as MutableState<AuthMode>,
        resultCallback as MutableState<Boolean>,
    )
}
