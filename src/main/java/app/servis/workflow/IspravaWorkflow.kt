/*
 * Drives the inspection-record (isprava) workflow by writing screen routes, the active local
 * isprava, its rows and draft data into the shared ServisState. It also mirrors the active isprava
 * id in SessionStore so that syncIsprava can restore it at start-up. Before a device is added or
 * started, AlnoVikService is asked for a mandatory-HVP block; when one exists, the device is sent
 * to the workshop instead of being inspected. Suspend methods must run in a coroutine, while
 * returnToIsprava, refreshUi and login launch their own work on scope and return at once. Start-up
 * runs resumePending, which migrates legacy offline data, requests the start-up sync and then
 * reopens the active isprava.
 */
package app.servis.workflow

import com.veltavio.zopservis.data.NoQrContext
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.StartKontrolisanjeResponse
import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity
import com.veltavio.zopservis.data.local.isprava.IspravaGroupingPolicy
import com.veltavio.zopservis.data.local.repository.LocalIspravaDraftResult
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.session.SessionStore
import app.inspection3.InspectionGpsController
import alnovik.AlnoVikService
import alnovik.InspectionStatus
import alnovik.PpaFieldInspectionBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.content.Context
import android.net.Uri
import com.veltavio.zopservis.data.offline.OfflineStore
import kotlinx.coroutines.coroutineScope
import androidx.compose.runtime.mutableStateOf
import app.inspection3.InspectionGpsUiStatus
import com.veltavio.zopservis.data.LocationPayload
import com.veltavio.zopservis.data.repository.common.ServisRepositoryErrors

/**
 * Keeps no data of its own besides the constructor references: everything the screens show lives
 * in state, and the active isprava id is also kept in sessionStore.
 */
