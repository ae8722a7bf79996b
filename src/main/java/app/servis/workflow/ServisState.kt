package app.servis.workflow

import com.veltavio.zopservis.data.PlatformMeDto
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.StartKontrolisanjeResponse
import com.veltavio.zopservis.data.StartPpaCelinaServisResponse
import com.veltavio.zopservis.data.ValidationResponse
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity
import com.veltavio.zopservis.data.offline.OfflineHidrantPayload
import com.veltavio.zopservis.data.offline.OfflinePpaPayload
import com.veltavio.zopservis.data.offline.OfflineSyncStatus
import alnovik.PpaFieldInspectionBlock
import android.content.Context
import com.veltavio.zopservis.data.session.SessionStore
import com.veltavio.zopservis.data.sync.ServisSyncScheduler
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import j1.q0_2
import j1.q_2
import app.readonly.u_2

/** Observable UI state of the Servis screens. */
class ServisState(dto: PlatformMeDto?) {
    /**
     * Every property is a q_2.H holder built with q0_2.P. Most are delegated, so each read and
     * write goes through the delegate; the holders that screens read and write as .value are
     * exposed themselves.
     */
    var username by q_2.H<Any?>(null, q0_2.P)
    var loaded by q_2.H(true, q0_2.P)
    var screen by q_2.H("home", q0_2.P)
    val message = q_2.H<String?>(null, q0_2.P)
    var query by message
    val loading = q_2.H(false, q0_2.P)
    var refreshing by loading
    /**
     * Seeded from the constructor's dto. reset() sets it to null.
     */
    var platform by q_2.H<PlatformMeDto?>(dto, q0_2.P)
    var selectedCard by q_2.H<ServisMobileCardDto?>(null, q0_2.P)
    var lastError by q_2.H<Any?>(null, q0_2.P)
    var token by q_2.H<String?>(null, q0_2.P)
    var servisItems by q_2.H<List<Any>>(u_2.L, q0_2.P)
    val ispraveItems = q_2.H<List<Any>>(u_2.L, q0_2.P)
    var sections by q_2.H<List<Any>>(u_2.L, q0_2.P)
    var startResponse by q_2.H<StartKontrolisanjeResponse?>(null, q0_2.P)
    val validation = q_2.H<ValidationResponse?>(null, q0_2.P)
    val ppaPayload = q_2.H<OfflinePpaPayload?>(null, q0_2.P)
    val idType = q_2.H("1 ID", q0_2.P)
    val selectedItem = q_2.H<PpaFieldInspectionBlock?>(null, q0_2.P)
    var selectedRow by q_2.H<IspravaPrikazRow?>(null, q0_2.P)
    val ppaDraft = q_2.H<OfflinePpaPayload?>(null, q0_2.P)
    val pendingAction = q_2.H<OfflineHidrantPayload?>(null, q0_2.P)
    val hidrantPayload = q_2.H<OfflineHidrantPayload?>(null, q0_2.P)
    var localIsprava by q_2.H<ServisIspravaLocalEntity?>(null, q0_2.P)
    var items by q_2.H<List<IspravaPrikazRow>>(u_2.L, q0_2.P)
    val syncStatus = q_2.H(OfflineSyncStatus(), q0_2.P)
    var status by syncStatus
    val draftId = q_2.H<StartPpaCelinaServisResponse?>(null, q0_2.P)
    var dirty by q_2.H(false, q0_2.P)
    var category by q_2.H("OPREMA", q0_2.P)
    var module by q_2.H("SERVIS", q0_2.P)
    val currentScreen = q_2.H("HIDRANT_MESTO", q0_2.P)
    var hydrantScreen by currentScreen
    var offline by q_2.H(false, q0_2.P)
    var selectedModule by q_2.H("OPREMA", q0_2.P)
    val backRoute = q_2.H("home", q0_2.P)
    val saving = q_2.H(false, q0_2.P)
    val path = q_2.H<String?>(null, q0_2.P)
    val editing = q_2.H(false, q0_2.P)
    var ispraveRoute by q_2.H("isprave_list", q0_2.P)
    var route by q_2.H("home", q0_2.P)
    val addRoute = q_2.H("oprema_unos", q0_2.P)
    var currentAddRoute by q_2.H("oprema_unos", q0_2.P)
    val tab = q_2.H("OPREMA", q0_2.P)
    val showConfirm = q_2.H(false, q0_2.P)
    var selectedKey by q_2.H<String?>(null, q0_2.P)
    var mobileCard by q_2.H<ServisMobileCardDto?>(null, q0_2.P)
    var dialog by q_2.H<Any?>(null, q0_2.P)
    var confirmed by q_2.H(false, q0_2.P)

