/*
 * Runs one mobile registration request from Compose form state. It marks loading, builds a
 * MobileRegistrationRequestDto from the field states and sends it through registrationApi at
 * registrationPath. On success it switches the UI to login and clears the form; on failure it
 * shows the error. isLoading is reset on both paths because the call is wrapped in runCatching.
 */
package app.servis.ui

import androidx.compose.runtime.MutableState
import app.inspection.ui.resetFields
import app.inspection.ui.setFlagValue
import app.servis.workflow.RegistrationSuspendFunction
import com.veltavio.zopservis.data.MobileRegistrationRequestDto
import com.veltavio.zopservis.data.session.SessionStore

internal suspend fun MobileRegistrationCoroutine(
    sessionStore: SessionStore,
    isLoading: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    username: MutableState<String>,
    email: MutableState<String>,
    password: MutableState<String>,
    confirmPassword: MutableState<String>,
    phone: MutableState<String>,
    address: MutableState<String>,
    city: MutableState<String>,
    postalCode: MutableState<String>,
    country: MutableState<String>,
    company: MutableState<String>,
    taxId: MutableState<String>,
    services: MutableState<List<*>>,
    referralCode: MutableState<String>,
    notes: MutableState<String>,
    acceptedTerms: MutableState<Boolean>,
    registrationApi: RegistrationSuspendFunction,
    registrationPath: String,
    showLoginDialog: MutableState<Boolean>,
    authMode: MutableState<AuthMode>,
    registrationDone: MutableState<Boolean>
) {
    isLoading.value = true
    // Cleared first so that an error from an earlier attempt is not left showing during this one.
    errorMessage.value = null
    // Optional text fields become null when blank, and a value made only of spaces also maps to
    // null; services keeps only its String elements.
    val request = MobileRegistrationRequestDto(
        registrationType = username.value,
        username = email.value.trim().lowercase(),
        password = password.value,
        confirmPassword = confirmPassword.value,
        deviceId = sessionStore.getDeviceId(),
        fullName = phone.value.trim().ifBlank { null },
        email = address.value.trim().ifBlank { null },
        phone = city.value.trim().ifBlank { null },
        authorizedEntityId = postalCode.value.ifBlank { null },
        jobTitle = country.value.trim().ifBlank { null },
        certificateNumber = company.value.trim().ifBlank { null },
        licenseNumber = taxId.value.trim().ifBlank { null },
        authorizationCodes = services.value.filterIsInstance<String>(),
        accessReason = referralCode.value.ifBlank { null },
        explanation = notes.value.trim().ifBlank { null },
        dataAccuracyConfirmed = acceptedTerms.value
    )
    // Any exception from the call becomes a failure result rather than leaving the coroutine
    // before isLoading is reset.
    val result = runCatching {
        registrationApi(registrationPath, request)
    }
    result.onSuccess { message ->
        showLoginDialog.setFlagValue(true)
        // The message returned by the call is shown through the same state that holds errors.
        errorMessage.value = message
        authMode.value = AuthMode.LOGIN
        password.value = ""
        confirmPassword.value = ""
        // Username and email are not passed here, so they keep their values for the login that
        // follows.
        resetFields(phone, address, city, postalCode, country, company, taxId, services, registrationDone, referralCode, notes, acceptedTerms)
    }.onFailure { response ->
        showLoginDialog.setFlagValue(false)
        errorMessage.value = response.message ?: "Zahtev za registraciju nije poslat."
    }
    isLoading.value = false
}