class IspravaWorkflow(
    val state: ServisState,
    val sessionStore: SessionStore,
    val repo: ServisRepository,
    val localRepo: ServisLocalRepository,
    val scanContext: InspectionGpsController,
    val scope: CoroutineScope,
) {

    /**
     * Opens a freshly created or extended draft isprava in its detail screen, clearing any
     * half-finished device draft and resetting the PPA step to "1 ID".
     */
    fun applyDraftResult(result: LocalIspravaDraftResult) {
        // The current screen must be read before the switch to isprava_detail, otherwise the
        // return route would point at the detail screen itself and back would go nowhere.
        val previousRoute = state.getScreen()
        state.setIspravaReturnRoute(previousRoute)
        state.setLocalIsprava(result.isprava)
        state.setItems(result.rows)
        sessionStore.setActiveIspravaLocalId(result.isprava.localId)
        // Only oblast "PPA" gives OPREMA; any other value, including null, gives HIDRANT_MESTO.
        state.setHvpScreen(if (result.isprava.oblast == "PPA") "OPREMA" else "HIDRANT_MESTO")
        state.setDeviceType(state.getHvpScreen())
        state.setConfirmed(true)
        state.setDraftCard(null)
        state.setStartDraft(null)
        state.setDraftValidation(null)
        state.setPpaPatch(null)
        state.setHidrantPatch(null)
        state.setIdType("1 ID")
        state.setScreen("isprava_detail")
    }

    /**
     * The manual route is what navigateBack returns to from "manual"; confirmation is kept only
     * while an isprava is active and the entry came from its detail or next-device screen.
     */
    fun beginEntry(entityType: String, route: String?) {
        state.setCategory(entityType)
        state.setManualRoute(route)
        state.setPreferredTypes(emptyList())
        state.setConfirmed(state.getLocalIsprava() != null && (route == "isprava_detail" || route == "next_device"))
        state.setScreen("manual")
    }

    /**
     * The next device is a hydrant when the current card is one or the active isprava covers
     * HIDRANTSKA_MREZA; otherwise it is OPREMA, e.g. no card and oblast "PPA" gives OPREMA, and
     * both null also gives OPREMA.
     */
    fun selectNextDevice(current: ServisMobileCardDto?) {
        val entityType = current?.entityType
        val oblast = state.getLocalIsprava()?.oblast
        val nextCategory = if (entityType == "HIDRANT_MESTO" || oblast == "HIDRANTSKA_MREZA") "HIDRANT_MESTO" else "OPREMA"
        state.setDeviceType(nextCategory)
        state.setCategory(nextCategory)
        state.setPreferredTypes(emptyList())
        state.setDraftCard(null)
        state.setStartDraft(null)
        state.setDraftValidation(null)
        state.setPpaPatch(null)
        state.setHidrantPatch(null)
        state.setIdType("1 ID")
        state.setConfirmed(state.getLocalIsprava() != null)
        state.setQuery(if (nextCategory == "HIDRANT_MESTO") "Izaberi sledeći hidrant: skeniraj QR ili ručno unesi oznaku hidranta. Aplikacija više ne bira sledeći hidrant iz baze." else "Izaberi sledeći PP aparat: skeniraj QR ili ručno unesi broj/tip aparata. Aplikacija više ne bira sledeći aparat iz baze.")
        state.setScreen("next_device")
    }

    /**
     * The stored route is where navigateBack returns from "scan".
     */
    fun onScanResult(next: String?) {
        state.setRoute(next)
        state.setConfirmed(state.getLocalIsprava() != null && (next == "isprava_detail" || next == "next_device"))
        state.setScreen("scan")
    }

    /**
     * Returns false without touching state when the id is not stored locally; unlike
     * applyDraftResult it does not change the screen, leaving that to the caller.
     */
    suspend fun openIsprava(localId: String): Boolean {
        val isprava = localRepo.getIsprava(localId)
        if (isprava == null) return false
        state.setLocalIsprava(isprava)
        state.setItems(localRepo.rowsForIsprava(localId))
        sessionStore.setActiveIspravaLocalId(isprava.localId)
        val category = if (isprava.oblast == "PPA") "OPREMA" else "HIDRANT_MESTO"
        state.setHvpScreen(category)
        state.setDeviceType(category)
        state.setConfirmed(true)
        return true
    }

    /**
     * Back targets read from state (return routes, celinaBack) are used as they are stored, so
     * they must be set before the screen they belong to is shown.
     */
    fun navigateBack() {
        val dest = when (state.getScreen()) {
            "isprava_detail" -> state.getIspravaReturnRoute()
            "next_device" -> if (state.getLocalIsprava() != null) "isprava_detail" else "isprave_list"
            "scan" -> state.getRoute()
            "link" -> "scan"
            "ppa_hvp_required" -> if (state.getLocalIsprava() != null) "isprava_detail" else "pregled_menu"
            "card" -> state.getCardReturnRoute()
            "manual" -> state.getManualRoute()
            "pregled_menu" -> {
                // Back from an open section returns to the menu with the section cleared; the next
                // back then finds no section and goes home.
                val resume = state.getPregledSection() != null && state.isPregledSectionOpen()
                state.setPregledSection(null)
                state.setPregledSectionOpen(false)
                if (resume) "pregled_menu" else "home"
            }
            "ppa" -> when (state.getIdType()) {
                "2 Vizuelno" -> { state.setIdType("1 ID"); "ppa" }
                "3 Merenja" -> { state.setIdType("2 Vizuelno"); "ppa" }
                "4 Zaključak" -> { state.setIdType("3 Merenja"); "ppa" }
                else -> "card"
            }
            "hidrant" -> "card"
            "ppa_celina_start" -> "pregled_menu"
            "celina_start" -> state.celinaBack.value
            "oprema_unos" -> "oprema_menu"
            "oprema_menu", "servis_status", "sync", "settings", "urgent_inspections" -> "home"
            "ppa_workshop_order" -> "servis_status"
            "isprave_list" -> "home"
            "isprava_new" -> "isprave_list"
            "ppa_status", "hidrant_status" -> "isprava_detail"
            else -> "home"
        }
        state.setScreen(dest)
    }

    /**
     * Returns immediately; the screen switches only after openIsprava finds the record, and a
     * missing record leaves the screen unchanged.
     */
    fun returnToIsprava(localId: String, returnTo: String) {
        scope.launch {
            val opened = openIsprava(localId)
            if (opened) {
                state.setIspravaReturnRoute(returnTo)
                state.setScreen("isprava_detail")
            }
        }
    }

    /**
     * Clearing the session's active id as well keeps syncIsprava from restoring the previous
     * isprava on the next start-up.
     */
    fun startNewIsprava() {
        state.setLocalIsprava(null)
        state.setItems(emptyList())
        state.setDraftCard(null)
        state.setStartDraft(null)
        state.setDraftValidation(null)
        state.setPpaPatch(null)
        state.setHidrantPatch(null)
        state.setIdType("1 ID")
        state.setConfirmed(false)
        sessionStore.setActiveIspravaLocalId(null)
        state.setHvpScreen("OPREMA")
        state.setOffline(false)
        state.setScreen("isprava_new")
    }

    /**
     * Adds the card to the active isprava when asked to stay in it; otherwise the local repository
     * finds or creates a matching isprava. State and the session id then follow the result.
     */
    suspend fun addCard(card: ServisMobileCardDto, stayInIsprava: Boolean): LocalIspravaDraftResult {
        val desired = IspravaGroupingPolicy.desiredOblast(card.entityType)
        val active = state.getLocalIsprava()
        // The lock check comes before the oblast check, so a locked isprava reports the lock even
        // when the device type also mismatches.
        if (stayInIsprava && active != null && !isIspravaOpen(active)) {
            throw IllegalStateException("Aktivni pregled je zaključan. Započni pregled u novoj celini za nastavak rada.")
        }
        if (stayInIsprava && active != null && active.oblast != desired) {
            throw IllegalArgumentException(if (desired == "PPA") "PP aparat ne može da se doda u aktivnu hidrantsku ispravu." else "Hidrant ne može da se doda u aktivnu PP ispravu.")
        }
        val result = if (stayInIsprava && active != null) localRepo.addCardToIsprava(active.localId, card) else localRepo.findOrCreateActiveIspravaForCard(card)
        state.setLocalIsprava(result.isprava)
        state.setItems(result.rows)
        sessionStore.setActiveIspravaLocalId(result.isprava.localId)
        return result
    }

    /**
     * The section is stored closed, so back from the menu goes home instead of resuming it.
     */
    fun openInspection(route: String?) {
        state.setPregledSection(route)
        state.setPregledSectionOpen(false)
        state.setQuery(null)
        state.setScreen("pregled_menu")
    }

    /**
     * Shows the mandatory-HVP screen for the card. An out-of-use block only shows its message; any
     * other block is dispatched through the repository and the returned card replaces the draft.
     */
    suspend fun dispatchMandatoryHvp(card: ServisMobileCardDto, block: PpaFieldInspectionBlock) {
        state.setDraftCard(card)
        state.setStartDraft(null)
        state.setDraftValidation(null)
        state.setSelectedPpaMenuItem(block)
        state.setScreen("ppa_hvp_required")
        if (block.type == InspectionStatus.VAN_UPOTREBE) {
            state.setQuery(block.message)
            return
        }
        val dispatch = repo.dispatchPpaForMandatoryHvp(
            card = card,
            message = block.message,
            dueDate = block.lastHvpDate?.toString(),
            dueByDate = block.dueDate?.toString(),
            activeLocalIspravaId = state.getLocalIsprava()?.localId,
        )
        state.setDraftCard(dispatch)
        val workshopEvidence = dispatch.detalji["servisiranjeEvidencijaId"]
        // A workshop evidence id in the returned details means the workshop order exists; without
        // it the dispatch is only stored and awaits confirmation.
        state.setQuery(if (workshopEvidence != null) "Aparat je prosleđen u servis na obavezni HVP. Serviser sada može da otvori HVP radni nalog." else "Otprema na HVP je sačuvana i čeka potvrdu. Do tada nije moguće započeti HVP radni nalog.")
        refreshUi()
    }

    /**
     * The default for confirmedNewIsprava is read from state when the call is made, so it reflects
     * confirmation set by the preceding entry screen.
     */
    suspend fun startKontrolisanje(
        card: ServisMobileCardDto,
        originContext: NoQrContext? = null,
        confirmedNewIsprava: Boolean = state.isConfirmed(),
    ) {
        val mandatoryHvp = AlnoVikService.buildFieldInspectionBlock(card)
        // A device with a mandatory-HVP block is neither added to an isprava nor started.
        if (mandatoryHvp != null) {
            dispatchMandatoryHvp(card, mandatoryHvp)
            return
        }
        state.setSelectedPpaMenuItem(null)
        // addCard throws for a locked or mismatched isprava before repo.start runs, so no check is
        // started for a device that cannot be grouped.
        val result = addCard(card, confirmedNewIsprava)
        val activeLocalId = result.isprava.localId
        val draft: StartKontrolisanjeResponse = repo.start(card, originContext, activeLocalId)
        // Rows are read again after repo.start, so the item count in the message below reflects
        // the store after the start.
        state.setItems(localRepo.rowsForIsprava(activeLocalId))
        state.setDraftCard(card)
        state.setStartDraft(draft)
        state.setDraftValidation(null)
        state.setPpaPatch(null)
        state.setHidrantPatch(null)
        state.setIdType("1 ID")
        state.setConfirmed(true)
        recordGpsEvent(card, draft.kontrolisanjeId)
        // Without an evidence number the last 8 characters of the local id are shown, e.g.
        // "abcd1234efgh5678" shows "efgh5678", giving "… sada sadrži 3 stavki." for three rows.
        state.setQuery(listOfNotNull(draft.poruka, "Aktivna isprava ${result.isprava.evidencijskiBroj ?: result.isprava.localId.takeLast(8)} sada sadrži ${state.getItems().size} stavki.").joinToString(" "))
        // The screen follows the oblast returned by the start, not the card's own type.
        state.setScreen(if (draft.oblast == "PPA") "ppa" else "hidrant")
        refreshUi()
    }

    /**
     * Requires a running PP-celina session in state; a card without an entity type counts as
     * OPREMA. The celina works outside any local isprava, so the active isprava and its rows are
     * cleared.
     */
    suspend fun resolvePpaCelina(card: ServisMobileCardDto, originContext: NoQrContext?) {
        val session = state.getDraftId()
        if (session == null) throw IllegalStateException("Prvo izaberi celinu za servis PP aparata.")
        if ((card.entityType ?: "OPREMA") != "OPREMA") throw IllegalArgumentException("U režimu PP celine može da se pregleda samo PP aparat.")
        val mandatoryHvp = AlnoVikService.buildFieldInspectionBlock(card)
        if (mandatoryHvp != null) {
            dispatchMandatoryHvp(card, mandatoryHvp)
            return
        }
        state.setSelectedPpaMenuItem(null)
        val response = repo.resolvePpaCelinaOprema(
            sessionId = session.sessionId,
            card = card,
            originContext = originContext,
        )
        // Joins only the parts present, e.g. proposal "12", no previous number, 5 required and no
        // reviewed count gives "nova isprava 12 · pregledano 0/5".
        val preview = listOfNotNull(
            response.novaIspravaBrojPredlog?.let { "nova isprava $it" },
            response.prethodnaIspravaBroj?.let { "prethodna $it" },
            response.brojPotrebnoPregledati?.let { "pregledano ${response.brojPregledanih ?: 0}/$it" },
        ).joinToString(" · ")
        val sessionMessage = listOfNotNull(response.poruka, preview.takeIf { it.isNotBlank() }).joinToString(" ")
        // Counters the response leaves out keep the session's earlier values, and a blank new
        // message keeps the earlier message.
        state.setDraftId(
            session.copy(
                brojPregledanih = response.brojPregledanih ?: session.brojPregledanih,
                brojPotrebnoPregledati = response.brojPotrebnoPregledati ?: session.brojPotrebnoPregledati,
                poruka = if (sessionMessage.isBlank()) session.poruka else sessionMessage,
            ),
        )
        state.setLocalIsprava(null)
        state.setItems(emptyList())
        state.setConfirmed(false)
        state.setDraftCard(card)
        state.setStartDraft(response.kontrolisanje)
        state.setDraftValidation(null)
        state.setPpaPatch(null)
        state.setHidrantPatch(null)
        state.setIdType("1 ID")
        recordGpsEvent(card, response.kontrolisanje.kontrolisanjeId)
        state.setQuery(listOfNotNull(response.poruka, preview.takeIf { it.isNotBlank() }, response.kontrolisanje.poruka).joinToString(" "))
        state.setScreen("ppa")
        refreshUi()
    }

    /**
     * Returns silently when there is no card, no last location or no accepted source; with no scan
     * context the source falls back to "QR_SCAN", which the filter below then rejects.
     */
    suspend fun recordGpsEvent(card: ServisMobileCardDto?, kontrolisanjeId: String) {
        val systemLocation = card ?: return
        val location = scanContext.lastLocation ?: return
        val source = scanContext.currentContext?.source ?: "QR_SCAN"
        // Only periodic inspection and PPA return scans carry a GPS event.
        if (source != "PERIODIC_INSPECTION_QR" && source != "PPA_RETURN_QR") return
        // Failures of the GPS event are ignored.
        runCatching {
            val accepted = scanContext.currentContext
            repo.recordGpsEvent(
                card = systemLocation,
                location = location,
                rawQr = accepted?.rawQr,
                kontrolisanjeId = kontrolisanjeId,
                scanSource = accepted?.source ?: "QR_SCAN",
            )
        }
    }

    /**
     * Only requests the refresh; the status shown is updated asynchronously by refreshUi.
     */
    fun refreshCatalog() {
        repo.requestFullCatalogRefresh()
        state.setQuery("Osvežavanje je pokrenuto.")
        refreshUi()
    }

    /**
     * The quiet counterpart of addCard: with no active isprava, a locked one or a mismatched
     * oblast it returns without error and without changes.
     */
    suspend fun stageCard(card: ServisMobileCardDto) {
        val active = state.getLocalIsprava() ?: return
        if (!isIspravaOpen(active)) return
        val desired = IspravaGroupingPolicy.desiredOblast(card.entityType)
        if (active.oblast != desired) return
        val result = localRepo.stageCardForContinuation(active.localId, card)
        state.setLocalIsprava(result.isprava)
        state.setItems(result.rows)
        sessionStore.setActiveIspravaLocalId(result.isprava.localId)
        state.setConfirmed(true)
    }

    /**
     * The status is written later in a launched coroutine, so code reading state.getStatus right
     * after this call still sees the old value.
     */
    fun refreshUi() {
        scope.launch {
            state.setStatus(repo.offlineStatus())
        }
    }

    fun requestSync() {
        repo.requestBackgroundSync()
        // The pending count comes from the last stored status, read before this call's refresh has
        // run.
        val pending = state.getStatus().pending
        state.setQuery(if (pending > 0) "Slanje $pending promena je pokrenuto." else "Sve promene su već poslate.")
        refreshUi()
    }

    /** The state and the local repository under the names other callers use. */
    val viewModel: ServisState get() = state
    val localRepository: ServisLocalRepository get() = localRepo

    /**
     * Reopens the saved version of the selected row: a hydrant for kind 0, PPA otherwise; without a
     * kind, the row's own type decides.
     */
    suspend fun openLocalDetail(kind: Int?) {
        OpenLocalDetail(this, kind ?: if (state.selectedRow?.entityType == "HIDRANT_MESTO") 0 else 1).invoke()
    }

    /** Shows the GPS status of the inspected item as it changes. */
    suspend fun onGpsStatus(state: ServisState, status: InspectionGpsUiStatus, gps: InspectionGpsController) {
        // The status is wrapped in a new mutable state, so updates made there do not reach the
        // caller's value; coroutineScope returns only after any work launched in it has finished.
        coroutineScope { LocationWaitCoroutine(state, mutableStateOf(status), this@IspravaWorkflow, gps)(this) }
    }

    /** Records the position found for the item whose kontrolisanje is open. */
    suspend fun recordGpsReading(location: LocationPayload?) {
        if (location == null) return
        // Needs a started kontrolisanje; the location passed in is only checked for null, because
        // recordGpsEvent reads its position from the GPS controller.
        val kontrolisanjeId = state.startResponse?.kontrolisanjeId ?: return
        recordGpsEvent(state.selectedCard, kontrolisanjeId)
    }

    /**
     * Start-up work once a session is in place: legacy offline data is moved into the database,
     * the start-up sync is requested, and the isprava that was active is opened again.
     */
    suspend fun resumePending(
        sessionStore: SessionStore,
        servisRepository: ServisRepository,
        localRepository: ServisLocalRepository,
        offlineStore: OfflineStore,
    ) {
        // A failing migration counts as zero migrated records, so start-up continues.
        val migrated = runCatching { servisRepository.migrateLegacyOfflineStore(offlineStore) }.getOrDefault(0)
        catchStartUpSync(migrated, state, servisRepository)
        syncIsprava(state, this, sessionStore, servisRepository, offlineStore)
    }

    /**
     * Delegates to the companion rule, so the instance and static checks cannot drift apart.
     */
    fun isIspravaOpen(entity: ServisIspravaLocalEntity): Boolean = IspravaWorkflow.isIspravaOpen(entity)

    suspend fun syncIsprava(
        screen: ServisState,
        workflow: IspravaWorkflow,
        sessionStore: SessionStore,
        servisRepository: ServisRepository,
        offlineStore: OfflineStore,
    ) {
        // Before sign-in has completed, the confirmation is hidden and nothing is restored.
        if (!screen.loaded) {
            screen.showConfirm.value = false
            return
        }
        workflow.refreshUi()
        // Restore the previously active isprava if nothing is loaded yet
        if (screen.localIsprava == null) {
            // Restores only when no isprava is loaded yet; a stored id that cannot be read or
            // points at a locked isprava is cleared so it is not tried again.
            val activeId = sessionStore.getActiveIspravaLocalId()
            if (!activeId.isNullOrBlank()) {
                val saved: ServisIspravaLocalEntity? =
                    runCatching { localRepository.getIsprava(activeId) }.getOrNull()
                if (saved != null && workflow.isIspravaOpen(saved)) {
                    screen.localIsprava = saved
                    // A failure to read the rows still restores the isprava, with an empty list.
                    screen.items = runCatching { localRepository.rowsForIsprava(activeId) }.getOrDefault(emptyList())
                    screen.currentScreen.value = if (saved.oblast == "PPA") "OPREMA" else "HIDRANT_MESTO"
                    screen.loadedTab = screen.currentScreen.value
                    screen.confirmed = true
                } else {
                    sessionStore.setActiveIspravaLocalId(null)
                }
            }
        }
        // The local-data notice is set only when the confirmation switches from hidden to shown.
        if (!screen.showConfirm.value) {
            screen.showConfirm.value = true
            screen.query = "Lokalni DEMO: podaci ostaju samo na ovom telefonu."
        }
    }

    // ── Startup sync side-effect ──

    private suspend fun catchStartUpSync(
        pending: Int,
        screen: ServisState,
        servisRepository: ServisRepository
    ) {
        // A failing count is treated as an empty database, which selects the initial-download
        // message below.
        val localCount = runCatching { localRepository.countUredjaji() }.getOrDefault(0)
        servisRepository.requestAuthoritativeStartupSync()
        catchStartUpSync(pending, screen, localCount)
    }

    /**
     * Pending migrated data takes precedence: pending 3 shows the migration message whatever the
     * count; pending 0 with count 0 shows the download message; pending 0 with count 5 clears the
     * query.
     */
    private suspend fun catchStartUpSync(
        pending: Int,
        screen: ServisState,
        localCount: Int,
    ) {
        screen.query = when {
            pending > 0 ->
                "Sačuvani podaci su pripremljeni za novu verziju ($pending). Dopuna radi automatski u pozadini."
            localCount == 0 ->
                "Početno preuzimanje podataka je pokrenuto. Do završetka su dostupni svi ranije sačuvani podaci."
            else ->
                null
        }
    }

    // ---- auth family: sign-in
    /**
     * Signs in at [baseUrl]: the session and profile it brings open the app at home; a refusal is
     * shown as the message.
     */
    fun login(baseUrl: String, username: String, password: String) {
        scope.launch {
            state.setMessage(null)
            runCatching {
                // The login is saved before the profile is fetched, so a failing profile fetch
                // shows the error message and leaves the screen unchanged even though the session
                // is already stored.
                sessionStore.saveLogin(baseUrl, repo.login(baseUrl, username, password))
                state.platform = repo.me()
            }.onSuccess {
                state.setScreen("home")
                state.loaded = true
            }.onFailure { state.setMessage(ServisRepositoryErrors.authMessage(it)) }
        }
    }

    /**
     * Statuses are compared exactly; any other value, including an unknown or null status, counts
     * as open.
     */
    companion object {
        // Signed, finished, issued and cancelled certificates are locked.
        fun isIspravaOpen(entity: ServisIspravaLocalEntity): Boolean =
            entity.status !in setOf(
                "POTPISANO",
                "ZAVRSENO",
                "IZDATA",
                "STORNIRANA",
            )
    }

    // ---- insp family: the controller under the names the PPA, celina and isprave screens call
    /** Opens the isprava with its rows; false when it is not stored here. */
    suspend fun loadIsprava(localId: String): Boolean = openIsprava(localId)
    /** Starts (or continues) the inspection of a device inside the active isprava. */
    suspend fun startServis(card: ServisMobileCardDto) = startKontrolisanje(card)
    /** Opens a PP aparat in the running PP-celina session. */
    suspend fun startCelina(card: ServisMobileCardDto, originContext: NoQrContext?) = resolvePpaCelina(card, originContext)
    /**
     * Closes the open isprava for signature: the whole isprava is validated and, when it passes,
     * waits for the automatic confirmation; the outcome is shown and the isprava read again.
     */
    suspend fun finishIsprava() {
        // Does nothing without an active isprava; a failing finish shows the repository's message
        // and returns before the isprava is reopened.
        val isprava = state.getLocalIsprava() ?: return
        val response = runCatching { repo.finish(isprava.localId) }
            .getOrElse { error -> state.setQuery(repo.userMessage(error)); return }
        // The isprava is read again so that state holds the status produced by the finish before
        // the response message is shown.
        openIsprava(isprava.localId)
        state.setQuery(response.message)
        refreshUi()
    }
}