    /**
     * Clears session data but keeps username, route, backRoute, ispraveRoute, addRoute,
     * currentAddRoute, category, module, tab, hydrantScreen, selectedModule, offline, saving, path
     * and editing.
     */
    fun reset() {
        // reset() leaves loaded false, unlike its initial true.
        loaded = false
        screen = "home"
        query = null
        refreshing = false
        platform = null
        selectedCard = null
        lastError = null
        token = null
        // The lists return to u_2.L, the same value they start with.
        servisItems = u_2.L
        ispraveItems.value = u_2.L
        sections = u_2.L
        startResponse = null
        validation.value = null
        ppaPayload.value = null
        // idType returns to its initial "1 ID", not null.
        idType.value = "1 ID"
        selectedItem.value = null
        selectedRow = null
        ppaDraft.value = null
        pendingAction.value = null
        hidrantPayload.value = null
        localIsprava = null
        items = u_2.L
        // A new OfflineSyncStatus replaces the old instance rather than clearing it in place.
        status = OfflineSyncStatus()
        draftId.value = null
        dirty = false
        selectedKey = null
        message.value = null
        mobileCard = null
        dialog = null
        confirmed = false
        showConfirm.value = false
    }

    // ---- Further state the screens read and write
    val error = q_2.H<String?>(null, q0_2.P)
    val celinaModule = q_2.H<String?>(null, q0_2.P)
    val celinaBack = q_2.H("pregled_menu", q0_2.P)
    val celinaTarget = q_2.H(false, q0_2.P)
    /** The Excel sheet a picked file is imported into: SERVIS or OBJEKTI. */
    val selectedType = q_2.H<String?>(null, q0_2.P)

    // ---- The same state under the names its callers use
    /** The signed-in profile. */
    val profile: PlatformMeDto? get() = platform
    fun platformMe(): PlatformMeDto? = platform
    /** The isprava being worked on. */
    val selectedIsprava: ServisIspravaLocalEntity? get() = localIsprava
    /** The session is in place, so the start-up work may run. */
    val restored: Boolean get() = loaded
    /** The sync and catalog counts, refreshed from the local database. */
    val catalogSync: OfflineSyncStatus get() = status
    /** Which assets the Pregledi menu shows: OPREMA, HIDRANT_MESTO or all. */
    val pregledAssetKind get() = path
    /** Which assets a new celina is started for. */
    val celinaAssetKind get() = celinaModule

    fun currentRoute(): String = screen
    /** The sync and catalog counts are refreshed while a session is active. */
    fun shouldPollOfflineStatus(): Boolean = loaded
    fun currentSyncStatus(): OfflineSyncStatus = status
    fun showsTopBar(): Boolean = loaded

