package app.inspection4

import androidx.compose.runtime.Composable
import app.access.*
import app.inspection.ui.*
import app.location.*
import app.measurement.*
import app.ppa.service.*
import app.servis.ui.*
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
    configuredMeasurementMethod: FlowMeasurementMethod,
    onServisAction: () -> Unit,
    onSelectTab: (Int) -> Unit,
    appUpdateState: UpdateUiState,
    onUpdateCheck: (Boolean) -> Unit,
    onUpdateDownload: () -> Unit,
    onLogoutRequest: () -> Unit,
    onPermissionResult: (Boolean) -> Unit,
    onCheckSession: () -> Unit,
) {
    // The unloaded branch comes first, so an unloaded state never reaches the access policy or the
    // screen dispatch.
    when {
        // Until state is loaded, registration is shown whatever state.screen holds, and no access
        // check runs.
        !state.loaded -> RegistrationScreen(
            store = store,
            onSessionActivated = { scope.launch { controller.onSessionActivated(state, repo) } },
            onOfflineSync = { outboxOperations -> repo.syncOutbox(outboxOperations) },
            onFetchSnapshot = { repo.fetchSnapshot() },
        )

        else -> {
            // Entity type that the access policy checks for the current screen
            val screenEntityType = when (state.screen) {
                "ppa_status",
                "hidrant_status",
                "isprava_new",
                "isprava_detail" ->
                    if (state.selectedLocalIsprava?.oblast == "PPA") "OPREMA"
                    else if (state.selectedLocalIsprava != null) "HIDRANT_MESTO"
                    else state.selectedIspravaTab

                "ppa_hvp_required",
                "servis_status",
                "ppa_workshop_order",
                "ppa",
                "qr_correction" -> "OPREMA"

                "manual" -> state.settingsCategory
                "celina_start" -> state.selectedServicebookEntityScope
                "card" -> state.selectedCard?.entityType
                "link", "scan", "next_device" -> state.scanEntityType
                "pregled_menu" -> state.reportFilter
                "hidrant" -> "HIDRANT_MESTO"
                else -> null
            }
            // Every loaded screen passes this access check before its own branch is chosen.
            // screenEntityType may be null, for example on "home", "sync", "settings" or an
            // unrecognised screen. How null is treated is decided by canAccessScreen.
            if (!accessPolicy.canAccessScreen(state.screen, screenEntityType)) {
                LockedScreen {
                    AccessDeniedContent(state)
                }
                // Returning here skips the screen dispatch below, so only the locked content is
                // shown while access is denied.
                return
            }
            // A screen name not listed below passes the access check and then renders nothing.
            when (state.screen) {
                "home" -> HomeScreen(
                    repo = repo,
                    status = state.status,
                    appVersion = appVersion,
                    accessPolicy = accessPolicy,
                    onOpenPregled = { controller.openPregled() },
                    onSetupSync = { controller.startSetupSync() },
                    onOpenPlants = { controller.openPlants() },
                    onOpenUrgentInspections = { state.openUrgentInspections() },
                    onOpenIspraveList = { state.openIspraveList() },
                    onOpenEquipment = { state.openEquipmentMenu() },
                    onOpenCelinaStart = { state.openCelinaStart() },
                    onOpenSettings = { controller.openSettings() },
                    onOpenSync = { controller.openSync() },
                )

                "sync" -> OfflineSyncScreen(
                    status = state.status,
                    onBack = { state.closeSync() },
                    onDownload = { controller.downloadOfflineData() },
                    onUpload = { controller.uploadOfflineData() },
                    onHomeTab = { onSelectTab(0) },
                    onSettingsTab = { onSelectTab(1) },
                )

                "pregled_menu" -> OblastPickerScreen(
                    status = state.status,
                    repo = repo,
                    localRepo = localRepo,
                    selectedOblast = state.reportFilter,
                    ppaAccess = accessPolicy.ppaAccess,
                    hydrantAccess = accessPolicy.hydrantAccess,
                    onOpenIspravaNew = { controller.openIspravaNew() },
                    onOpenIspravaList = { controller.openIspravaList() },
                    onOpenUrgentInspections = { controller.openUrgentInspections() },
                    onOpenPpa = { item -> controller.openPpa(item) },
                    onOpenHidrant = { item -> controller.openHidrant(item) },
                    onBack = { state.closePregledMenu() },
                    onSelectOblast = { oblast -> state.selectReportFilter(oblast) },
                )

                "isprave_list" -> IspravaListScreen(
                    repo = repo,
                    localRepo = localRepo,
                    onBack = { state.closeIspraveList() },
                    onOpenDetail = { item -> controller.openIspravaDetail(item) },
                    onOpenNew = { controller.openIspravaNew() },
                    onSelectFilter = { filter -> state.selectIspravaTab(filter) },
                )

                "isprava_detail" -> {
                    // The detail screen needs a selected local isprava. Without one, this branch
                    // shows the list instead.
                    val entity = state.selectedLocalIsprava
                    if (entity == null) {
                        // In this fallback, back closes the detail screen rather than the list, so
                        // leaving it clears the detail state that was never filled.
                        IspravaListScreen(
                            repo = repo,
                            localRepo = localRepo,
                            onBack = { state.closeIspravaDetail() },
                            onOpenDetail = { item -> controller.openIspravaDetail(item) },
                            onOpenNew = { controller.openIspravaNew() },
                            onSelectFilter = { filter -> state.selectIspravaTab(filter) },
                        )
                    } else {
                        // hasAccess uses the same oblast mapping as screenEntityType: "PPA" maps
                        // to "OPREMA" and every other oblast maps to "HIDRANT_MESTO". The detail
                        // screen and the screen gate therefore check the same entity type.
                        IspravaDetailScreen(
                            localRepo = localRepo,
                            isprava = entity,
                            localRows = state.totalRows,
                            hasAccess = accessPolicy.canAccessType(
                                if (entity.oblast == "PPA") "OPREMA" else "HIDRANT_MESTO"
                            ),
                            onBack = { controller.closeIspravaDetail() },
                            onOpenRow = { row -> controller.openIspravaRow(state, entity, row, accessPolicy) },
                            onEditRow = { row -> controller.editIspravaRow(state, row) },
                            onAddRow = { controller.addIspravaRow(state) },
                            onError = { message -> state.setError(message) },
                        )
                    }
                }

                "isprava_new" -> IspravaNewScreen(
                    repo = repo,
                    localRepo = localRepo,
                    selectedFilter = state.selectedIspravaTab,
                    offline = state.offline,
                    onBack = { controller.backFromIspravaNew() },
                    onCreated = { isprava -> controller.openCreatedIsprava(isprava) },
                    onOpenList = { controller.openIspravaList() },
                    onFilterSelected = { filter -> state.selectIspravaTab(filter) },
                )

                "manual" -> ManualSearchScreen(
                    repo = repo,
                    localRepo = localRepo,
                    selectedCategory = state.settingsCategory,
                    searchSections = state.searchSections,
                    onBack = { state.closeManual() },
                    onSearch = { query ->
                        scope.launch { state.searchManual(localRepo, query) }
                    },
                    onOpenItem = { item ->
                        scope.launch { controller.openManualItem(state, gpsController, item) }
                    },
                )

                "urgent_inspections" -> UrgentInspectionsScreen(
                    repo = repo,
                    ppaAccess = accessPolicy.ppaAccess,
                    hydrantAccess = accessPolicy.hydrantAccess,
                    onBack = { state.closeUrgentInspections() },
                    onOpenInspection = { item -> controller.openUrgentInspection(item) },
                    onError = { message -> state.setError(message) },
                )

                "celina_start" -> CelinaStartScreen(
                    repo = repo,
                    localRepo = localRepo,
                    entityType = state.selectedServicebookEntityScope,
                    loading = state.celinaStartLoading,
                    onBack = { state.closeCelinaStart() },
                    onLocationSelected = { location -> controller.selectCelinaLocation(location) },
                    onObjectSelected = { selectedObject -> controller.selectCelinaObject(selectedObject) },
                    onError = { message -> state.setError(message) },
                )

                "ppa" -> PpaInspectionScreen(
                    state = state,
                    controller = controller,
                    repo = repo,
                    localRepo = localRepo,
                    photoRepo = photoRepo,
                    scope = scope,
                    isOffline = isOffline,
                )

                "hidrant" -> HidrantInspectionScreen(
                    state = state,
                    controller = controller,
                    repo = repo,
                    localRepo = localRepo,
                    photoRepo = photoRepo,
                    scope = scope,
                    configuredMeasurementMethod = configuredMeasurementMethod,
                    onServisAction = onServisAction,
                )

                "oprema_menu" -> ImportOptions(
                    onBack = { state.closeEquipmentMenu() },
                    onHomeTab = { onSelectTab(0) },
                    onSettingsTab = { onSelectTab(1) },
                )

                "oprema_unos" -> EquipmentScreen(
                    onBack = { state.closeEquipmentEntry() },
                    onPickEquipment = { controller.pickEquipmentExcel() },
                    onSaveEquipment = { controller.saveEquipment() },
                    onHomeTab = { onSelectTab(0) },
                    onSettingsTab = { onSelectTab(1) },
                    onToggleAll = { controller.toggleAllEquipmentRows() },
                    onClear = { controller.clearEquipment() },
                )

                "servis_status" -> CardFlow(
                    repository = localRepo,
                    onBack = { state.closeServisStatus() },
                    onNewCard = { controller.openNewWorkshopOrder() },
                    onSelectCard = { card -> state.selectCardFromMessage(card) },
                    onStartWizard = { card -> state.startWizard(card) },
                    onAwaitingServiceStartTicket = { card -> state.awaitServiceStartTicket(card) },
                    onAwaitingServiceFinishTicket = { card -> state.awaitServiceFinishTicket(card) },
                    onArchiveHvp = { card -> state.archiveHvpCard(card) },
                )

                "ppa_workshop_order" -> {
                    // A workshop order opens the service file only when a card id is selected.
                    // Without one, the card list is shown, and back from it closes the workshop
                    // order.
                    val cardId = state.selectedCardId
                    if (cardId == null) {
                        // This matches the "servis_status" card flow except for onBack.
                        CardFlow(
                            repository = localRepo,
                            onBack = { state.closeWorkshopOrder() },
                            onNewCard = { controller.openNewWorkshopOrder() },
                            onSelectCard = { card -> state.selectCardFromMessage(card) },
                            onStartWizard = { card -> state.startWizard(card) },
                            onAwaitingServiceStartTicket = { card -> state.awaitServiceStartTicket(card) },
                            onAwaitingServiceFinishTicket = { card -> state.awaitServiceFinishTicket(card) },
                            onArchiveHvp = { card -> state.archiveHvpCard(card) },
                        )
                    } else {
                        // cardKey is read separately and passed as it stands. Only cardId is
                        // required to open the service file.
                        val cardKey = state.selectedCardKey
                        // onClose, onBack and onSynced each call a different state method, so
                        // closing, going back and finishing a sync can leave different state
                        // behind.
                        ServiceScreen(
                            cardId = cardId,
                            cardKey = cardKey,
                            repo = repo,
                            localRepo = localRepo,
                            onClose = { state.closeServiceFile() },
                            onSynced = { state.onServiceFileSynced() },
                            onBack = { state.backFromServiceFile() },
                            onError = { message -> state.setError(message) },
                        )
                    }
                }

                "ppa_status" -> PpaStatusScreen(
                    selectedIspravaRow = state.selectedIspravaRow,
                    payload = state.offlinePpaPayload,
                    selectedLocalIsprava = state.selectedLocalIsprava,
                    ppaAccess = accessPolicy.ppaAccess,
                    onBack = { state.closePpaStatus() },
                    onSave = { payload -> controller.savePpaStatus(payload) },
                )

                "ppa_hvp_required" -> HvpRequiredScreen(
                    selectedCard = state.selectedCard,
                    selectedAction = state.selectedWorkOrderAction,
                    onBack = { state.closeHvpRequired() },
                    onSaveHvp = { hvp -> state.saveHvp(repo, hvp) },
                    onContinue = { controller.continueAfterHvp(state) },
                )

                "hidrant_status" -> HidrantStatusScreen(
                    selectedIspravaRow = state.selectedIspravaRow,
                    payload = state.offlineHidrantPayload,
                    selectedLocalIsprava = state.selectedLocalIsprava,
                    hydrantAccess = accessPolicy.hydrantAccess,
                    onBack = { state.closeHidrantStatus() },
                    onSave = { payload -> controller.saveHidrantStatus(state, payload, onServisAction) },
                )

                "qr_correction" -> {
                    // These values are copied into locals so they are smart-cast to non-null after
                    // the check below. The lambdas then use the same card and id that were
                    // checked, even if state changes before they run.
                    val correctionCard = state.selectedCard
                    // This is null when there is no kontrolisanje, and the blank check below
                    // treats that the same as a blank id.
                    val kontrolisanjeId = state.kontrolisanje?.kontrolisanjeId
                    // QR correction needs three things: a selected card, a non-blank qrPayload on
                    // that card, and a non-blank kontrolisanjeId from the open kontrolisanje. If
                    // any one is missing, no correction screen is drawn.
                    if (correctionCard == null || correctionCard.qrPayload.isNullOrBlank() || kontrolisanjeId.isNullOrBlank()) {
                        state.setError("QR korekcija nije dostupna bez povezanog aparata i otvorene isprave.")
                        // Setting screen here, during composition, makes the next composition
                        // render the "ppa" branch, with the error already set on state.
                        state.screen = "ppa"
                    } else {
                        // correctionCard and kontrolisanjeId are passed in their already-checked
                        // non-null form, and the same values are captured by the select and save
                        // callbacks.
                        QrCorrectionScreen(
                            selectedCard = correctionCard,
                            kontrolisanjeId = kontrolisanjeId,
                            items = state.qrCorrectionItems,
                            onBack = { state.closeQrCorrection() },
                            onSelectItem = { item ->
                                scope.launch { state.selectQrCorrection(localRepo, correctionCard, item) }
                            },
                            onSave = { correction ->
                                scope.launch {
                                    // The save runs in the caller's scope and is not awaited. The
                                    // screen gets no result from it, so errors and navigation have
                                    // to come through state.
                                    controller.saveQrCorrection(
                                        state,
                                        repo,
                                        localRepo,
                                        correctionCard,
                                        kontrolisanjeId,
                                        correction
                                    )
                                }
                            },
                        )
                    }
                }

                "next_device" -> NextDeviceScreen(
                    entityType = state.scanEntityType,
                    selectedIsprava = state.selectedLocalIsprava,
                    localRows = state.totalRows,
                    onBack = { state.closeNextDevice() },
                    onFinish = { state.finishIsprava() },
                    onScanNext = { controller.scanNextDevice() },
                    onOpenDevice = { device -> controller.openNextDevice(state, device) },
                )

                "settings" -> SettingsScreen(
                    store = store,
                    status = state.status,
                    appUpdateState = appUpdateState,
                    onClearData = { repo.clearLocalData(store) },
                    onOpenSync = { controller.openSync() },
                    onBack = { controller.goHome() },
                    onUpdateCheck = onUpdateCheck,
                    onUpdateDownload = onUpdateDownload,
                    onLogoutRequest = onLogoutRequest,
                    onPermissionResult = onPermissionResult,
                    onCheckSession = {
                        repo.checkSession()
                        onCheckSession()
                    },
                    onError = { message -> state.setError(message) },
                )

                "scan" -> ScanScreen(
                    onBack = { state.closeScan() },
                    onScanned = { payload ->
                        scope.launch { controller.handleScan(state, payload, gpsController, repo, localRepo) }
                    },
                )

                "link" -> SearchScreen(
                    repo = repo,
                    localRepo = localRepo,
                    qrPayload = state.qrPayload,
                    servisKey = state.servisPlantKey,
                    servisPlantItems = state.servisPlantItems,
                    entityType = state.scanEntityType,
                    onBack = { state.closeLink() },
                    onSearch = { query ->
                        scope.launch { state.searchLinkTargets(localRepo, query) }
                    },
                    onLink = { target ->
                        scope.launch { controller.linkQr(state, target, repo, localRepo, gpsController) }
                    },
                    onOpenCard = { card ->
                        scope.launch { controller.openLinkedCard(state, card, repo, localRepo, gpsController) }
                    },
                )

                "card" -> ServisCard(
                    selectedCard = state.selectedCard,
                    onBack = { state.closeCard() },
                    onOpenCard = { card ->
                        scope.launch { controller.showCard(state, card) }
                    },
                    showStatus = state.previousScreen == "servis_status",
                    onConfirm = {
                        scope.launch { state.confirmCard(repo, appVersion) }
                    },
                    onReject = {
                        scope.launch { state.rejectCard(repo, appVersion) }
                    },
                )

                else -> {}
            }
        }
    }
}

/**
 * Two cards match when their non-blank ids are equal, their non-blank serverIds are equal, or one
 * card's serverId equals the other's id. The cross checks let a local card (id "a", no serverId)
 * match a server copy (id "s", serverId "a"). The result is the same in either direction. Two
 * cards whose ids and serverIds are all null or blank never match, not even a card compared with
 * itself.
 */
fun ServisMobileCardDto.isSameCard(other: ServisMobileCardDto): Boolean =
    (!id.isNullOrBlank() && id == other.id) ||
            (!serverId.isNullOrBlank() && serverId == other.serverId) ||
            (!serverId.isNullOrBlank() && serverId == other.id) ||
            (!other.serverId.isNullOrBlank() && other.serverId == id)
