package servis.ui2

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.access.ServisAccessPolicy
import app.device.edit.InspectionContentLambda
import app.inspection3.InspectionGpsController
import app.measurement.FlowMeasurementMethod
import app.servis.ui.ServisActionLambda2
import app.servis.workflow.IspravaWorkflow
import app.servis.workflow.NavActionLambda
import app.servis.workflow.ServisState
import app.update.AppUpdateManager
import app.update.AppUpdateUiState
import servis.ui.ServisScreenContent2
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.photo.ServisPhotoRepository
import com.veltavio.zopservis.data.session.SessionStore
import kotlinx.coroutines.CoroutineScope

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
 * The body under the bars, drawn by its compiled form ([servis.ui.ServisScreenContent2] mode 1): a
 * progress line while loading, the message and the error, then the current screen in the space left.
 * The sync and catalog counts are refreshed every three seconds while a session is active
 * (`s_2` case 4).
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
    context: android.content.Context,
) {
    LaunchedEffect(state, state.loaded) { androidx.room.s_2(state, repository, 4).invoke(null) }
    val updateState = remember { mutableStateOf(updateUiState) }
    updateState.value = updateUiState
    ServisScreenContent2(
        state, state, workflow, sessionStore, repository, localRepository, photoRepository, gpsController, scope,
        actorName, accessPolicy, catalogAdmin, startUpdate, savedCelinaHydrantMethod, pendingImportLauncher, updateState,
        appUpdateManager, showRevealedUpdate, context, workflow,
    ).b(padding, currentComposer, 0)
}
