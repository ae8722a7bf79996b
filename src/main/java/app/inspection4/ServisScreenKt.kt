/*
 * Composable routing for the app and a card-identity helper. The router first shows the login
 * screen until a session is loaded. It then works out an entity type from the current screen and
 * the selected isprava, card, tab or category, and asks the access policy whether that screen may
 * open. Only then does it dispatch on state.screen to one screen composable. Every branch reads
 * and writes the shared ServisState and passes controller, repository and scope through to that
 * screen's callbacks. A second ServisScreen overload takes a differently named parameter list and
 * forwards it, adapting two callbacks into plain lambdas.
 */
package app.inspection4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.access.*
import app.cardui.ServisSuspendLambda
import app.inspection.ui.RegistrationScreen
import app.inspection.ui.QrScanScreen
import app.inspection.LinkQrScreenLambda
import app.inspection.ui.renderSmartSearch
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import com.veltavio.zopservis.data.NoQrContext
import r8.d
import app.inspection3.InspectionGpsController
import app.measurement.FlowMeasurementMethod
import app.inspection.ui.CardFlow
import app.inspection.ui.OfflineSyncScaffold
import app.ppa.service.ServiceScreen
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import app.inspection.ui.rememberUrgentInspectionLoader
import app.servis.ui.ServisScreenWrapper
import app.servis.ui.roleNotAllowedContent
import app.servis.workflow.*
import app.update.*
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.photo.ServisPhotoRepository
import com.veltavio.zopservis.data.session.SessionStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * This routes the whole app by state.screen. Each branch wires one screen's callbacks to state,
 * controller or the repositories. Suspending work is launched in scope, and plain state changes
 * are made directly.
 *
 * The routes whose screens are not in the build yet render nothing; the first-commit text of this
 * router, with every branch, is kept in src/pending until they are.
 */
