/*
 * Acts as the single entry point that screens call for inspections, QR linking, PPA workshop
 * orders and offline sync, on top of a Room-backed local repository and on-device stores. Most
 * calls pass straight to a coordinator built here in the constructor. The coordinators share one
 * local repository, inspection store and outbox store, and they get callbacks into this class so
 * they can start a sync after they write locally. Writes done here directly follow one order: save
 * locally, optionally queue an outbox entry, then request a sync. Account and network-import
 * operations exist only to throw an IllegalStateException with a user-facing message.
 */
package com.veltavio.zopservis.data

import android.content.Context
import android.net.Uri
import com.veltavio.zopservis.data.local.db.ServisLocalDatabase
import com.veltavio.zopservis.data.local.db.ServisPpaWorkOrderLocalEntity
import com.veltavio.zopservis.data.local.inspection.ServisInspectionStore
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.offline.OfflinePpaPayload
import com.veltavio.zopservis.data.offline.OfflineStore
import com.veltavio.zopservis.data.offline.OfflineSyncResult
import com.veltavio.zopservis.data.offline.OfflineSyncStatus
import com.veltavio.zopservis.data.outbox.ServisOutboxStore
import com.veltavio.zopservis.data.remote.ApiClient
import com.veltavio.zopservis.data.remote.ServisApi
import com.veltavio.zopservis.data.repository.common.ServisRepositoryErrors
import com.veltavio.zopservis.data.repository.importing.ServisExcelImporter
import com.veltavio.zopservis.data.repository.inspection.ServisInspectionCoordinator
import com.veltavio.zopservis.data.repository.inspection.ServisPpaCelinaCoordinator
import com.veltavio.zopservis.data.repository.offline.ServisLegacyMigration
import com.veltavio.zopservis.data.repository.offline.ServisOfflineCoordinator
import com.veltavio.zopservis.data.repository.offline.ServisOfflineStatusReader
import com.veltavio.zopservis.data.repository.qr.ServisQrCoordinator
import com.veltavio.zopservis.data.repository.runtime.ServisRepositorySyncRuntime
import com.veltavio.zopservis.data.service.PpaHvpDispatchRequest
import com.veltavio.zopservis.data.service.PpaServiceUpdateRequest
import com.veltavio.zopservis.data.session.SessionStore
import com.veltavio.zopservis.data.sync.ServisSyncScheduler
import java.util.UUID

/**
 * Builds every collaborator once per instance; `localRepo` can be injected, and otherwise one is
 * created from the given context.
 */
