/*
 * Lays out the settings page: first SettingsScreen with its password, sync and update parts, then
 * a card with the server address and the automatic connection. Most of the state is hoisted by the
 * caller. This function remembers only its own messages, the server URL and the two connection
 * flags.
 */
package app.inspection4

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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

/**
 * The settings page inside its host [HomeScreen]: the cards of [SettingsScreen], the server
 * connection (the reset of the local DEMO data is in the data card, [app.ppa.service.SyncSection]).
 */
@Composable
internal fun ColumnScope.HomeScreenContent(
    initializing: MutableState<Boolean>,
    scope: CoroutineScope,
    initError: MutableState<String?>,
    initializer: ServerInitializer,
    onMessage: (String) -> Unit,
    @Suppress("UNUSED_PARAMETER") confirmReset: MutableState<Boolean>,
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
    // The password and sync messages are remembered here, so they last while this composable stays
    // in the composition and are not visible to the caller.
    val passwordMessage = remember { mutableStateOf("") }
    val syncMessage = remember { mutableStateOf<String?>(null) }
    // Null messages are dropped before they reach onMessage. The reset request only sets
    // showConfirmDialog, which leaves the confirmation to the caller. The update callbacks are
    // wrapped so their return values are discarded.
    SettingsScreen(
        scope, { message -> message?.let(onMessage) }, store, { showConfirmDialog.value = true },
        currentPassword, newPassword, repeatedPassword, passwordMessage, changePassword,
        status, syncSummary, onSend, onRefresh, syncMessage,
        appUpdateState, { onCheckUpdate() }, { onInstallUpdate() }, locationGranted,
    )
    // The URL is read from the store once, on first composition. AutoConnectionCardContent
    // receives this state and may change it, and the status line shows "-" while it is null.
    val serverUrl = remember { mutableStateOf<String?>(store.getBaseUrl()) }
    // Both flags start false each time this composable enters the composition, so the connection
    // card starts from a clean state.
    val connected = remember { mutableStateOf(false) }
    val found = remember { mutableStateOf(false) }
    ContentCard {
        StatusField("Server", serverUrl.value ?: "-", null)
        AutoConnectionCardContent(initializing, connected, scope, initializer, initError, serverUrl, found)
    }
}
