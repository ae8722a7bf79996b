/*
 * Lets callers that hold Compose states with looser or unrelated type arguments reach the typed
 * registration helpers, by unchecked casts of each state. The casts check nothing at run time,
 * because generics are erased. A state holding the wrong value type fails only later, when a value
 * is read as String, Boolean or a list. In validateServerUrlNamed the roles come from position,
 * not from names: sessionToken feeds baseUrl, deviceInfo feeds isBusy and localeInfo feeds error.
 * The file-level suppression silences the cast and unused-parameter warnings.
 */
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package app.inspection.ui

import androidx.compose.runtime.MutableState
import com.veltavio.zopservis.data.MobileRegistrationOptionsDto
import com.veltavio.zopservis.data.remote.ServerInitializer
import kotlinx.coroutines.CoroutineScope
import app.servis.ui.ServerSetupCoroutine
import app.servis.ui.SyncCoroutine
import ma.c0_2

/** The login screen readied for the saved server address: [SyncCoroutine] body 2 ([ServerSetupCoroutine]) launched in [scope]. */
fun loadRegistrationOptions(
    scope: CoroutineScope,
    initializer: ServerInitializer,
    optionsLoading: MutableState<Boolean>,
    registrationOptions: MutableState<MobileRegistrationOptionsDto?>,
    baseUrl: MutableState<String>,
    serverReady: MutableState<Boolean>,
) {
    // The same scope is passed both to c0_2.p and into the SyncCoroutine, which receives all four
    // states, so their loading, options, address and readiness values are written by that
    // coroutine.
    c0_2.p(scope, null, SyncCoroutine(scope, initializer, optionsLoading, registrationOptions, baseUrl, serverReady, null), 3)
}

/** [validateServerUrl] called on the initializer, with the states held untyped. */
@JvmName("validateServerUrlOn")
fun ServerInitializer.validateServerUrl(baseUrl: MutableState<Any?>, isBusy: MutableState<Any?>, error: MutableState<Any?>): String? =
    validateServerUrl(this, baseUrl as MutableState<String>, isBusy as MutableState<Boolean>, error as MutableState<String>)

/** [validateServerUrl] under the argument names the registration submit uses. */
@JvmName("validateServerUrlNamed")
fun validateServerUrl(
    initializer: ServerInitializer,
    sessionToken: MutableState<String?>,
    deviceInfo: MutableState<String?>,
    localeInfo: MutableState<String?>,
): String? = validateServerUrl(
    initializer,
    baseUrl = sessionToken as MutableState<String>,
    isBusy = deviceInfo as MutableState<Boolean>,
    error = localeInfo as MutableState<String>,
)

/** [resetRegistrationFields], for callers that hold the states with other type arguments. */
fun resetFields(
    fullName: MutableState<*>,
    email: MutableState<*>,
    phone: MutableState<*>,
    authorizedEntity: MutableState<*>,
    authorizedPerson: MutableState<*>,
    roleTitle: MutableState<*>,
    department: MutableState<*>,
    requestedProfiles: MutableState<*>,
    options: MutableState<*>,
    accessReason: MutableState<*>,
    notes: MutableState<*>,
    termsAccepted: MutableState<*>,
) = resetRegistrationFields(
    fullName as MutableState<String>,
    email as MutableState<String>,
    phone as MutableState<String>,
    authorizedEntity as MutableState<String>,
    authorizedPerson as MutableState<String>,
    roleTitle as MutableState<String>,
    department as MutableState<String>,
    requestedProfiles as MutableState<List<String>>,
    options as MutableState<MobileRegistrationOptionsDto?>,
    accessReason as MutableState<String>,
    notes as MutableState<String>,
    termsAccepted as MutableState<Boolean>,
)

/** Sets a flag state. */
fun setFlagValue(state: MutableState<Boolean>, value: Boolean) {
    // Both setFlagValue forms end here, so each write goes straight into the shared state and
    // recomposes its readers.
    state.value = value
}

/** Sets this flag state. */
@JvmName("setFlagValueOn")
fun MutableState<Boolean>.setFlagValue(value: Boolean) = setFlagValue(this, value)