class ServisRepository(
    context: Context,
    private val session: SessionStore,
    private val client: ApiClient,
    private val localRepo: ServisLocalRepository = ServisLocalRepository(context),
) {
    /**
     * Stores, the database and the sync calls all get the application context, not the caller's
     * context.
     */
    private val appContext = context.applicationContext
    private val inspectionStore = ServisInspectionStore(appContext)
    private val outboxStore = ServisOutboxStore(appContext)
    /**
     * The same offline DAO is shared by the status reader and the legacy migration, so both see
     * the same tables.
     */
    private val offlineDao = ServisLocalDatabase.get(appContext).offlineDao()
    private val statusReader = ServisOfflineStatusReader(offlineDao, localRepo)
    /**
     * After migrating legacy data it asks for a plain sync: no catalog pull and no forced full
     * refresh.
     */
    private val legacyMigration = ServisLegacyMigration(
        offlineDao = offlineDao,
        localRepo = localRepo,
        inspectionStore = inspectionStore,
        outboxStore = outboxStore,
        kickBackgroundSync = { kickBackgroundSync(false, false) },
    )
    /**
     * Gets `requestBootstrapSync` so an import can ask for a catalog pull afterwards.
     */
    private val excelImporter = ServisExcelImporter(
        client = client,
        localRepo = localRepo,
        requestBootstrapSync = ::requestBootstrapSync,
    )
    /**
     * Gets `kickBackgroundSync` and `requestBootstrapSync` as function references, so its sync
     * requests go through the same scheduler-plus-runtime path as this class.
     */
    private val offlineCoordinator = ServisOfflineCoordinator(
        localRepo = localRepo,
        statusReader = statusReader,
        legacyMigration = legacyMigration,
        ::kickBackgroundSync,
        ::requestBootstrapSync,
    )
    private val qrCoordinator = ServisQrCoordinator(
        session = session,
        client = client,
        localRepo = localRepo,
        outboxStore = outboxStore,
        ::kickBackgroundSync,
    )
    /**
     * Its sync trigger always passes false/false, so saves during an inspection never pull the
     * catalog.
     */
    private val inspectionCoordinator = ServisInspectionCoordinator(
        inspectionStore = inspectionStore,
        triggerSync = { kickBackgroundSync(false, false) },
    )
    /**
     * Starting a celina session passes through `inspectionCoordinator.start`, so a celina
     * inspection starts the same way as one begun through `start` below.
     */
    private val ppaCelinaCoordinator = ServisPpaCelinaCoordinator(
        client = client,
        inspectionStore = inspectionStore,
        ::kickBackgroundSync,
        { dto, noQrContext, note -> inspectionCoordinator.start(dto, noQrContext, note) },
    )

    /**
     * Checks the service's connection endpoint and either returns normally or throws an
     * IllegalStateException whose message can be shown to the user.
     */
    private suspend fun ensureCompatibleServer(
        api: ServisApi,
        workspaceId: String,
    ) {
        // Any exception from the call itself, such as a network failure, becomes a generic "cannot
        // connect" message, with the cause kept attached.
        val status = try {
            val response = api.connectionCheck()
            response to response.body()
        } catch (ex: Exception) {
            throw IllegalStateException(
                "Nije moguće povezivanje sa ZOP uslugom. Proveri internet ili Wi-Fi/VPN vezu i pokušaj ponovo.",
                ex,
            )
        }
        val body = status.second
        // A response passes only if it is HTTP success, has a body, says it is compatible and
        // reports the database as "local_room"; if any one check fails, the call is rejected.
        if (!status.first.isSuccessful || body == null || !body.compatible || body.database != "local_room") {
            // The server's own message wins. Only when it is absent is a text picked from the
            // status code. For example, a 200 reply with compatible=false and no message falls to
            // the else branch and reads "…(kod 200)".
            val reason = body?.message ?: when (status.first.code()) {
                404 -> "ZOP usluga zahteva ažuriranje pre povezivanja aplikacije."
                409 -> "Izabrano radno okruženje nije dostupno ovom nalogu."
                else -> "ZOP usluga trenutno nije spremna za povezivanje (kod ${status.first.code()})."
            }
            throw IllegalStateException(reason)
        }
    }

    /**
     * Login, registration and password change below throw unconditionally; `userMessage` is the
     * path for showing their text.
     */
    suspend fun login(baseUrl: String, username: String, password: String): MobileLoginResponseDto {
        throw IllegalStateException("Lokalni DEMO ne koristi prijavu.")
    }

    suspend fun registrationOptions(baseUrl: String): MobileRegistrationOptionsDto {
        throw IllegalStateException("Lokalni DEMO ne koristi registraciju.")
    }

    suspend fun register(baseUrl: String, request: MobileRegistrationRequestDto): MobileRegistrationResponseDto {
        throw IllegalStateException("Lokalni DEMO ne koristi registraciju.")
    }

    /**
     * Returns only the profile already cached in the session and never fetches one; with no cached
     * profile it throws.
     */
    suspend fun me(): PlatformMeDto =
        session.cachedProfile() ?: throw IllegalStateException("Lokalni DEMO profil nije pripremljen.")

    suspend fun changeOwnPassword(currentPassword: String, newPassword: String): PasswordChangeResponseDto {
        throw IllegalStateException("Lokalni DEMO nema lozinku.")
    }

    suspend fun finish(id: String, dto: ServisMobileCardDto? = null) =
        inspectionCoordinator.finish(id, dto)

    /**
     * Always returns a default-constructed response; no data is loaded.
     */
    suspend fun references(): ServisReferencesResponse = ServisReferencesResponse()

    /** The celine of [entityType]'s catalogue on this phone (the celina overview's picker). */
    suspend fun getEntities(entityType: String): List<Any> = localRepo.smartSearchOptions("CELINA", entityType)

    /**
     * Both filters are ignored and the result is always empty.
     */
    suspend fun urgentInspections(
        region: String? = null,
        status: String? = null,
    ): List<UrgentInspectionDto> = emptyList()

    suspend fun saveHidrant(
        id: String,
        dto: ServisMobileCardDto,
        lat: Double?,
        lon: Double?,
        acc: Double?,
        approval: Boolean,
        locationInaccurate: Boolean = false,
        measuredFlowLPerMin: Int? = null,
        measuredResidualPressureBar: String? = null,
        hydrantPhotoPath: String? = null,
    ) = inspectionCoordinator.saveHidrant(
        id,
        dto,
        lat,
        lon,
        acc,
        approval,
        locationInaccurate,
        measuredFlowLPerMin,
        measuredResidualPressureBar,
        hydrantPhotoPath,
    )

    suspend fun saveHidrantOpis(
        id: String,
        dto: ServisMobileCardDto,
        opis: String,
        tip: String,
        stanje: String,
        napomena: String,
        approval: Boolean,
        photoPath: String,
    ) = inspectionCoordinator.saveHidrantOpis(id, dto, opis, tip, stanje, napomena, approval, photoPath)

    suspend fun savePpa(
        id: String,
        dto: ServisMobileCardDto,
        payload: OfflinePpaPayload,
        version: Int? = null,
        note: String? = null,
    ) = inspectionCoordinator.savePpa(id, dto, payload, version, note)

    suspend fun recordGpsEvent(
        card: ServisMobileCardDto,
        location: LocationPayload,
        rawQr: String? = null,
        kontrolisanjeId: String? = null,
        scanSource: String = "INSPECTION_BACKGROUND",
    ) = qrCoordinator.recordGpsEvent(card, location, rawQr, kontrolisanjeId, scanSource)

    suspend fun recordQrFieldEvent(dto: ServisMobileCardDto, context: NoQrContext) =
        qrCoordinator.recordQrFieldEvent(dto, context)

    suspend fun startPpaCelinaServis(kontrolisanjeId: String) =
        ppaCelinaCoordinator.startPpaCelinaServis(kontrolisanjeId)

    suspend fun searchForQrLink(criteria: SmartSearchCriteria) =
        qrCoordinator.searchForQrLink(criteria)

    suspend fun searchForQrLink(query: String, kindCode: String): List<ServisMobileCardDto> =
        qrCoordinator.searchForQrLink(query, kindCode)

    suspend fun resolvePpaCelinaOprema(
        sessionId: String,
        card: ServisMobileCardDto,
        originContext: NoQrContext? = null,
    ) = ppaCelinaCoordinator.resolvePpaCelinaOprema(sessionId, card, originContext)

    suspend fun start(
        dto: ServisMobileCardDto,
        noQrContext: NoQrContext? = null,
        note: String? = null,
    ) = inspectionCoordinator.start(dto, noQrContext, note)

    /**
     * The local row is marked returned first, and only then is a sync requested, so the sync picks
     * up the change. `true` asks for a catalog pull without a forced full refresh.
     */
    suspend fun returnPpaWorkshopOrder(workOrderId: String): ServisPpaWorkOrderLocalEntity {
        val entity = localRepo.markPpaWorkOrderReturned(workOrderId)
        kickBackgroundSync(true)
        return entity
    }

    /**
     * Only creates the local work order and stamps this device's id; no sync is requested until
     * the order is saved or returned.
     */
    suspend fun startPpaWorkshopOrder(
        dto: ServisMobileCardDto,
        designation: String,
        reason: String,
    ): ServisPpaWorkOrderLocalEntity =
        localRepo.startPpaWorkOrder(dto, designation, reason, session.deviceId)

    suspend fun savePpaWorkshopOrder(
        workOrderId: String,
        request: PpaServiceUpdateRequest,
    ): ServisPpaWorkOrderLocalEntity {
        // Whatever device id the caller put in the request is replaced with the session's device
        // id.
        val entity = localRepo.savePpaWorkOrder(workOrderId, request.copy(mobileDeviceId = session.deviceId))
        kickBackgroundSync(true)
        return entity
    }

    /**
     * Works offline-first: it marks the card locally as waiting for the server, queues the
     * dispatch in the outbox, requests a sync and returns the locally updated card, not a server
     * reply.
     */
    suspend fun dispatchPpaForMandatoryHvp(
        card: ServisMobileCardDto,
        message: String?,
        dueDate: String?,
        dueByDate: String?,
        activeLocalIspravaId: String?,
    ): ServisMobileCardDto {
        // A card without an id cannot be queued, so this throws before anything is written.
        val serverId = card.id ?: throw IllegalArgumentException("PP aparat nema lokalni identitet.")
        // Maps the active local isprava id to its server kontrolisanje id; this value goes into
        // the payload as the HVP parent.
        val hvpParentId = localRepo.resolveServerKontrolisanjeId(activeLocalIspravaId)
        // A new random UUID is made on every call, so each dispatch request carries its own id.
        val payload = PpaHvpDispatchRequest(
            message,
            dueDate,
            dueByDate,
            UUID.randomUUID().toString(),
            session.deviceId,
            hvpParentId,
        )
        val targetServerId = localRepo.resolveServerEntityId("OPREMA", serverId)
        // Adding pairs to the map replaces existing values for the same keys; if `message` is
        // null, "servisiranjeRazlog" is stored as null.
        val optimistic = card.copy(
            detalji = card.detalji +
                ("servisiranjeStatus" to "CEKA_SYNC") +
                ("servisiranjeVrsta" to "HVP_KONTROLNI") +
                ("hvpOtpremanjeStatus" to "CEKA_POTVRDU_SERVERA") +
                ("servisiranjeRazlog" to message),
        )
        // The optimistic card is written before the outbox entry is queued, so local reads show
        // the pending HVP state at once.
        localRepo.importCards(listOf(optimistic))
        outboxStore.enqueuePpaHvpDispatch(serverId, payload)
        kickBackgroundSync(true)
        return optimistic
    }

    suspend fun resolveQr(qr: String, location: LocationPayload?): QrScanOutcome =
        qrCoordinator.resolveQr(qr, location)

    suspend fun linkQr(qr: String, dto: ServisMobileCardDto) =
        qrCoordinator.linkQr(qr, dto)

    suspend fun createAndLinkQr(id: String, payload: QrManualCreateLinkRequest) =
        qrCoordinator.createAndLinkQr(id, payload)

    suspend fun correctPpaQrLink(
        qr: String,
        dto: ServisMobileCardDto,
        targetDto: ServisMobileCardDto,
        reason: String,
        residue: String,
    ) = qrCoordinator.correctPpaQrLink(qr, dto, targetDto, reason, residue)

    suspend fun validateWhole(id: String) = inspectionCoordinator.validateWhole(id)

    /**
     * Pulls the catalog incrementally; the excel importer and offline coordinator also call this
     * through their references.
     */
    fun requestBootstrapSync() {
        kickBackgroundSync(bootstrapCatalog = true, forceFullRefresh = false)
    }

    /**
     * Pulls the catalog with a forced full refresh.
     */
    fun requestFullCatalogRefresh() {
        kickBackgroundSync(bootstrapCatalog = true, forceFullRefresh = true)
    }

    /**
     * Sends the same flags as `requestFullCatalogRefresh`, so the two have the same effect.
     */
    fun requestAuthoritativeStartupSync() {
        kickBackgroundSync(bootstrapCatalog = true, forceFullRefresh = true)
    }

    /**
     * Unlike the other requests, this only schedules work and does not launch the runtime sync
     * right away.
     */
    fun requestBackgroundSync() {
        ServisSyncScheduler.request(appContext, pullCatalog = false, forceFullBootstrap = false)
    }

    /**
     * Every sync request from this class ends here. It schedules background work and also launches
     * a sync right away in `ServisRepositorySyncRuntime`, both with the same flags; the defaults
     * mean no catalog pull and no full refresh.
     */
    private fun kickBackgroundSync(bootstrapCatalog: Boolean = false, forceFullRefresh: Boolean = false) {
        ServisSyncScheduler.request(appContext, bootstrapCatalog, forceFullRefresh)
        ServisRepositorySyncRuntime.launch(
            context = appContext,
            session = session,
            client = client,
            pullCatalog = bootstrapCatalog,
            fullBootstrap = forceFullRefresh,
        )
    }

    /**
     * The parameters are not used; every call throws.
     */
    suspend fun importExcelFromPhone(
        context: Context,
        uri: Uri,
        sheet: String = "SERVIS",
        targetKindCode: String = "AUTO",
        mergeIntoCurrentWorkspace: Boolean = true,
    ): ServisMobileImportSyncResponse =
        throw IllegalStateException("Mrežni uvoz nije dostupan u lokalnom DEMO izdanju.")

    /**
     * `syncQueuedActions` goes through here too, so both names send the same pending data.
     */
    suspend fun syncPending(): OfflineSyncResult = offlineCoordinator.syncPending()

    /** Sends what is queued on the phone (the start-up flush). */
    suspend fun syncQueuedActions(): OfflineSyncResult = syncPending()

    /**
     * By default at most 25,000 catalog entries are requested in one pull.
     */
    suspend fun pullOfflineCatalog(limit: Int = 25_000): OfflineSyncResult =
        offlineCoordinator.pullOfflineCatalog(limit)

    /**
     * The only coordinator call here that takes the API client as an argument; the other
     * coordinator calls do not.
     */
    suspend fun pullActiveKontrolisanja(limit: Int = 200): OfflineSyncResult =
        offlineCoordinator.pullActiveKontrolisanja(client, limit)

    suspend fun offlineStatus(): OfflineSyncStatus = offlineCoordinator.offlineStatus()

    suspend fun migrateLegacyOfflineStore(store: OfflineStore): Int =
        offlineCoordinator.migrateLegacyOfflineStore(store)

    /**
     * Turns any exception thrown above into text for the user, including the fixed messages thrown
     * by this class.
     */
    fun userMessage(ex: Throwable): String = ServisRepositoryErrors.userMessage(ex)
}