    @JvmName("screenValue") fun getScreen(): String = screen
    @JvmName("updateScreen") fun setScreen(value: String?) { screen = value ?: "home" }
    fun navigate(route: String) = setScreen(route)
    fun open(route: String) = setScreen(route)
    fun openHome() = setScreen("home")
    @JvmName("updateQuery") fun setQuery(value: String?) { message.value = value }
    fun setMessage(value: String?) { message.value = value }
    fun setError(value: String?) { error.value = value }
    @JvmName("localIspravaValue") fun getLocalIsprava(): ServisIspravaLocalEntity? = localIsprava
    @JvmName("updateLocalIsprava") fun setLocalIsprava(value: ServisIspravaLocalEntity?) { localIsprava = value }
    @JvmName("itemsValue") fun getItems(): List<Any> = items
    @JvmName("updateItems") fun setItems(value: List<IspravaPrikazRow>) { items = value }
    fun setRows(value: List<IspravaPrikazRow>) { items = value }
    /** The route back from isprava_detail. */
    fun getIspravaReturnRoute(): String = ispraveRoute
    fun setIspravaReturnRoute(value: String) { ispraveRoute = value }
    /** The active oblast's asset kind: OPREMA or HIDRANT_MESTO. */
    fun getHvpScreen(): String = hydrantScreen
    fun setHvpScreen(value: String) { hydrantScreen = value }
    /** The asset kind of the next device to pick. */
    fun setDeviceType(value: String) { tab.value = value }
    fun setTab(value: String) { tab.value = value }
    var loadedTab: String
        get() = tab.value
        set(value) { tab.value = value }
    @JvmName("updateCategory") fun setCategory(value: String) { category = value }
    /** The route back from the manual search. */
    fun getManualRoute(): String = addRoute.value
    fun setManualRoute(value: String?) { addRoute.value = value ?: "home" }
    fun setPreferredTypes(value: List<Any>) { sections = value }
    @JvmName("updateSections") fun setSections(value: List<Any>) { sections = value }
    @JvmName("isConfirmedValue") fun isConfirmed(): Boolean = confirmed
    @JvmName("updateConfirmed") fun setConfirmed(value: Boolean) { confirmed = value }
    @JvmName("selectedCardValue") fun getSelectedCard(): ServisMobileCardDto? = selectedCard
    @JvmName("updateSelectedCard") fun setSelectedCard(value: ServisMobileCardDto?) { selectedCard = value }
    fun setDraftCard(value: ServisMobileCardDto?) { selectedCard = value }
    fun setCard(value: ServisMobileCardDto?) { selectedCard = value }
    @JvmName("updateStartResponse") fun setStartResponse(value: StartKontrolisanjeResponse?) { startResponse = value }
    fun setStartDraft(value: StartKontrolisanjeResponse?) { startResponse = value }
    fun setValidation(value: ValidationResponse?) { validation.value = value }
    fun setDraftValidation(value: ValidationResponse?) { validation.value = value }
    fun setPpaPayload(value: OfflinePpaPayload?) { ppaPayload.value = value }
    fun setPpaPatch(value: OfflinePpaPayload?) { ppaPayload.value = value }
    fun setPpaDraft(value: OfflinePpaPayload?) { ppaDraft.value = value }
    fun setHidrantPayload(value: OfflineHidrantPayload?) { hidrantPayload.value = value }
    fun setHidrantPatch(value: OfflineHidrantPayload?) { hidrantPayload.value = value }
    fun getIdType(): String = idType.value
    fun setIdType(value: String) { idType.value = value }
    fun setSelectedPpaMenuItem(value: PpaFieldInspectionBlock?) { selectedItem.value = value }
    fun setSelectedItem(value: PpaFieldInspectionBlock?) { selectedItem.value = value }
    @JvmName("selectedRowValue") fun getSelectedRow(): IspravaPrikazRow? = selectedRow
    @JvmName("updateSelectedRow") fun setSelectedRow(value: IspravaPrikazRow?) { selectedRow = value }
    /** The PP celina session, while one is open. */
    fun getDraftId(): StartPpaCelinaServisResponse? = draftId.value
    fun setDraftId(value: StartPpaCelinaServisResponse?) { draftId.value = value }
    @JvmName("routeValue") fun getRoute(): String = route
    /** Where the scan screen goes on, or goes back to. */
    @JvmName("updateRoute") fun setRoute(value: String?) { route = value ?: "home" }
    /** The route back from the card. */
    fun getCardReturnRoute(): String = username as? String ?: "home"
    @JvmName("updateUsername") fun setUsername(value: Any?) { username = value }
    /** The Pregledi section (OPREMA or HIDRANT_MESTO) and whether it is open. */
    fun getPregledSection(): String? = path.value
    fun setPregledSection(value: String?) { path.value = value }
    fun setPath(value: String?) { path.value = value }
    fun isPregledSectionOpen(): Boolean = editing.value
    fun setPregledSectionOpen(value: Boolean) { editing.value = value }
    fun setEditing(value: Boolean) { editing.value = value }
    @JvmName("updateOffline") fun setOffline(value: Boolean) { offline = value }
    @JvmName("statusValue") fun getStatus(): OfflineSyncStatus = status
    @JvmName("updateStatus") fun setStatus(value: OfflineSyncStatus) { status = value }
    /** The last scanned QR payload. */
    @JvmName("lastErrorValue") fun getLastError(): String? = lastError as? String
    @JvmName("updateMobileCard") fun setMobileCard(value: ServisMobileCardDto?) { mobileCard = value }
    @JvmName("updateServisItems") fun setServisItems(value: List<Any>) { servisItems = value }
    fun setBackRoute(value: String) { backRoute.value = value }
    /** Where the navigation of the higher indexes goes: the route after a scan. */
    fun targetRoute(): String = route