@Composable
internal fun ServisScreen(
    state: ServisState,
    controller: ServisWorkflow,
    store: SessionStore,
    repo: ServisRepository,
    localRepo: ServisLocalRepository,
    photoRepo: ServisPhotoRepository,
    gpsController: InspectionGpsController,
    scope: CoroutineScope,
    appVersion: String,
    accessPolicy: ServisAccessPolicy,
    isOffline: Boolean,
    configuredMeasurementMethod: FlowMeasurementMethod?,
    onMeasurementMethodChosen: (FlowMeasurementMethod) -> Unit,
    onPickImportFile: (String) -> Unit,
    appUpdateState: AppUpdateUiState,
    onUpdateCheck: (Boolean) -> Unit,
    onUpdateDownload: () -> Unit,
    onShowUpdate: () -> Unit,
    onLogout: CaptureLambda,
    onCheckSession: () -> Unit,
) {
    // Until a session is loaded, the login screen is shown whatever state.screen holds, and no
    // access check runs.
    if (!state.loaded) {
        // remember keyed on controller keeps one lambda instance across recompositions, so
        // RegistrationScreen gets a stable callback; a new controller yields a new lambda. The
        // lambda passes base URL, user name and password straight to controller.login.
        val onLogin: b1.f1_2 = remember(controller) { { baseUrl, username, password -> controller.login(baseUrl, username, password) } }
        // Both registration helpers are keyed on repo, so they are built once per repository
        // rather than on every recomposition.
        val registrationOptions = remember(repo) { ServisSuspendLambda(repo, null, 0) }
        val registrationSender = remember(repo) { RegistrationSuspendFunction(repo) }
        // The return below is what keeps the rest of the router from running for an unloaded
        // session; removing it would compose the login screen and the routed screen together.
        RegistrationScreen(store, onLogin, registrationOptions, registrationSender)
        return
    }
    // Entity type that the access policy checks for the current screen
    val screenEntityType = when (state.screen) {
        "ppa_status",
        "hidrant_status",
        "isprava_new",
        "isprava_detail" ->
            if (state.selectedIsprava?.oblast == "PPA") "OPREMA"
            else if (state.selectedIsprava != null) "HIDRANT_MESTO"
            else null

        "ppa_hvp_required",
        "servis_status",
        "ppa_workshop_order",
        "ppa",
        "qr_correction" -> "OPREMA"

        "manual" -> state.category
        "card" -> state.selectedCard?.entityType
        "link", "scan", "next_device" -> state.tab.value
        "pregled_menu" -> state.pregledAssetKind.value
        "celina_start" -> state.celinaAssetKind.value
        "hidrant" -> "HIDRANT_MESTO"
        else -> null
    }
    // The policy gets the screen name together with the derived type, which may be null. For
    // example, "isprava_detail" with selectedIsprava.oblast "PPA" checks "OPREMA", with any other
    // oblast checks "HIDRANT_MESTO", and with no selected isprava checks null. "card" uses the
    // selected card's entityType, and "link", "scan" and "next_device" use the current tab.
    if (!accessPolicy.canAccessScreen(state.screen, screenEntityType)) {
        // A denied screen composes only the locked frame with the denial text, and the early
        // return keeps every branch of the when below from composing.
        LockedScreen {
            AccessDeniedContent(state)
        }
        return
    }
    // Screens are matched by plain string. Any name not listed here reaches the empty else branch
    // and composes nothing.
    when (state.screen) {
        "home" -> {
            // These four NavLambdas are keyed on state, so they survive recomposition. The
            // NavActionLambda callbacks passed below are created anew on each composition.
            val onLocalEntry = remember(state) { NavLambda(state, 22) }
            val onDocuments = remember(state) { NavLambda(state, 10) }
            val onUrgent = remember(state) { NavLambda(state, 8) }
            val onSync = remember(state) { NavLambda(state, 11) }
            // ServisScreenWrapper returns a composable that the trailing () invokes at once. The
            // app version goes in as filter and the access policy as screenState.
            ServisScreenWrapper(
                repository = repo,
                syncStatus = state.status,
                filter = appVersion,
                screenState = accessPolicy,
                onScanClick = NavActionLambda(controller, 1),
                onPpClick = NavActionLambda(controller, 4),
                onHydrantClick = NavActionLambda(controller, 5),
                onLocalEntryClick = onLocalEntry,
                onDocumentsClick = onDocuments,
                onAddClick = onUrgent,
                onSettingsClick = onSync,
                onRetryClick = NavActionLambda(controller, 6),
                onDismissClick = NavActionLambda(controller, 7),
            )()
        }

        "pregled_menu" -> OblastPickerScreen(state, controller, repo, localRepo, accessPolicy)

        "isprave_list" -> IspravaListScreen(state, controller, repo, localRepo)

        "celina_start" -> CelinaOverviewRoute(state, controller, repo, localRepo)

        "ppa" -> RouteColumn { servis.ui3.ServisScreens.ServisOfflineSection(state, controller, repo, localRepo, photoRepo, scope, isOffline) }

        "ppa_status" -> PpaStatusScreen(state, controller, accessPolicy)

        "ppa_hvp_required" -> HvpRequiredScreen(state, controller, repo)

        "ppa_celina_start" -> PpaCelinaStartScreen(state, controller, repo, localRepo)

        "isprava_new" -> IspravaNewScreen(state, controller, repo, localRepo)

        "isprava_detail" -> if (state.selectedIsprava == null) IspravaListScreen(state, controller, repo, localRepo) else IspravaDetailScreen(state, controller, localRepo, scope)

        "settings" -> {
            // The session is checked each time the settings open: with none stored the login shows.
            androidx.compose.runtime.LaunchedEffect(store) { onCheckSession() }
            // The wiring is taken as it stands: navAction and secondaryNavAction reuse the
            // controller actions 7 and 6 that home uses for dismiss and retry. onLogout receives
            // onShowUpdate, captureAction receives the logout callback, and switchAction runs
            // onUpdateCheck with false. The password changer is rebuilt when repo or state changes
            // and reports its result through state.setMessage.
            HomeScreen(
                store = store,
                status = state.status,
                appUpdateState = appUpdateState,
                database = onPickImportFile,
                navAction = NavActionLambda(controller, 7),
                secondaryNavAction = NavActionLambda(controller, 6),
                switchAction = { onUpdateCheck(false) },
                servisAction = onUpdateDownload,
                onLogout = onShowUpdate,
                captureAction = onLogout,
                changePassword = remember(repo, state) { ChangePasswordCoroutine(repo) { message -> state.setMessage(message) } },
                onMessage = { message -> state.setMessage(message) },
            )
        }

        "hidrant" -> servis.ui3.ServisScreens.ServisCardSection(state, controller, repo, localRepo, photoRepo, scope, configuredMeasurementMethod, onMeasurementMethodChosen)

        "hidrant_status" -> HidrantStatusScreen(state, controller, scope, accessPolicy.hydrantAccess)

        // ---- shop: data and import, urgent list, workshop
        // These screens frame themselves in a scrolling SectionCard.
        "sync" -> {
            // The import bar in compiled form, so its restart is the first-commit RegistrationCardContent variant 0.
            OfflineSyncScaffold(
                state.status,
                NavActionLambda(controller, 0),
                NavActionLambda(controller, 6),
                NavActionLambda(controller, 7),
                { selectServisTab(onPickImportFile) },
                { selectObjektiTab(onPickImportFile) },
                androidx.compose.runtime.currentComposer,
                0,
            )
        }

        "urgent_inspections" -> {
            // showAll follows hydrantAccess and compact follows ppaAccess. Unlike most screens
            // here, messages from this loader go to state.setError. onOpen is keyed on controller
            // only.
            rememberUrgentInspectionLoader(
                repo = repo,
                showAll = accessPolicy.hydrantAccess,
                compact = accessPolicy.ppaAccess,
                onBack = NavActionLambda(controller, 0),
                onOpen = remember(controller) { LocalEntityCallback(controller, 1) },
                onMessage = { message -> state.setError(message) },
            )
        }

        "oprema_menu" -> Column {
            // weight(1f) gives the import options all the height left after the button box below,
            // which keeps the button pinned to the bottom of the column.
            Box(Modifier.weight(1f)) {
                // Both import entries hand the same onPickImportFile picker to a different tab
                // selector.
                ImportOptions(
                    onBack = NavActionLambda(controller, 0),
                    onImportServis = { selectServisTab(onPickImportFile) },
                    onImportObjekti = { selectObjektiTab(onPickImportFile) },
                )
            }
            // The way on to scanning and manual entry of equipment.
            Box(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                // The button's NavLambda is keyed on state, so it stays the same instance while
                // the state object does.
                ActionButton("Skeniranje i ručni unos", remember(state) { NavLambda(state, 9) })
            }
        }

        "oprema_unos" -> components.ServisMenuScreen(
            onBack = NavActionLambda(controller, 0),
            onManualOprema = NavActionLambda(controller, 15),
            onManualHidrant = NavActionLambda(controller, 16),
            onImportExcelServis = { selectServisTab(onPickImportFile) },
            onImportExcelObjekti = { selectObjektiTab(onPickImportFile) },
            onScanOprema = NavActionLambda(controller, 13),
            onScanHidrant = NavActionLambda(controller, 13),
            composer = androidx.compose.runtime.currentComposer, changed = 0,
        )

        "servis_status" -> CardFlow(
            localRepo = localRepo,
            onBack = NavActionLambda(controller, 0),
            onSecondaryAction = NavActionLambda(controller, 11),
            onOpenCard = remember(state) { ServisActionHandler(state, 5) },
            onRequireQrLink = remember(state) { ServisActionHandler(state, 6) },
            onReturnToUser = remember(state) { ServisActionHandler(state, 8) },
            onOpenOrder = remember(state) { ServisActionHandler(state, 7) },
            onMessage = remember(state) { ServisActionHandler(state, 9) },
        )

        "ppa_workshop_order" -> {
            // The order opened from the workshop list; without one the list is shown again.
            val workOrderId = state.selectedKey
            // With no selected key, the workshop list is shown again through CardFlow. That list
            // uses its own handler codes, 10 to 14, and secondary action 12, instead of the 5 to 9
            // and 11 used by "servis_status".
            if (workOrderId == null) {
                // Every handler is keyed on state, so the list callbacks stay stable across
                // recompositions.
                CardFlow(
                    localRepo = localRepo,
                    onBack = NavActionLambda(controller, 0),
                    onSecondaryAction = NavActionLambda(controller, 12),
                    onOpenCard = remember(state) { ServisActionHandler(state, 10) },
                    onRequireQrLink = remember(state) { ServisActionHandler(state, 11) },
                    onReturnToUser = remember(state) { ServisActionHandler(state, 13) },
                    onOpenOrder = remember(state) { ServisActionHandler(state, 12) },
                    onMessage = remember(state) { ServisActionHandler(state, 14) },
                )
            } else {
                // ServiceScreen's section card scrolls by itself.
                Box(Modifier.fillMaxSize().padding(16.dp)) {
                    // state.lastError carries the scanned part code only while route is
                    // "ppa_workshop_order" and the value is a String; any other value gives null.
                    // onPartScanConsumed clears lastError so the same code is not offered again on
                    // the next recomposition.
                    ServiceScreen(
                        workOrderId = workOrderId,
                        // A QR scanned for this order (the scan started with route ppa_workshop_order) is a spare part.
                        scannedPartCode = if (state.route == "ppa_workshop_order") state.lastError as? String else null,
                        repo = repo,
                        localRepo = localRepo,
                        onPartScanConsumed = { state.lastError = null },
                        onScanPart = remember(state) { NavLambda(state, 19) },
            onBack = NavActionLambda(controller, 0),
                        onMessage = { message -> state.setMessage(message) },
                    )
                }
            }
        }

        "scan" -> {
            // The scan handler is built with selector 2 and is rebuilt when state or controller
            // changes. Back calls beginEntry with the current tab value and route.
            val handler = remember(state, controller) { QrActionHandler(2, state, scope, repo, localRepo, gpsController, controller) }
            // Working without the QR goes to the manual choice of the same kind of device, which
            // continues where the scan would have.
            QrScanScreen(onBack = { controller.beginEntry(state.tab.value, state.getRoute()) }, handler = handler)
        }

        "card" -> ServisCard(
            state = state,
            scope = scope,
            repo = repo,
            controller = controller,
            onBack = NavActionLambda(controller, 0),
            photos = { card -> PhotoPicker(card, "Kartica opreme", photoRepo) },
        )

        "link" -> {
            // The link and create callbacks are the same QrActionHandler type, differing only in
            // the selector, 0 or 1. All are keyed on state and controller.
            val onLink = remember(state, controller) { QrActionHandler(0, state, scope, repo, localRepo, gpsController, controller) }
            val onCreate = remember(state, controller) { QrActionHandler(1, state, scope, repo, localRepo, gpsController, controller) }
            // The search handler uses selector 1, the same as on the manual screen, and is keyed
            // only on state.
            val onSearch = remember(state) { QrSearchHandler(1, state, scope, localRepo) }
            // Only the ServisMobileCardDto entries of state.sections reach the screen; other
            // section types are dropped. The two empty strings are passed as given. The returned
            // composable is invoked at once.
            LinkQrScreenLambda(repo, localRepo, "", "", state.sections.filterIsInstance<ServisMobileCardDto>(), state.tab.value, NavActionLambda(controller, 0), onSearch, onLink, onCreate)()
        }

        "manual" -> {
            // current reads the composition local and may be null when no keyboard controller is
            // present. It is a key of the remember below, so the action lambda is rebuilt when it
            // changes.
            val keyboard = LocalSoftwareKeyboardController.current
            // A fresh QrSearchHandler instance, although it is built with the same arguments as on
            // the link screen.
            val onSearch = remember(state) { QrSearchHandler(1, state, scope, localRepo) }
            // state.category here is also the entity type the access check used for "manual".
            app.inspection.ui.SmartSearchScreen(
                repo,
                localRepo,
                state.category,
                state.sections.filterIsInstance<ServisMobileCardDto>(),
                NavActionLambda(controller, 0),
                onSearch,
                remember(keyboard, state, controller) { app.servis.ui.ServisActionLambda2(keyboard, scope, state, controller, 3) },
                androidx.compose.runtime.currentComposer, 0,
            )
        }

        "next_device" -> NextDeviceScreen(state, controller)

        "qr_correction" -> {
            // The QR of the aparat under inspection moves only within the open kontrolisanje.
            val correctionCard = state.selectedCard
            // Safe call: with no startResponse, the id is null and the guard below treats it as
            // missing.
            val kontrolisanjeId = state.startResponse?.kontrolisanjeId
            // Any one of these fails the guard: no selected card, a null or blank qrPayload, or a
            // null or blank kontrolisanjeId.
            if (correctionCard == null || correctionCard.qrPayload.isNullOrBlank() || kontrolisanjeId.isNullOrBlank()) {
                // The error is set before the screen changes, so the PPA screen can show it.
                state.setError("QR korekcija nije dostupna bez povezanog aparata i otvorene isprave.")
                // Assigning the screen during composition triggers a recomposition into the "ppa"
                // branch; this pass composes nothing for the correction.
                state.screen = "ppa"
            } else {
                // The correction screen's list is the state's correction items (emptied on entry); the
                // controller searches them and the action saves the correction.
                app.inspection.ui.showServisCardSearch(
                    correctionCard,
                    kontrolisanjeId,
                    state.ispraveItems.value.filterIsInstance<ServisMobileCardDto>(),
                    { state.screen = "ppa" },
                    controller,
                    app.search.ServisActionLambda(scope, state, repo, correctionCard, kontrolisanjeId, controller, localRepo),
                    androidx.compose.runtime.currentComposer,
                    0,
                )
            }
        }

        else -> {}
    }
}

