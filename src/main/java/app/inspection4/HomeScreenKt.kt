/*
 * Builds the home screen and holds its dialog, password and initialization state. It also derives
 * a location-permission flag and a sync summary, then passes all of this with the callbacks to
 * HomeScreenContent inside a SectionCard. A logout confirmation dialog is drawn above the content
 * whenever showConfirmDialog is true, and HomeScreenContent receives that flag as well.
 */
package app.inspection4

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.room.RoomDatabase
import app.servis.workflow.CaptureLambda
import app.servis.workflow.ServisDialogSingletons
import app.servis.workflow.ChangePasswordCoroutine
import app.servis.workflow.NavActionLambda
import app.update.UpdateUiState
import com.veltavio.zopservis.data.offline.OfflineSyncStatus
import com.veltavio.zopservis.data.remote.ServerInitializer
import com.veltavio.zopservis.data.session.SessionStore

@Composable
internal fun HomeScreen(store: SessionStore, status: OfflineSyncStatus, appUpdateState: UpdateUiState, database: (String) -> Unit, navAction: NavActionLambda, secondaryNavAction: NavActionLambda, switchAction: () -> Any?, servisAction: () -> Any?, onLogout: () -> Unit, captureAction: CaptureLambda, changePassword: ChangePasswordCoroutine, onMessage: (String) -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Keyed on store, so a new ServerInitializer is built only when a different session store is
    // passed in.
    val initializer = remember(store) { ServerInitializer(store) }
    // These states survive recomposition and are passed down as MutableState objects, so
    // HomeScreenContent can both read and write them.
    val initializing = remember { mutableStateOf(false) }
    val initError = remember { mutableStateOf<String?>(null) }
    val confirmLogout = remember { mutableStateOf(false) }
    val currentPassword = remember { mutableStateOf("") }
    val newPassword = remember { mutableStateOf("") }
    val repeatedPassword = remember { mutableStateOf("") }
    val savingPassword = remember { mutableStateOf(false) }
    val showConfirmDialog = remember { mutableStateOf(false) }
    // captureAction runs only after the user confirms with "Odjavi se". The dialog is closed first, so a
    // recomposition triggered by the capture does not show it again.
    if (showConfirmDialog.value) {
        // Tapping outside, pressing back or choosing "Ne" only hides the dialog. The confirm
        // button's content comes from ScreenContentLambda, which is given captureAction and the
        // dialog flag.
        AlertDialog(
            onDismissRequest = { showConfirmDialog.value = false },
            confirmButton = { app.servis.ui.ScreenContentLambda(captureAction, showConfirmDialog, 0, 12).invoke(androidx.compose.runtime.currentComposer, 0) },
            dismissButton = {
                TextButton(onClick = { showConfirmDialog.value = false }) { Text("Ne") }
            },
            title = ServisDialogSingletons.logoutDialog,
            text = { Text("Da li ste sigurni?") },
        )
    }
    // True if either fine or coarse location is granted. It is re-checked on every recomposition
    // rather than observed, so a grant made elsewhere appears only once the screen recomposes.
    val capturedLocation = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    // Recomputed from status on each recomposition.
    val syncSummary = syncSummaryOf(status)
    SectionCard {
        HomeScreenContent(initializing, scope, initError, initializer, onMessage, confirmLogout, database, store, onLogout, currentPassword, newPassword, repeatedPassword, savingPassword, changePassword, status, syncSummary, navAction, secondaryNavAction, showConfirmDialog, appUpdateState, servisAction, switchAction, capturedLocation)
    }
}