    // ---- auth family: sign-out
    /**
     * The sign-out: the session is cleared and the user's background work cancelled, the active
     * isprava is forgotten, and the state is reset, so the login screen shows.
     */
    fun saveOffline(context: Context, sessionStore: SessionStore, @Suppress("UNUSED_PARAMETER") workflow: IspravaWorkflow) {
        sessionStore.clearSessionOnly()
        sessionStore.setActiveIspravaLocalId(null)
        ServisSyncScheduler.cancelUserWork(context)
        reset()
    }

    // ---- Hydrant inspection (hydrant family)
    /** The kontrolisanje opened for the inspected item. */
    @JvmName("startResponseValue") fun getStartResponse(): StartKontrolisanjeResponse? = startResponse

    // ---- shop (workshop, urgent list, data and import)
    /** The route an opened isprava goes back to from the Pregledi menu. */
    val backScreen: String get() = backRoute.value
    /** The card shown on the card screen. */
    fun selectCard(value: ServisMobileCardDto?) { selectedCard = value }
    /** The route back from the card screen (a card opened from the workshop returns there). */
    fun setCardTab(value: String) { username = value }
    /** The card whose physical QR sticker is scanned next to link it. */
    fun setQrLinkCard(value: ServisMobileCardDto?) { mobileCard = value }
    /** The selected workshop order's local id. */
    @JvmName("updateSelectedKey") fun setSelectedKey(value: String?) { selectedKey = value }
    /** The workshop order whose device is being returned to its user. */
    val returnLocalId = q_2.H<String?>(null, q0_2.P)
    /** What the next scan is for: the same field as [route]. */
    val scanMode: androidx.compose.runtime.MutableState<String> = object : androidx.compose.runtime.MutableState<String> {
        override var value: String
            get() = route
            set(v) { route = v }
        override fun component1(): String = value
        override fun component2(): (String) -> Unit = { value = it }
    }

    // ---- insp family (PPA inspection, HVP block, celina, isprave, Pregledi): the same state under
    // the names those screens use
    /** The title of the open isprava detail. */
    val detailTitle = q_2.H<String?>(null, q0_2.P)
    /** A saved row of the isprava is being reopened. */
    val editingExisting = q_2.H(false, q0_2.P)
    fun setEditingExisting(value: Boolean) { editingExisting.value = value }
    /** The route the running flow belongs to (where a scan or a pick goes on), as state. */
    val currentRoute: androidx.compose.runtime.State<String> = androidx.compose.runtime.derivedStateOf { route }
    /** The detail view on screen: its route. */
    fun detailType(): String = screen
    fun activeIsprava(): ServisIspravaLocalEntity? = localIsprava
    fun rows(): List<IspravaPrikazRow> = items
    fun card(): ServisMobileCardDto? = selectedCard
    /** The PPA step ("1 ID" … "4 Zaključak"). */
    fun setPpaMode(value: String) { idType.value = value }
    /** The PPA block chosen for the item (the HVP/withdrawal block). */
    fun setPpaGroup(value: PpaFieldInspectionBlock?) { selectedItem.value = value }
}
