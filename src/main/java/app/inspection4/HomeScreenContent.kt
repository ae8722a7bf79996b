package app.inspection4

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.demo.activateLocalDemoCoroutineWithEpoch
import app.ppa.service.SettingsScreen
import app.servis.ui.AutoConnectionCardContent
import app.servis.workflow.ChangePasswordCoroutine
import app.servis.workflow.NavActionLambda
import app.ui.UserSyncSummary
import app.update.UpdateUiState
import com.veltavio.zopservis.data.offline.OfflineSyncStatus
import com.veltavio.zopservis.data.remote.ServerInitializer
import com.veltavio.zopservis.data.session.SessionStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The settings page inside its host [HomeScreen]: the cards of [SettingsScreen], the server
 * connection, and the reset of the local DEMO data (after a confirmation).
 */
@Composable
internal fun ColumnScope.HomeScreenContent(
    initializing: MutableState<Boolean>,
    scope: CoroutineScope,
    initError: MutableState<String?>,
    initializer: ServerInitializer,
    onMessage: (String) -> Unit,
    confirmReset: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") importFile: (String) -> Unit,
    store: SessionStore,
    @Suppress("UNUSED_PARAMETER") onShowUpdate: () -> Unit,
    currentPassword: MutableState<String>,
    newPassword: MutableState<String>,
    repeatedPassword: MutableState<String>,
    @Suppress("UNUSED_PARAMETER") savingPassword: MutableState<Boolean>,
    changePassword: ChangePasswordCoroutine,
    status: OfflineSyncStatus,
    syncSummary: UserSyncSummary,
    onSend: NavActionLambda,
    onRefresh: NavActionLambda,
    showConfirmDialog: MutableState<Boolean>,
    appUpdateState: UpdateUiState,
    onInstallUpdate: () -> Any?,
    onCheckUpdate: () -> Any?,
    locationGranted: Boolean,
) {
    val context = LocalContext.current
    val passwordMessage = remember { mutableStateOf("") }
    val syncMessage = remember { mutableStateOf<String?>(null) }
    SettingsScreen(
        scope, { message -> message?.let(onMessage) }, store, { showConfirmDialog.value = true },
        currentPassword, newPassword, repeatedPassword, passwordMessage, changePassword,
        status, syncSummary, onSend, onRefresh, syncMessage,
        appUpdateState, { onCheckUpdate() }, { onInstallUpdate() }, locationGranted,
    )
    val serverUrl = remember { mutableStateOf<String?>(store.getBaseUrl()) }
    val connected = remember { mutableStateOf(false) }
    val found = remember { mutableStateOf(false) }
    ContentCard {
        StatusField("Server", serverUrl.value ?: "-", null)
        AutoConnectionCardContent(initializing, connected, scope, initializer, initError, serverUrl, found)
    }
    ContentCard {
        OutlinedActionButton("Obriši sve DEMO podatke", onClick = { confirmReset.value = true })
    }
    if (confirmReset.value) {
        AlertDialog(
            onDismissRequest = { confirmReset.value = false },
            confirmButton = {
                TextButton(onClick = {
                    confirmReset.value = false
                    scope.launch {
                        withContext(Dispatchers.IO) { activateLocalDemoCoroutineWithEpoch(context) }
                        syncMessage.value = "Lokalni DEMO podaci su obrisani i ponovo pripremljeni."
                    }
                }) { Text("Da") }
            },
            dismissButton = { TextButton(onClick = { confirmReset.value = false }) { Text("Ne") } },
            title = { Text("Obriši sve DEMO podatke") },
            text = { Text("Da li ste sigurni?") },
        )
    }
}
