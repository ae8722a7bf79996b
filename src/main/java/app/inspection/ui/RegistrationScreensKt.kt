/*
 * Builds a login and registration screen in Jetpack Compose. RegistrationScreen keeps every form
 * value in its own remembered MutableState, loads the registration options once when it first
 * appears, and passes all of that state to RegistrationScreenKt inside a highlighted SectionCard.
 * validateServerUrl and resetRegistrationFields work on those same state holders: the first checks
 * the server address, and the second clears the form. AuthorizationsSection is a dropdown for
 * picking several options and SelectionField is a dropdown for picking one; both report picks
 * through callbacks while the caller keeps the selection.
 */
package app.inspection.ui

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import j1.asFunction
import j1.emit
import app.servis.ui.AuthMode
import app.servis.ui.RegistrationScreenKt
import app.inspection4.SectionCard
import com.veltavio.zopservis.data.MobileRegistrationOptionsDto
import com.veltavio.zopservis.data.RegistrationAuthorizationOptionDto
import com.veltavio.zopservis.data.RegistrationOptionDto
import com.veltavio.zopservis.data.remote.ServerInitializer
import com.veltavio.zopservis.data.session.SessionStore

@Composable
fun RegistrationScreen(store: SessionStore, host: b1.f1_2, owner: b1.h0_2, listener: m8.m0_2) {
    // The base URL is read from the store only once, because remember keeps the first value. A
    // later change in the store is not shown while the screen stays in composition.
    val baseUrl = remember { mutableStateOf(store.getBaseUrl()) }
    val loginUsername = remember { mutableStateOf("") }
    val loginPassword = remember { mutableStateOf("") }
    val statusMessage = remember { mutableStateOf("") }
    val authMode = remember { mutableStateOf(AuthMode.LOGIN) }
    // The default registration type is a fixed code string. SelectionField shows its placeholder
    // until this code matches an option.
    val registrationType = remember { mutableStateOf("POSTOJECE_LICE") }
    val firstName = remember { mutableStateOf("") }
    val lastName = remember { mutableStateOf("") }
    val personalId = remember { mutableStateOf("") }
    val email = remember { mutableStateOf("") }
    val phoneNumber = remember { mutableStateOf("") }
    val registrationPassword = remember { mutableStateOf("") }
    val repeatPassword = remember { mutableStateOf("") }
    // The selected codes are held as one immutable list. A change must assign a new list, because
    // changing a list in place would not trigger recomposition.
    val selectedAuthorizations = remember { mutableStateOf(emptyList<String>()) }
    val accessReason = remember { mutableStateOf("") }
    val note = remember { mutableStateOf("") }
    val agreed = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val showPassword = remember { mutableStateOf(false) }
    val showRepeat = remember { mutableStateOf(false) }
    val infoMessage = remember { mutableStateOf<String?>(null) }
    val isBusy = remember { mutableStateOf(false) }
    val optionsLoading = remember { mutableStateOf(false) }
    val registrationOptions = remember { mutableStateOf<MobileRegistrationOptionsDto?>(null) }
    val serverReady = remember { mutableStateOf(false) }
    // The scope belongs to this composition. Coroutines started in it are cancelled when the
    // screen leaves composition.
    val scope = rememberCoroutineScope()
    // The initializer is remembered, so option loading, URL checks and the child screen all share
    // one instance across recompositions.
    val initializer = remember { ServerInitializer(store) }
    val activity = LocalContext.current as? Activity

    DisposableEffect(activity) {
        onDispose { }
    }

    // The Unit key makes the load run once when the screen enters composition, not on each
    // recomposition. It runs again only if the screen is removed and added back.
    LaunchedEffect(Unit) {
        loadRegistrationOptions(scope, initializer, optionsLoading, registrationOptions, baseUrl, serverReady)
    }

    SectionCard(highlighted = true) {
        RegistrationScreenKt(
            authMode, registrationOptions, registrationType, showRepeat, showPassword, firstName, lastName, personalId,
            email, phoneNumber, registrationPassword, repeatPassword, selectedAuthorizations, accessReason, note,
            agreed, infoMessage, loginUsername, loginPassword, statusMessage, isBusy, initializer, baseUrl,
            serverReady, errorMessage, host, optionsLoading, scope, owner, store, listener
        )
    }
}

/**
 * Returns the normalized URL when it can be used, or null after setting the error text. For
 * example, a base URL that normalizes to blank gives null, sets isBusy to false and sets the
 * no-connection message. On success isBusy is left unchanged, so the caller must clear it.
 */
fun validateServerUrl(initializer: ServerInitializer, baseUrl: MutableState<String>, isBusy: MutableState<Boolean>, error: MutableState<String>): String? {
    val s = initializer.normalizeBaseUrl(baseUrl.value)
    // The blank check runs before the emulator-address check, so a blank address always gets the
    // connection message.
    if (s.isBlank()) {
        // The busy flag is cleared only on failure. This lets a caller that set it before starting
        // the request show an error without blocking the form.
        isBusy.value = false
        error.value = "Veza još nije pronađena. Pokušaj ponovo kada telefon ima pristup mreži."
        return null
    }
    if (initializer.isEmulatorAddressInvalidForDevice(s)) {
        isBusy.value = false
        error.value = "10.0.2.2 radi samo u razvojnom emulatoru."
        return null
    }
    return s
}

