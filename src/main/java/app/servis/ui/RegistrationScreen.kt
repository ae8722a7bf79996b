/*
 * Renders the sign-in screen, whose main card switches between login and registration according to
 * mode. Every value it shows is a MutableState owned by the caller, so each input writes straight
 * into that state and the composable keeps nothing of its own. The buttons hand the state holders
 * they need to startLogin, openRegistration, submitRegistration or backToLogin. The loading,
 * optionsLoading, serverReady and serverChecking flags decide which controls are enabled, so a
 * running request or an unchecked server blocks submission. A second card holds the server
 * connection content, and a fixed info banner closes the screen.
 */
package app.servis.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.inspection.ui.AuthorizationsSection
import app.inspection.ui.SelectionField
import app.inspection4.ActionButton
import app.inspection4.OutlinedActionButton
import app.inspection4.PasswordField
import app.inspection4.ScreenSpacer
import app.inspection4.TitledCard
import app.inspection4.WarningBanner
import app.inspection4.ZopCard
import com.veltavio.zopservis.data.MobileRegistrationOptionsDto
import com.veltavio.zopservis.data.RegistrationOptionDto
import com.veltavio.zopservis.data.remote.ServerInitializer
import com.veltavio.zopservis.data.session.SessionStore
import kotlinx.coroutines.CoroutineScope
import theme.ZopAccent
import theme.ZopMutedText

/**
 * Reading each parameter's value inside the body subscribes the composition to it, so a change
 * made from a coroutine or from one of the action functions recomposes the screen. The three
 * support parameters, serverInitializer, scope and sessionStore are never read here and are only
 * forwarded to the action functions and the connection card.
 */
