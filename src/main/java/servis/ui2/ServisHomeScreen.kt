package servis.ui2

import app.access.ServisAccessPolicy
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.offline.OfflineStore
import com.veltavio.zopservis.data.photo.ServisPhotoRepository
import com.veltavio.zopservis.data.remote.ApiClient
import com.veltavio.zopservis.data.session.SessionStore
import app.inspection3.InspectionGpsController
import hydrant.FlowMeasurementMethod
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import titles.screenHeader
import app.update.AppUpdateManager
import app.update.UpdatePhase
import app.servis.workflow.IspravaWorkflow
import app.servis.workflow.ServisState
import app.servis.workflow.ServisDialogSingletons

@Composable
fun ServisHomeScreen() {
    val context = LocalContext.current
    val sessionStore = remember { SessionStore(context) }
    val offlineStore = remember { OfflineStore(context) }
    val localRepository = remember { ServisLocalRepository(context) }
    val photoRepository = remember { ServisPhotoRepository(context) }
    val repository = remember { ServisRepository(context, sessionStore, ApiClient(sessionStore), localRepository) }
    val scope = rememberCoroutineScope()
    val appUpdateManager = remember { AppUpdateManager(context.applicationContext) }
    val updateUiState by appUpdateManager.uiStateFlow.collectAsState()
    val installResultLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartIntentSenderForResult(),
        onResult = { result ->
            appUpdateManager.handleInstallResult(result.resultCode)
            scope.launch {
                // The result code is handled at once, and the install state is read again 2.5 s
                // later so the phase is refreshed after the installer returns.
                delay(2500)
                appUpdateManager.refreshInstallState()
            }
        },
    )
    // Starts the update install flow; used by the update dialog and the screen content
    val startUpdate: () -> Unit = {
        scope.launch {
            val intentSender = appUpdateManager.startInstall()
            // A null sender from startInstall launches nothing, so the tap has no visible effect.
            if (intentSender != null) {
                installResultLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
            }
        }
    }

    // Null means no version was postponed. Holding a version code hides the dialog only for that
    // code, so a higher version code shows it again.
    val revealedVersion = remember { mutableStateOf<Long?>(null) }
    var revealedVersionCode by revealedVersion
    val gpsController = remember { InspectionGpsController(context, scope) }
    val gpsStatus by gpsController.statusStream.collectAsState()

    // This is read on every recomposition, but only the first value reaches ServisState through
    // remember.
    val initialProfile = sessionStore.cachedProfile()

    val state = remember { ServisState(initialProfile) }
    // All keys are remembered instances, so the workflow is built once while this screen stays
    // composed.
    val workflow = remember(state, sessionStore, repository, localRepository, gpsController, scope) {
        IspravaWorkflow(state, sessionStore, repository, localRepository, gpsController, scope)
    }
    val showRevealedUpdate = remember { mutableStateOf(false) }

    val selectedLocalId = state.selectedIsprava?.localId
    // This is keyed on the selected localId, so choosing another item reloads its saved flow
    // method. A null id is passed through unchanged.
    val savedCelinaHydrantMethod = remember(selectedLocalId) {
        mutableStateOf(FlowMeasurementMethod.fromValue(sessionStore.hydrantFlowMethod(selectedLocalId)))
    }

    LaunchedEffect(Unit) { appUpdateManager.prepareLauncherBeforeLogin() }

    // An available update is offered until the user postpones this version code
    val availableManifest = updateUiState.manifest
    val manifest = if (availableManifest != null && updateUiState.phase == UpdatePhase.AVAILABLE && revealedVersionCode != availableManifest.versionCode) availableManifest else null
    if (manifest != null) {
        AlertDialog(
            onDismissRequest = { revealedVersionCode = manifest.versionCode },
            confirmButton = {
                TextButton(onClick = startUpdate) { Text("A\u017euriraj") }
            },
            // "Kasnije" postpones this version (the first-commit ScreenContentLambda kind 11).
            dismissButton = { app.servis.ui.ScreenContentLambda(manifest, revealedVersion, 0, 11).invoke(androidx.compose.runtime.currentComposer, 0) },
            title = ServisDialogSingletons.updateAvailableDialog,
            text = { Text("Verzija ${manifest.versionCode}") },
        )
    }

    // A cancelled pick delivers null and imports nothing.
    val onPickPhoto = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent(),
        // The picked file goes into the sheet chosen before picking (InspectionScreenCallbacks variant 2).
        onResult = servis.ui.InspectionScreenCallbacks(workflow.scope, state, repository, context, localRepository, workflow, 2) as (android.net.Uri?) -> Unit,
    )

    // The effect is keyed on eventId as well as kind, so a repeated status of the same kind still
    // reaches the workflow.
    LaunchedEffect(gpsStatus.kind, gpsStatus.eventId) {
        workflow.onGpsStatus(state, gpsStatus, gpsController)
    }

    // This effect and the next wait for restored to become true. Because they are separate
    // effects, queued actions sync in their own coroutine without waiting for resumePending.
    LaunchedEffect(state.restored) {
        if (!state.restored) return@LaunchedEffect
        workflow.resumePending(sessionStore, repository, localRepository, offlineStore)
    }
    LaunchedEffect(state.restored) {
        if (!state.restored) return@LaunchedEffect
        repository.syncQueuedActions()
    }
    // Hydrants are synced again after each catalog sync and whenever the selection changes,
    // including when it becomes null.
    LaunchedEffect(state.catalogSync.lastCatalogSyncAt, state.selectedIsprava?.localId) {
        localRepository.syncSelectedCelinaHydrants(state.selectedIsprava?.localId)
    }
    // The name falls back from full name to profile username, then the stored username, then
    // "korisnik".
    val actorName = state.profile?.punoIme ?: state.profile?.username ?: sessionStore.username ?: "korisnik"
    val userRole = state.profile?.role
    // Permissions and allowed apps are trimmed, uppercased, stripped of blanks and de-duplicated,
    // so " servis_edit " becomes "SERVIS_EDIT".
    val accessPolicy = ServisAccessPolicy(
        role = userRole,
        capabilities = (state.profile?.permissions.orEmpty())
        .mapNotNull { raw -> raw.trim().uppercase().takeIf(String::isNotBlank) }
        .toSet(),
        allowedApps = (state.profile?.allowedApps.orEmpty())
        .mapNotNull { raw -> raw.trim().uppercase().takeIf(String::isNotBlank) }
        .toSet(),
    )
    // The role is compared case-insensitively, while the permission strings are compared exactly
    // as received.
    val catalogAdmin = userRole?.uppercase() in setOf("ADMIN", "SERVIS_ADMIN") || state.profile?.permissions.orEmpty().any { permission -> permission == "SERVIS_MASTER_DATA_EDIT" || permission == "MASTER_DATA_EDIT" }
    // Title and subtitle of the top bar
    val header = when (state.screen) {
        "pregled_menu" -> when (state.pregledAssetKind.value) {
            "OPREMA" -> "Pregled PP aparata" to "zapo\u010deti pregledi i nova celina"
            "HIDRANT_MESTO" -> "Pregled hidranata" to "zapo\u010deti pregledi i nova celina"
            else -> screenHeader(state.screen)
        }
        "celina_start" -> when (state.celinaAssetKind.value) {
            "OPREMA" -> "Pregled nove PP celine" to "izbor celine"
            "HIDRANT_MESTO" -> "Pregled nove hidrantske celine" to "izbor celine"
            else -> screenHeader(state.screen)
        }
        else -> screenHeader(state.screen)
    }

    val density = LocalDensity.current
    // The keyboard counts as visible whenever its bottom inset is above zero pixels.
    val imeVisible = WindowInsets.ime.getBottom(density) > 0

    Scaffold(
        topBar = {
            ServisTopBar(
                state = state,
                header = header,
                actorName = actorName,
                workflow = workflow,
                showRevealedUpdate = showRevealedUpdate,
            )
        },
        bottomBar = {
            ServisBottomBar(
                state = state,
                imeVisible = imeVisible,
                accessPolicy = accessPolicy,
                workflow = workflow,
            )
        },
    ) { padding ->
        ServisScreenContent(
            padding = padding,
            state = state,
            workflow = workflow,
            sessionStore = sessionStore,
            repository = repository,
            localRepository = localRepository,
            photoRepository = photoRepository,
            gpsController = gpsController,
            scope = scope,
            actorName = actorName,
            accessPolicy = accessPolicy,
            catalogAdmin = catalogAdmin,
            startUpdate = startUpdate,
            savedCelinaHydrantMethod = savedCelinaHydrantMethod,
            pendingImportLauncher = onPickPhoto,
            updateUiState = updateUiState,
            appUpdateManager = appUpdateManager,
            showRevealedUpdate = showRevealedUpdate,
            context = context,
        )
    }
}
