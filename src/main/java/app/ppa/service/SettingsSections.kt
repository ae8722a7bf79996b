/*
 * The settings page's cards, each drawn as an extension on the caller's ColumnScope so they stack
 * in one column. The password texts and the password and sync messages live in MutableState owned
 * by the caller, so what is typed or reported survives recomposition and is shared with the
 * callbacks that change it. SyncSection keeps its own remembered confirmation flag and coroutine
 * scope for the demo reset. The account, sync and update cards hand their drawing or click logic
 * to shared callback and content classes, chosen by a kind or switch number (14 for sync, 9 for
 * update).
 */
package app.ppa.service

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.demo.activateLocalDemoCoroutineWithEpoch
import app.servis.ui.ClickAction
import app.servis.ui.ScreenDialogState
import app.servis.ui.ServisCallbackC
import app.servis.ui.ServisScreenLambda
import app.servis.ui.ZopServiceContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.inspection4.ActionButton
import app.inspection4.OutlinedActionButton
import app.inspection4.PasswordField
import app.inspection4.StatusField
import app.inspection4.WarningBanner
import app.inspection4.formatVersionLabel
import app.servis.ui.demoProfileCardContent
import app.servis.ui.offlineStatusCardContent
import app.session.SessionAction
import app.session.SessionController
import app.ui.UserSyncSummary
import app.update.UpdateUiState
import com.veltavio.zopservis.data.offline.OfflineSyncStatus
import com.veltavio.zopservis.data.session.SessionStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The cards of the settings page (SettingsScreen).

/** The version this build installs. */
private const val INSTALLED_VERSION = "28.9.07-local-only-demo-7-public-demo-local-only-v5"

/** The profile, the change of the own password, and the sign-out. */
@Composable
internal fun ColumnScope.AccountSection(
    store: SessionStore,
    onLogout: () -> Unit,
    currentPasswordState: MutableState<String>,
    newPasswordState: MutableState<String>,
    repeatPasswordState: MutableState<String>,
    passwordMessageState: MutableState<String>,
    onMessage: (String?) -> Unit,
    scope: CoroutineScope,
    sessionController: SessionController,
) {
    // demoProfileCardContent returns a function that is applied to this column at once, so the
    // profile card is drawn above the password fields.
    demoProfileCardContent(store)(this)
    // Each field writes straight into its caller-owned state, which keeps the text across
    // recomposition and lets the change callback read and clear it.
    PasswordField(currentPasswordState.value, { currentPasswordState.value = it }, "Trenutna lozinka", Modifier.fillMaxWidth())
    PasswordField(newPasswordState.value, { newPasswordState.value = it }, "Nova lozinka", Modifier.fillMaxWidth())
    PasswordField(repeatPasswordState.value, { repeatPasswordState.value = it }, "Ponovi lozinku", Modifier.fillMaxWidth())
    // A blank message hides the banner; the message is written into passwordMessageState by the
    // change callback built below.
    if (passwordMessageState.value.isNotBlank()) WarningBanner(passwordMessageState.value, "warn")
    // Only the current and new passwords are checked here; the repeat field does not gate the
    // button, so current "a", new "b" and an empty repeat still enable it.
    val canChange = currentPasswordState.value.isNotBlank() && newPasswordState.value.isNotBlank()
    // The change runs in the background and empties the fields once it is taken (ServisCallbackC kind 1).
    @Suppress("UNCHECKED_CAST")
    val changePassword = ServisCallbackC(
        scope, passwordMessageState as MutableState<Any?>, sessionController.repository, currentPasswordState as MutableState<Any?>,
        newPasswordState as MutableState<Any?>, repeatPasswordState as MutableState<Any?>, onMessage as (Any?) -> Unit,
    )
    // The same states passed to the callback are the ones these fields edit, so the change reads
    // exactly what is on screen.
    OutlinedActionButton("Promeni lozinku", onClick = changePassword, enabled = canChange)
    // Sign-out is always enabled (third argument true) and calls onLogout directly, with no
    // confirmation.
    ActionButton("Odjavi se", onLogout, true)
}

/**
 * What the phone holds and how it is kept ([ZopServiceContent] kind 14), with the reset of the
 * local DEMO data after a confirmation; the reset's outcome shows in [syncMessageState].
 */
@Composable
internal fun ColumnScope.SyncSection(
    status: OfflineSyncStatus,
    @Suppress("UNUSED_PARAMETER") syncSummary: UserSyncSummary,
    @Suppress("UNUSED_PARAMETER") exportAction: SessionAction,
    @Suppress("UNUSED_PARAMETER") importAction: SessionAction,
    syncMessageState: MutableState<String?>,
) {
    // Remembered in this composition, so the flag starts as false again whenever the section is
    // newly composed.
    val confirmReset = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // This scope is tied to the section's composition, so a reset launched from it is cancelled if
    // the section leaves composition before it finishes.
    val scope = rememberCoroutineScope()
    // The shared content gets the confirmation flag together with the status; whenever the flag is
    // true the dialog below is shown.
    ZopServiceContent(confirmReset, 14, status).invoke(this, currentComposer, 0)
    // A null message shows no banner; after a finished reset this holds the success text set
    // below.
    syncMessageState.value?.let { WarningBanner(it, "info") }
    if (confirmReset.value) {
        // Dismissing and answering "Ne" both clear the flag; "Da" clears it before launching, so
        // the dialog closes at once while the reset runs.
        AlertDialog(
            onDismissRequest = { confirmReset.value = false },
            confirmButton = {
                TextButton(onClick = {
                    confirmReset.value = false
                    scope.launch {
                        // The reset runs on the IO dispatcher, off the main thread; if it throws,
                        // the success message on the next line is never set.
                        withContext(Dispatchers.IO) { activateLocalDemoCoroutineWithEpoch(context) }
                        // This line is reached only after the reset has returned, so the banner
                        // appears once the demo data has been rebuilt.
                        syncMessageState.value = "Lokalni DEMO podaci su obrisani i ponovo pripremljeni."
                    }
                }) { Text("Da") }
            },
            dismissButton = { TextButton(onClick = { confirmReset.value = false }) { Text("Ne") } },
            title = { Text("Obriši sve DEMO podatke") },
            text = { Text("Da li ste sigurni?") },
        )
    }
}

/**
 * The app update: installed and offered version, where the update stands, its progress and notes,
 * and the install and check actions ([ServisScreenLambda] switchId 9).
 */
@Composable
internal fun ColumnScope.UpdateSection(updateState: UpdateUiState, onCheckUpdate: () -> Unit, onInstallUpdate: () -> Unit) {
    // Both callbacks take no arguments, so each is wrapped as a one-argument function that ignores
    // its argument, which is the form the update content expects.
    val install = ScreenDialogState({ _: Any? -> onInstallUpdate() }, null, null, 0)
    val check = ClickAction({ _: Any? -> onCheckUpdate() }, 0, null)
    ServisScreenLambda(updateState, install, check, 9).invoke(this, currentComposer, 0)
}

/** About the app: its version, and with [showDetails] that the location permission is granted. */
@Composable
internal fun ColumnScope.AboutSection(showDetails: Boolean) {
    Text("O aplikaciji", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
    // The version label is always derived from the build's fixed INSTALLED_VERSION constant,
    // passed through formatVersionLabel.
    StatusField("ZOP Servis", formatVersionLabel(INSTALLED_VERSION), null)
    // The text of this row is fixed; showDetails alone decides whether it appears.
    if (showDetails) StatusField("GPS dokaz", "lokacija je dozvoljena", null)
}