@Composable
fun RegistrationScreenKt(
    mode: MutableState<AuthMode>,
    registrationOptions: MutableState<MobileRegistrationOptionsDto?>,
    registrationType: MutableState<String>,
    loading: MutableState<Boolean>,
    optionsLoading: MutableState<Boolean>,
    fullName: MutableState<String>,
    email: MutableState<String>,
    phone: MutableState<String>,
    authorizedEntity: MutableState<String>,
    authorizedPerson: MutableState<String>,
    roleTitle: MutableState<String>,
    department: MutableState<String>,
    requestedProfiles: MutableState<List<String>>,
    accessReason: MutableState<String>,
    notes: MutableState<String>,
    termsAccepted: MutableState<Boolean>,
    statusMessage: MutableState<String?>,
    username: MutableState<String>,
    password: MutableState<String>,
    passwordConfirmation: MutableState<String>,
    statusOk: MutableState<Boolean>,
    serverInitializer: ServerInitializer,
    serverUrl: MutableState<String>,
    serverReady: MutableState<Boolean>,
    serverMessage: MutableState<String?>,
    loginSupport: b1.f1_2,
    serverChecking: MutableState<Boolean>,
    scope: CoroutineScope,
    optionsSupport: b1.h0_2,
    sessionStore: SessionStore,
    submitSupport: m8.m0_2
) {
    ScreenSpacer(Modifier.height(18.dp))
    // The header card looks the same in both modes, and only the content card below reacts to
    // mode.
    TitledCard(
        title = "ZOP Servis",
        subtitle = "Prijava u mobilni servis PP aparata i hidrantskih mesta",
        icon = "⚙"
    )
    ZopCard {
        // The title and hint test for LOGIN, while the register-only blocks below test for
        // REGISTER, so any other mode value would show the registration title without the
        // registration fields.
        Text(
            text = if (mode.value == AuthMode.LOGIN) "Prijava" else "Zahtev za registraciju",
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.headlineSmall
        )
        Text(
            text = if (mode.value == AuthMode.LOGIN) {
                "Unesi svoj nalog. Novi uređaj postojećeg naloga odobrava ADMIN."
            } else {
                "Ako se ime.prezime jednoznačno poklapa sa aktivnim licem i uloga je već definisana, prvi pristup se aktivira iz evidencije. Novo lice, lice bez uloge i administratorska uloga čekaju ADMIN odluku."
            },
            color = ZopMutedText,
            style = MaterialTheme.typography.bodySmall
        )

        // The request-type selector exists only in registration mode. It stays disabled while
        // options are loading, so the user cannot pick before the server list arrives, and also
        // while a submission runs.
        if (mode.value == AuthMode.REGISTER) {
            // Podrazumevane vrste zahteva kada server ne vrati nijednu.
            val options = registrationOptions.value?.registrationTypes.orEmpty().ifEmpty {
                // This list is built only when the server list is null or empty. Its second code
                // is the same literal tested below to reveal the new-person block, so that block
                // can still be reached when the server sends no types.
                listOf(
                    RegistrationOptionDto("POSTOJECE_LICE", "Nalazim se u evidenciji ovlašćenih lica"),
                    RegistrationOptionDto("NOVO_LICE", "Nisam u evidenciji — podnosim novi zahtev")
                )
            }
            // A selection goes through selectRegistrationType and is not assigned directly. That
            // function receives registrationType together with every holder of the new-person form
            // and the status message.
            SelectionField(
                label = "Vrsta zahteva",
                options = options,
                selectedValue = registrationType.value,
                enabled = !loading.value && !optionsLoading.value,
                onSelected = { type ->
                    selectRegistrationType(
                        type, registrationType, fullName, email, phone, authorizedEntity, authorizedPerson,
                        roleTitle, department, requestedProfiles, registrationOptions, accessReason, notes,
                        termsAccepted, statusMessage
                    )
                }
            )
        }

        // Every credential edit also sets statusMessage to null, so an earlier error or success
        // banner disappears as soon as the user types. In login mode the supporting text is null,
        // so no helper row is reserved.
        OutlinedTextField(
            value = username.value,
            onValueChange = {
                username.value = it
                statusMessage.value = null
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = !loading.value,
            label = { Text("Korisničko ime") },
            placeholder = { Text("ime.prezime") },
            supportingText = if (mode.value == AuthMode.REGISTER) {
                { Text("Format: ime.prezime") }
            } else null,
            singleLine = true
        )

        // The password rule text is only displayed, and nothing in this composable checks it. The
        // submit button below only requires that the value is not blank.
        PasswordField(
            value = password.value,
            onValueChange = {
                password.value = it
                statusMessage.value = null
            },
            label = if (mode.value == AuthMode.LOGIN) "Lozinka" else "Nova lozinka",
            modifier = Modifier.fillMaxWidth(),
            supportingText = if (mode.value == AuthMode.REGISTER) {
                "Najmanje 8 znakova, najmanje jedno slovo i jedan broj"
            } else null,
            enabled = !loading.value
        )

        if (mode.value == AuthMode.REGISTER) {
            // The confirmation field appears only in registration mode. Its value is not compared
            // with the password anywhere in this composable.
            PasswordField(
                value = passwordConfirmation.value,
                onValueChange = {
                    passwordConfirmation.value = it
                    statusMessage.value = null
                },
                label = "Ponovi lozinku",
                modifier = Modifier.fillMaxWidth(),
                enabled = !loading.value
            )
        }

        // The block needs both REGISTER mode and exactly the "NOVO_LICE" type. For any other type,
        // such as "POSTOJECE_LICE", these fields are hidden, and their holders keep what was typed
        // because nothing here resets them.
        if (mode.value == AuthMode.REGISTER && registrationType.value == "NOVO_LICE") {
            HorizontalDivider()
            Text(
                text = "Podaci za proveru novog lica",
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium
            )

            // Unlike the credential fields, edits in this block do not clear statusMessage, so a
            // warning stays visible while the user corrects these details.
            OutlinedTextField(
                value = fullName.value,
                onValueChange = { fullName.value = it },
                modifier = Modifier.fillMaxWidth(),
                enabled = !loading.value,
                label = { Text("Ime i prezime") },
                singleLine = true
            )

            // The email keyboard type is only an input hint. No address format is validated here.
            OutlinedTextField(
                value = email.value,
                onValueChange = { email.value = it },
                modifier = Modifier.fillMaxWidth(),
                enabled = !loading.value,
                label = { Text("E-mail") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                singleLine = true
            )

            OutlinedTextField(
                value = phone.value,
                onValueChange = { phone.value = it },
                modifier = Modifier.fillMaxWidth(),
                enabled = !loading.value,
                label = { Text("Telefon") },
                supportingText = { Text("Broj sa pozivnim brojem") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                singleLine = true
            )

            // Entities come from the server payload. When no options have loaded, the list is
            // empty and there is nothing to select.
            SelectionField(
                label = "Ovlašćeno pravno lice",
                options = registrationOptions.value?.authorizedEntities.orEmpty(),
                selectedValue = authorizedEntity.value,
                enabled = !loading.value && !optionsLoading.value,
                onSelected = { authorizedEntity.value = it }
            )

            // The label marks this field as optional, and no rule in this composable requires it.
            OutlinedTextField(
                value = authorizedPerson.value,
                onValueChange = { authorizedPerson.value = it },
                modifier = Modifier.fillMaxWidth(),
                enabled = !loading.value,
                label = { Text("Rukovodilac PP/hidranta (opcionalno)") },
                singleLine = true
            )

            OutlinedTextField(
                value = roleTitle.value,
                onValueChange = { roleTitle.value = it },
                modifier = Modifier.fillMaxWidth(),
                enabled = !loading.value,
                label = { Text("Funkcija pri evidentiranju") },
                singleLine = true
            )

            OutlinedTextField(
                value = department.value,
                onValueChange = { department.value = it },
                modifier = Modifier.fillMaxWidth(),
                enabled = !loading.value,
                label = { Text("Odeljenje/sektor") },
                singleLine = true
            )

            // The toggle removes a profile's code if it is present and appends it otherwise. For
            // example, with ["A"], clicking A gives [] and clicking B gives ["A", "B"]. Because a
            // code is only added when absent, the list never holds duplicates.
            AuthorizationsSection(
                registrationOptions.value?.authorizationProfiles.orEmpty(),
                requestedProfiles.value,
                !loading.value && !optionsLoading.value,
                { requestedProfiles.value = if (it.code in requestedProfiles.value) requestedProfiles.value - it.code else requestedProfiles.value + it.code }
            )

            // Reasons come from the server payload and fall back to an empty list, just like the
            // entities above.
            SelectionField(
                label = "Razlog pristupa",
                options = registrationOptions.value?.accessReasons.orEmpty(),
                selectedValue = accessReason.value,
                enabled = !loading.value && !optionsLoading.value,
                onSelected = { accessReason.value = it }
            )

            // The note shows between 3 and 6 visible lines. This sets the field height only and
            // does not limit the text length.
            OutlinedTextField(
                value = notes.value,
                onValueChange = { notes.value = it },
                modifier = Modifier.fillMaxWidth(),
                enabled = !loading.value,
                label = { Text("Napomena") },
                singleLine = false,
                maxLines = 6,
                minLines = 3
            )
        }

        // The terms checkbox appears for every request type. The submit button's enabled rule does
        // not include it, and termsAccepted is passed to submitRegistration instead.
        if (mode.value == AuthMode.REGISTER) {
            Row(modifier = Modifier.fillMaxWidth()) {
                Checkbox(
                    checked = termsAccepted.value,
                    onCheckedChange = { termsAccepted.value = it },
                    enabled = !loading.value
                )
                Text(
                    text = "Potvrđujem tačnost podataka i saglasan/na sam sa proverom identiteta prema evidenciji; kada je potrebna ručna odluka, zahtev obrađuje ADMIN.",
                    modifier = Modifier.padding(top = 12.dp),
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }

        // Shown in either mode while optionsLoading is true. The same flag disables the selectors
        // and the submit button.
        if (optionsLoading.value) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth(), color = ZopAccent)
            Text("Učitavam kontrolisane vrednosti registracije…")
        }

        // The banner appears only while a message is set. Its style comes from statusOk, so
        // whoever sets the message must also set statusOk, or a leftover flag gives the wrong
        // style.
        statusMessage.value?.let { message ->
            WarningBanner(
                message = message,
                type = if (statusOk.value) "ok" else "warn"
            )
        }

        // Login needs a non-blank username and password, a ready server, no server check in
        // progress and no running request. For example, if the server is ready but a check is
        // still running, the button stays disabled.
        if (mode.value == AuthMode.LOGIN) {
            ActionButton(
                text = "Prijavi se",
                onClick = {
                    startLogin(
                        serverInitializer, serverUrl, serverReady, serverMessage, loginSupport, username, password
                    )
                },
                enabled = !loading.value && !username.value.isBlank() && !password.value.isBlank() &&
                    serverReady.value && !serverChecking.value
            )
            // Switching to registration needs no credentials and is blocked only by server state
            // and loading. It receives the scope, the options holders and the optionsLoading flag
            // that the selectors and progress bar react to.
            OutlinedActionButton(
                text = "Registruj se / zatraži pristup",
                onClick = {
                    openRegistration(
                        mode, username, password, passwordConfirmation, statusMessage, scope, serverInitializer,
                        serverUrl, serverReady, serverMessage, optionsLoading, optionsSupport, registrationOptions,
                        registrationType, accessReason, statusOk
                    )
                },
                enabled = serverReady.value && !serverChecking.value && !loading.value
            )
        } else {
            // The label changes while loading. Enabling also requires that options have finished
            // loading and that the three credential fields are not blank. For example, with every
            // field filled but optionsLoading true, the button stays disabled. The new-person
            // fields are not part of this rule.
            ActionButton(
                text = if (loading.value) "Proveravam evidenciju..." else "Registruj se / pošalji zahtev",
                onClick = {
                    submitRegistration(
                        scope, serverInitializer, serverUrl, serverReady, serverMessage, registrationType, username,
                        statusOk, statusMessage, password, passwordConfirmation, fullName, email, phone,
                        authorizedEntity, requestedProfiles, accessReason, termsAccepted, sessionStore, loading,
                        authorizedPerson, roleTitle, department, notes, submitSupport, mode, registrationOptions
                    )
                },
                enabled = serverReady.value && !serverChecking.value && !loading.value &&
                    !optionsLoading.value && !username.value.isBlank() && !password.value.isBlank() &&
                    !passwordConfirmation.value.isBlank()
            )
            // Returning to login is blocked only while loading. It receives every form holder and
            // the status message.
            OutlinedActionButton(
                text = "Nazad na prijavu",
                onClick = {
                    backToLogin(
                        mode, username, password, passwordConfirmation, fullName, email, phone, authorizedEntity,
                        authorizedPerson, roleTitle, department, requestedProfiles, registrationOptions,
                        accessReason, notes, termsAccepted, statusMessage
                    )
                },
                enabled = !loading.value
            )
        }
    }

    // The connection card sits outside the mode switch, so it shows in both modes. It shares
    // serverChecking, serverReady and loading with the buttons above, and those flags gate them.
    ZopCard {
        ServisConnectionContent(
            serverChecking, loading, scope, serverInitializer, serverMessage, serverUrl, serverReady
        )
    }

    // This info banner always closes the screen, whatever the mode or server state.
    WarningBanner(
        message = "Registracija zahteva dostupnu mrežu. Lozinka se ne čuva kao čitljiv tekst. Uloga i prava dolaze samo iz evidencije ili iz odluke ADMIN korisnika.",
        type = "info"
    )
}