/** The frame of a screen the profile may not open. */
@Composable
internal fun LockedScreen(content: @Composable ColumnScope.() -> Unit) {
    // The full size, 16.dp padding and 12.dp vertical spacing apply to whatever content is given.
    // The content lambda runs with ColumnScope as its receiver.
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp), content = content)
}

/** Why the screen is closed, and the way back home. */
@Composable
internal fun ColumnScope.AccessDeniedContent(state: ServisState) {
    // roleNotAllowedContent returns a ColumnScope extension that is invoked with this receiver, so
    // its layout sits inside the LockedScreen column.
    roleNotAllowedContent(state)(this)
}

/**
 * True when any of four identifiers match, and a blank or null identifier on the checked side
 * never matches. The test is symmetric: swapping the cards maps the third check onto the fourth
 * and back. For example, a card with id "A" and no serverId matches a card with id null and
 * serverId "A" through the fourth check. Two cards whose ids and serverIds are all null never
 * match.
 */
fun ServisMobileCardDto.isSameCard(other: ServisMobileCardDto): Boolean =
    (!id.isNullOrBlank() && id == other.id) ||
            (!serverId.isNullOrBlank() && serverId == other.serverId) ||
            (!serverId.isNullOrBlank() && serverId == other.id) ||
            (!other.serverId.isNullOrBlank() && other.serverId == id)

