package app.servis.ui

import androidx.compose.runtime.MutableState
import app.ppa.PpaFormState
import app.ppa.PpaIdentityDerived
import app.ppa.PpaPayloadDerived
import app.servis.workflow.CardSubmitAction
import app.servis.workflow.ChangePasswordCoroutine
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository

// The bodies that ServisCallbackC kinds 1 and 2 launch.

/**
 * The change of the own password (kind 1, "Promeni lozinku" of the settings): the receiver holds the
 * form's message; the fields are emptied once the server takes the new password.
 */
internal suspend fun MutableState<Any?>.resetOnClick(
    repository: ServisRepository,
    currentPassword: MutableState<Any?>,
    newPassword: MutableState<Any?>,
    repeatedPassword: MutableState<Any?>,
    onMessage: (Any?) -> Unit,
) {
    if (newPassword.value != repeatedPassword.value) {
        value = "Lozinka i potvrda lozinke nisu iste."
        return
    }
    runCatching { ChangePasswordCoroutine(repository, onMessage)(currentPassword.value as String, newPassword.value as String) }
        .onSuccess {
            value = ""
            currentPassword.value = ""
            newPassword.value = ""
            repeatedPassword.value = ""
        }
        .onFailure { error ->
            value = error.message ?: error::class.java.simpleName
            onMessage(error.message)
        }
}

/**
 * The confirmed save of the PP aparat's technical data (kind 2): stored on the phone (for every
 * matching aparat when so chosen and no individual mandatory data changed), then submitted with
 * the pregled's payload; a failure shows as the form's error.
 */
internal suspend fun ServisLocalRepository.submitConfirmedCardWorkflow(
    formState: PpaFormState,
    card: ServisMobileCardDto,
    identity: PpaIdentityDerived,
    submitAction: CardSubmitAction,
    payload: PpaPayloadDerived,
) {
    try {
        val saved = updatePpaTechnicalData(card, formState.dodatniFlag.value && !identity.individualMandatoryDataChanged)
        formState.cardState.value = saved
        submitAction(saved, payload.payload)
        formState.dataPresent.value = false
    } catch (exception: Exception) {
        formState.setIspitniPritisak(exception.message ?: "Izmene nisu sačuvane.")
    }
}
