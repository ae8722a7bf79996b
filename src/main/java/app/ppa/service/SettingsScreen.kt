/*
 * Lays out the settings screen inside a column: a header, then four cards in fixed order for the
 * account, sync, update and about sections. It keeps no state of its own. Every password field,
 * message and sync state is passed in by the caller and handed on to the section that reads or
 * writes it, so the caller owns their lifetimes.
 */
package app.ppa.service

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import app.inspection4.ContentCard
import app.inspection4.ScreenHeader
import app.session.SessionAction
import app.session.SessionController
import app.ui.UserSyncSummary
import app.update.UpdateUiState

import com.veltavio.zopservis.data.offline.OfflineSyncStatus
import com.veltavio.zopservis.data.session.SessionStore

import kotlinx.coroutines.CoroutineScope

@Composable
internal fun ColumnScope.SettingsScreen(
    scope: CoroutineScope,
    onMessage: (String?) -> Unit,
    store: SessionStore,
    onLogout: () -> Unit,
    currentPasswordState: MutableState<String>,
    newPasswordState: MutableState<String>,
    repeatPasswordState: MutableState<String>,
    passwordMessageState: MutableState<String>,
    sessionController: SessionController,
    status: OfflineSyncStatus,
    syncSummary: UserSyncSummary,
    exportAction: SessionAction,
    importAction: SessionAction,
    syncMessageState: MutableState<String?>,
    updateState: UpdateUiState,
    onCheckUpdate: () -> Unit,
    onInstallUpdate: () -> Unit,
    showDetails: Boolean,
) {
    ScreenHeader("Podešavanja", "Nalog, podaci i ažuriranja", "⚙")
    ContentCard {
        // Only the account card receives the scope, session controller and onMessage; the other
        // cards get only their own data and callbacks.
        AccountSection(
            store,
            onLogout,
            currentPasswordState,
            newPasswordState,
            repeatPasswordState,
            passwordMessageState,
            onMessage,
            scope,
            sessionController,
        )
    }
    ContentCard { SyncSection(status, syncSummary, exportAction, importAction, syncMessageState) }
    ContentCard { UpdateSection(updateState, onCheckUpdate, onInstallUpdate) }
    ContentCard { AboutSection(showDetails) }
}