/** [isSameCard] with both cards as arguments. */
@JvmName("isSameCardOf")
fun isSameCard(card: ServisMobileCardDto, other: ServisMobileCardDto): Boolean = card.isSameCard(other)

/**
 * The router as its compiled-form restart ([ServisLaunchLambda]) calls it, by its own parameter names: the
 * import picker, the update check and the install, the session's check ([dispatcher], run by the settings).
 */
@Composable
internal fun ServisScreen(
    viewModel: ServisState, navigator: ServisWorkflow, sessionStore: SessionStore, servisRepository: ServisRepository,
    localRepository: ServisLocalRepository, photoRepository: ServisPhotoRepository, syncHelper: InspectionGpsController,
    scope: CoroutineScope, entityType: String, dataSource: ServisAccessPolicy, isOffline: Boolean, printerHelper: FlowMeasurementMethod?,
    cacheHelper: (FlowMeasurementMethod) -> Unit, database: androidx.room.d_2, syncService: AppUpdateUiState, fetchUseCase: app.servis.ui.SwitchLambda,
    saveUseCase: () -> Unit, onDone: () -> Unit, nextLambda: CaptureLambda, dispatcher: () -> Unit,
) = ServisScreen(
    viewModel, navigator, sessionStore, servisRepository, localRepository, photoRepository, syncHelper, scope, entityType, dataSource,
    isOffline, printerHelper, cacheHelper, { database.invoke(it) }, syncService, { fetchUseCase.invoke() }, saveUseCase, onDone, nextLambda, dispatcher,
)