/**
 * Clears only the registration inputs. The registration type, the login fields, the base URL and
 * the status and error messages are left unchanged.
 */
fun resetRegistrationFields(
    firstName: MutableState<String>,
    lastName: MutableState<String>,
    personalId: MutableState<String>,
    email: MutableState<String>,
    phoneNumber: MutableState<String>,
    registrationPassword: MutableState<String>,
    repeatPassword: MutableState<String>,
    selectedAuthorizations: MutableState<List<String>>,
    options: MutableState<MobileRegistrationOptionsDto?>,
    accessReason: MutableState<String>,
    note: MutableState<String>,
    agreed: MutableState<Boolean>
) {
    firstName.value = ""
    lastName.value = ""
    personalId.value = ""
    email.value = ""
    phoneNumber.value = ""
    registrationPassword.value = ""
    repeatPassword.value = ""
    selectedAuthorizations.value = emptyList()
    // Falls back to the first offered access reason, if any.
    val code = options.value?.accessReasons?.firstOrNull()?.code
    // When the options are not loaded yet, or offer no access reasons, the access reason becomes
    // an empty string.
    accessReason.value = code ?: ""
    note.value = ""
    agreed.value = false
}

@Composable
fun AuthorizationsSection(options: List<RegistrationAuthorizationOptionDto>, selected: List<String>, enabled: Boolean, onSelect: (RegistrationAuthorizationOptionDto) -> Unit) {
    var expanded by remember { mutableStateOf(false) }
    // The labels are joined in the order of the options, not the order of selection, and codes
    // with no matching option are skipped. For example, options A labelled "X" and B labelled "Y"
    // with selected ["B", "A"] give "X; Y".
    var text = options.filter { option -> selected.contains(option.code) }.joinToString("; ") { it.label }
    if (text.isBlank()) {
        text = "Izaberite jedno ili više ovlašćenja…"
    }
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text("Tražena ovlašćenja", style = MaterialTheme.typography.labelMedium)
        Box(modifier = Modifier.fillMaxWidth(1.0f)) {
            // The button is disabled when there are no options, so an empty menu can never be
            // opened.
            OutlinedButton(onClick = { expanded = true }, modifier = Modifier.fillMaxWidth(1.0f), enabled = enabled && options.isNotEmpty()) {
                Text(text)
            }
            // Stays open after a pick so that several authorizations can be chosen.
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                for (option in options) {
                    // The item does not change the selection itself. onSelect must update the
                    // caller's list, and the checkbox shows the new state only after the caller
                    // passes in the updated selection.
                    DropdownMenuItem(
                        text = { Text(option.label) },
                        onClick = { onSelect(option) },
                        leadingIcon = { Checkbox(checked = selected.contains(option.code), onCheckedChange = null) }
                    )
                }
            }
        }
    }
}

/**
 * A single-choice dropdown. The caller keeps the selected code and receives each new code through
 * onSelected.
 */
@Composable
fun SelectionField(label: String, options: List<RegistrationOptionDto>, selectedValue: String, enabled: Boolean, onSelected: (String) -> Unit) {
    var expanded by remember { mutableStateOf(false) }
    // A selectedValue missing from options, including an empty one, shows the placeholder.
    val selected = options.firstOrNull { it.code == selectedValue }
    val text = selected?.label ?: "Izaberite…"
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(label, style = MaterialTheme.typography.labelMedium)
        Box(modifier = Modifier.fillMaxWidth(1.0f)) {
            // Like the authorization picker, the field is disabled while the option list is empty.
            OutlinedButton(onClick = { expanded = true }, modifier = Modifier.fillMaxWidth(1.0f), enabled = enabled && options.isNotEmpty()) {
                Text(text)
            }
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                for (option in options) {
                    // A pick sends the option's code, not its label, to the caller, and then
                    // closes the menu. This differs from the multi-select menu, which stays open.
                    DropdownMenuItem(
                        text = { Text(option.label) },
                        onClick = {
                            onSelected(option.code)
                            expanded = false
                        }
                    )
                }
            }
        }
    }
}

/** The registration screen's parts in the compiled form their restart lambdas ([app.servis.ui.ListContentLambda]) call. */
object ServisScreenComponents {
    /** [AuthorizationsSection]: the offered authorizations ([rows]) with the picked codes ([selectedRows]). */
    @JvmStatic fun renderRows(rows: List<*>, selectedRows: List<*>, enabled: Boolean, onSelect: Function1<*, *>, composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        composer.emit { AuthorizationsSection(rows.filterIsInstance<RegistrationAuthorizationOptionDto>(), selectedRows.filterIsInstance<String>(), enabled, onSelect.asFunction()) }
}
