package servis.ui2

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.access.ServisAccessPolicy
import app.device.edit.InspectionContentLambda
import app.inspection3.InspectionGpsController
import app.inspection4.ServisScreen
import app.inspection4.WarningBanner
import app.measurement.FlowMeasurementMethod
import app.servis.ui.ServisActionLambda2
import app.servis.workflow.IspravaWorkflow
import app.servis.workflow.NavActionLambda
import app.servis.workflow.ServisState
import app.update.AppUpdateManager
import app.update.AppUpdateUiState
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.photo.ServisPhotoRepository
import com.veltavio.zopservis.data.session.SessionStore
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import theme.ZopColors

/**
 * The top bar: the screen's title, "user · subtitle" below it (the subtitle is left out on the home
 * screen), the back arrow everywhere but home, and the settings button; drawn by its compiled form
 * ([ServisActionLambda2] kind 2).
 */
@Composable
fun ServisTopBar(
    state: ServisState,
    header: Pair<String, String?>,
    actorName: String,
    workflow: IspravaWorkflow,
    showRevealedUpdate: MutableState<Boolean>,
) {
    ServisActionLambda2(state, header, actorName, workflow, showRevealedUpdate)(currentComposer, 0)
}

/**
 * The bottom navigation: Početna always, the other tabs as the access policy allows. It is hidden
 * until a session is loaded and while the keyboard is up; drawn by its compiled form
 * ([InspectionContentLambda] switchId 4).
 */
@Composable
fun ServisBottomBar(
    state: ServisState,
    imeVisible: Boolean,
    accessPolicy: ServisAccessPolicy,
    workflow: IspravaWorkflow,
) {
    InspectionContentLambda(state, imeVisible, accessPolicy, workflow)(currentComposer, 0)
}

/**
 * The body under the bars: a progress line while loading, the message (in the "bad" tone when it
 * reads like an error or a refusal), the error, then the current screen in the space left.
 */
@Composable
fun ServisScreenContent(
    padding: PaddingValues,
    state: ServisState,
    workflow: IspravaWorkflow,
    sessionStore: SessionStore,
    repository: ServisRepository,
    localRepository: ServisLocalRepository,
    photoRepository: ServisPhotoRepository,
    gpsController: InspectionGpsController,
    scope: CoroutineScope,
    actorName: String,
    accessPolicy: ServisAccessPolicy,
    catalogAdmin: Boolean,
    startUpdate: () -> Unit,
    savedCelinaHydrantMethod: MutableState<FlowMeasurementMethod?>,
    pendingImportLauncher: ManagedActivityResultLauncher<String, *>,
    updateUiState: AppUpdateUiState,
    appUpdateManager: AppUpdateManager,
    showRevealedUpdate: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") context: android.content.Context,
) {
    // Refreshes the sync and catalog counts every three seconds while a session is active.
    LaunchedEffect(state, state.loaded) {
        while (state.shouldPollOfflineStatus()) {
            state.syncStatus.value = runCatching { repository.offlineStatus() }.getOrDefault(state.currentSyncStatus())
            delay(3000L)
        }
    }
    Column(Modifier.padding(padding).fillMaxSize().background(ZopColors.screenBackground)) {
        if (state.loading.value) {
            LinearProgressIndicator(Modifier.fillMaxWidth())
        }
        val message = state.message.value
        if (message != null) {
            val lowered = message.lowercase(Locale.ROOT)
            val bad = listOf(
                "greška", "http", "neuspe", "failed to connect", "connect timed out", "connection",
                "nije dozvoljeno", "već ima", "vec ima", "iskorišćen", "iskoriscen", "nemaš pravo", "nemas pravo",
            ).any { lowered.contains(it) }
            Box(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                WarningBanner(message, if (bad) "bad" else "info")
            }
        }
        val error = state.error.value
        if (error != null) {
            Box(Modifier.padding(horizontal = 16.dp, vertical = 4.dp)) {
                WarningBanner(error, "bad")
            }
        }
        Box(Modifier.weight(1f)) {
            ServisScreen(
                state = state,
                controller = workflow,
                store = sessionStore,
                repo = repository,
                localRepo = localRepository,
                photoRepo = photoRepository,
                gpsController = gpsController,
                scope = scope,
                appVersion = actorName,
                accessPolicy = accessPolicy,
                isOffline = catalogAdmin,
                configuredMeasurementMethod = savedCelinaHydrantMethod.value,
                onMeasurementMethodChosen = { method ->
                    sessionStore.saveHydrantFlowMethod(state.selectedIsprava?.localId, method.code)
                    savedCelinaHydrantMethod.value = method
                },
                onPickImportFile = { sheet ->
                    state.selectedType.value = sheet
                    pendingImportLauncher.launch("*/*")
                },
                appUpdateState = updateUiState,
                onUpdateCheck = { silent -> scope.launch { appUpdateManager.checkForUpdate(silent) } },
                onUpdateDownload = startUpdate,
                onShowUpdate = { showRevealedUpdate.value = true },
            )
        }
    }
}
