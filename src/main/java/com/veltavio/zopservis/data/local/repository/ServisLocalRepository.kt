/*
 * Local offline store for the field-service app: one class opens the Room database and its DAOs,
 * then hands them, one shared Gson instance and an outbox store to coordinators for card import,
 * reference import, device lookup, QR and technical edits and isprava drafts, mostly forwarding
 * calls to them. Coordinators that create cards receive the repository's own importCards as a
 * function reference, so their card imports run through the device-import coordinator. PPA service
 * work orders and spare parts are handled here directly. A work order is started from a card that
 * carries a service evidence id, edited through savePpaWorkOrder and closed with
 * markPpaWorkOrderReturned, and each step stores both the entity and its request as JSON.
 * updateQr, correctPpaQrLink and applyServerTestReset run inside Room transactions.
 */
package com.veltavio.zopservis.data.local.repository

import android.content.Context
import androidx.room.withTransaction
import com.google.gson.Gson
import com.veltavio.zopservis.data.ActiveKontrolisanjaResponse
import com.veltavio.zopservis.data.QrLinkCorrectionResponse
import com.veltavio.zopservis.data.QrManualCreateLinkRequest
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ServisReferencesResponse
import com.veltavio.zopservis.data.ServisTestResetEventDto
import com.veltavio.zopservis.data.SmartSearchCriteria
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.local.db.IspravaSummaryLocal
import com.veltavio.zopservis.data.local.db.PpaServiceLocalRow
import com.veltavio.zopservis.data.local.db.PregledOverviewLocal
import com.veltavio.zopservis.data.local.db.ServisHydrantEquipmentRequirementLocalEntity
import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity
import com.veltavio.zopservis.data.local.db.ServisLocalDatabase
import com.veltavio.zopservis.data.local.db.ServisPpaSparePartLocalEntity
import com.veltavio.zopservis.data.local.db.ServisPpaWorkOrderLocalEntity
import com.veltavio.zopservis.data.local.device.ServisDeviceLookupCoordinator
import com.veltavio.zopservis.data.local.device.ServisQrTechnicalCoordinator
import com.veltavio.zopservis.data.local.importing.ServisActiveImportCoordinator
import com.veltavio.zopservis.data.local.importing.ServisDeviceImportCoordinator
import com.veltavio.zopservis.data.local.importing.ServisReferenceImportCoordinator
import com.veltavio.zopservis.data.local.isprava.ServisIspravaCoordinator
import com.veltavio.zopservis.data.offline.OfflineHidrantOpisPayload
import com.veltavio.zopservis.data.offline.OfflineHidrantPayload
import com.veltavio.zopservis.data.offline.OfflinePpaPayload
import com.veltavio.zopservis.data.outbox.ServisOutboxStore
import com.veltavio.zopservis.data.service.PpaHvpSteps
import com.veltavio.zopservis.data.service.PpaServiceSteps
import com.veltavio.zopservis.data.service.PpaServiceUpdateRequest
import com.veltavio.zopservis.data.service.PpaSparePartDto
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.inspection4.lookupFactorByCode

class ServisLocalRepository(context: Context) {
    private val appContext = context.applicationContext
    private val database = ServisLocalDatabase.get(appContext)
    internal val dao = database.dao()
    internal val offlineDao = database.offlineDao()
    internal val ppaServiceDao = database.ppaServiceDao()
    internal val photoDao = database.photoDao()
    internal val outboxStore = ServisOutboxStore(appContext)
    internal val gson = Gson()

    /**
     * All coordinators get the same dao, offlineDao and gson instances, so they read and write one
     * database and serialise JSON the same way.
     */
    private val deviceImport = ServisDeviceImportCoordinator(dao, offlineDao, gson)
    private val referenceImport = ServisReferenceImportCoordinator(dao)
    private val deviceLookup = ServisDeviceLookupCoordinator(dao, offlineDao, gson)
    /**
     * importCards is passed as a function reference, so any card import this coordinator performs
     * goes through deviceImport, the same path server imports use.
     */
    private val qrTechnical = ServisQrTechnicalCoordinator(
        appContext = appContext,
        dao = dao,
        offlineDao = offlineDao,
        outboxStore = outboxStore,
        gson = gson,
        importCards = ::importCards
    )
    private val ispravaCoordinator = ServisIspravaCoordinator(
        dao = dao,
        offlineDao = offlineDao,
        gson = gson,
        importCards = ::importCards
    )

    suspend fun importCards(cards: List<ServisMobileCardDto>): Int = deviceImport.importCards(cards)

    /**
     * Runs the reset inside one Room transaction. Room's withTransaction block has no receiver, so
     * `this` inside the lambda is the repository itself, and the helper can reach its internal
     * DAOs and outbox store.
     */
    suspend fun applyServerTestReset(event: ServisTestResetEventDto): Int =
        database.withTransaction { applyServerTestReset2(event, this) }

    suspend fun importReferences(response: ServisReferencesResponse): Int = referenceImport.importReferences(response)

    /**
     * Re-imports every card the offline store still caches and returns the count that importCards
     * reports.
     */
    suspend fun importFromOfflineStore(store: com.veltavio.zopservis.data.offline.OfflineStore): Int =
        importCards(store.allCachedCards())

    /**
     * Lookups by QR code or by entity are answered by deviceLookup, while resolving a server
     * entity id goes through qrTechnical.
     */
    suspend fun clearQrAndGpsIfServerSaysUnbound(code: String): Boolean = deviceLookup.clearQrAndGpsIfServerSaysUnbound(code)
    suspend fun resolveServerEntityId(rawCode: String, fallbackId: String): String? =
        qrTechnical.resolveServerEntityId(rawCode, fallbackId)
    suspend fun findCardByQrRaw(rawCode: String): ServisMobileCardDto? = deviceLookup.findCardByQrRaw(rawCode)
    suspend fun getCard(entityType: String, entityId: String): ServisMobileCardDto? = deviceLookup.getCard(entityType, entityId)

    suspend fun createLocalCard(request: QrManualCreateLinkRequest, source: String): ServisMobileCardDto =
        qrTechnical.createLocalCard(request, source)

    suspend fun searchCardsForQrLink(criteria: SmartSearchCriteria, onlyWithoutQr: Boolean = false): List<ServisMobileCardDto> =
        deviceLookup.searchCardsForQrLink(criteria, onlyWithoutQr)

    suspend fun smartSearchOptions(
        field: String,
        query: String,
        tip: String? = null,
        proizvodjac: String? = null,
        skupAparata: String? = null
    ): List<String> =
        deviceLookup.smartSearchOptions(field, query, tip, proizvodjac, skupAparata)

    /**
     * The QR update runs in a transaction, so its database writes are committed together or not at
     * all.
     */
    suspend fun updateQr(raw: String, card: ServisMobileCardDto): ServisMobileCardDto =
        database.withTransaction { qrTechnical.updateQr(raw, card) }

    /**
     * Delegates, inside a transaction, to the five-argument correctPpaQrLink overload. Its
     * parameter order differs from this one: old card, new card, reason, source, then old token.
     */
    suspend fun correctPpaQrLink(
        oldToken: String,
        oldDto: ServisMobileCardDto,
        newDto: ServisMobileCardDto,
        source: String,
        reason: String
    ): QrLinkCorrectionResponse =
        database.withTransaction { correctPpaQrLink(oldDto, newDto, reason, source, oldToken) }

    suspend fun updatePpaTechnicalData(dto: ServisMobileCardDto, includeInitialServiceFields: Boolean = false): ServisMobileCardDto =
        qrTechnical.updatePpaTechnicalData(dto, includeInitialServiceFields)

    /**
     * Unlike the other coordinators, this one is built fresh on each call, with the same shared
     * DAOs, Gson and importCards reference.
     */
    suspend fun importActiveKontrolisanja(response: ActiveKontrolisanjaResponse): Int =
        ServisActiveImportCoordinator(dao, offlineDao, gson, ::importCards).import(response)

    suspend fun attachServerCard(token: String, serverId: String, serverCard: ServisMobileCardDto): ServisMobileCardDto =
        qrTechnical.attachServerCard(token, serverId, serverCard)

    /**
     * Returns 0 without touching the database when the card has no entity type or no id. Otherwise
     * it returns the DAO's result, passing the normalized entity type and the current wall-clock
     * time.
     */
    suspend fun markDeviceReviewed(dto: ServisMobileCardDto, employeeName: String, note: String? = null): Int {
        val entityType = dto.entityType ?: return 0
        val entityId = dto.id ?: return 0
        return dao.markDeviceReviewed(
            entityType.normalizeServisEntityType(),
            entityId,
            employeeName,
            note,
            System.currentTimeMillis()
        )
    }

    /**
     * Null or blank input gives null. Otherwise the trimmed id is looked up as a local
     * kontrolisanje: if that record has a server id, that id is returned, else the trimmed input
     * comes back unchanged. Example: " L1 " whose record has serverKontrolisanjeId "S9" yields
     * "S9"; "S9" with no local record also yields "S9".
     */
    suspend fun resolveServerKontrolisanjeId(localOrServerId: String?): String? =
        localOrServerId?.trim()?.takeIf { it.isNotBlank() }?.let { raw ->
            offlineDao.getKontrolisanje(raw)?.serverKontrolisanjeId ?: raw
        }

    /**
     * Every isprava draft operation goes to the isprava coordinator, which was given importCards
     * for any cards it has to store.
     */
    suspend fun findOrCreateActiveIspravaForCard(dto: ServisMobileCardDto): LocalIspravaDraftResult =
        ispravaCoordinator.findOrCreateActiveIspravaForCard(dto)
    suspend fun addCardToIsprava(ispravaId: String, dto: ServisMobileCardDto): LocalIspravaDraftResult =
        ispravaCoordinator.addCardToIsprava(ispravaId, dto)
    suspend fun stageCardForContinuation(ispravaId: String, dto: ServisMobileCardDto): LocalIspravaDraftResult =
        ispravaCoordinator.stageCardForContinuation(ispravaId, dto)
    suspend fun createIspravaFromObuhvat(ispravaId: String, clientVisitId: String, tipIspravaId: String?, tipIspravaNaziv: String?, napomena: String?): LocalIspravaDraftResult =
        ispravaCoordinator.createIspravaFromObuhvat(ispravaId, clientVisitId, tipIspravaId, tipIspravaNaziv, napomena)
    suspend fun markRowDone(ispravaId: String, dto: ServisMobileCardDto, rowId: String, note: String? = null): List<IspravaPrikazRow> =
        ispravaCoordinator.markRowDone(ispravaId, dto, rowId, note)
    suspend fun rowsForIsprava(ispravaId: String): List<IspravaPrikazRow> = ispravaCoordinator.rowsForIsprava(ispravaId)
    suspend fun attachServerKontrolisanje(localId: String, serverId: String) {
        ispravaCoordinator.attachServerKontrolisanje(localId, serverId)
    }
    suspend fun hidrantPayloadFor(ispravaId: String, dto: ServisMobileCardDto): OfflineHidrantPayload? =
        ispravaCoordinator.hidrantPayloadFor(ispravaId, dto)
    /** The description of the hydrant network the isprava holds (saved with a hydrant's conclusion). */
    suspend fun hidrantOpisFor(ispravaId: String): OfflineHidrantOpisPayload? =
        offlineDao.getKontrolisanje(ispravaId)?.hidrantOpisJson?.let { runCatching { gson.fromJson(it, OfflineHidrantOpisPayload::class.java) }.getOrNull() }
    suspend fun ppaPayloadFor(ispravaId: String, dto: ServisMobileCardDto): OfflinePpaPayload? =
        ispravaCoordinator.ppaPayloadFor(ispravaId, dto)

    /**
     * The type is trimmed and upper-cased with Kotlin's locale-independent uppercase, so " ab "
     * queries "AB".
     */
    suspend fun hydrantEquipmentRequirements(tip: String): List<ServisHydrantEquipmentRequirementLocalEntity> =
        dao.hydrantEquipmentRequirements(tip.trim().uppercase())

    /**
     * Converts an isprava row to a card using the shared Gson instance.
     */
    fun rowToCard(row: IspravaPrikazRow): ServisMobileCardDto = row.toServisCard(gson)

    /**
     * Public wrapper around servisTokenFromRaw.
     */
    fun tokenFromRawPublic(raw: String): String? = servisTokenFromRaw(raw)

    /**
     * Photos are deleted before the tables. If the servis_photos folder cannot be removed
     * completely, an exception is thrown and the database is left intact, so the previous user's
     * rows are not cleared while their files remain. A missing folder is not an error.
     */
    suspend fun clearForAccountSwitch() {
        withContext(Dispatchers.IO) {
            val photoDir = java.io.File(appContext.filesDir, "servis_photos")
            if (photoDir.exists()) {
                val cleared = photoDir.deleteRecursively()
                if (!cleared) {
                    throw IllegalStateException("Lokalne fotografije prethodnog korisnika nisu mogle bezbedno da se uklone.")
                }
            }
            database.clearAllTables()
        }
    }

    suspend fun countPendingPpaWorkOrders(): Int = ppaServiceDao.countPendingWorkOrders()

    /**
     * Replaces the whole spare-part catalog. The table is emptied first, so an empty list, or one
     * where every entry is invalid, leaves no spare parts. Returns how many entries were kept; for
     * example, three DTOs with one blank naziv store and return 2.
     */
    suspend fun importPpaSpareParts(dtos: List<PpaSparePartDto>): Int {
        val now = System.currentTimeMillis()
        val entities = dtos.mapNotNull { dto ->
            val id = dto.id?.trim()?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
            val naziv = dto.naziv?.trim()?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
            // Entries with a missing or blank id or naziv were skipped above. The server id serves
            // as both local and server key, aktivan is true unless aktivno is explicitly false (a
            // missing flag counts as active), and tipGrupa is upper-cased so it can match the
            // group codes used in ppaSpareParts.
            ServisPpaSparePartLocalEntity(
                localId = id,
                serverId = id,
                sifra = dto.sifra?.trim(),
                naziv = naziv,
                tipGrupa = dto.tipGrupa?.trim()?.uppercase(),
                tipAparataPattern = dto.tipAparataPattern?.trim(),
                proizvodjacPattern = dto.proizvodjacPattern?.trim(),
                jedinicaMere = dto.jedinicaMere?.trim(),
                trenutnoStanje = dto.trenutnoStanje,
                aktivan = dto.aktivno != false,
                qrToken = dto.qrToken?.trim(),
                qrPayload = dto.qrPayload?.trim(),
                updatedAt = now
            )
        }
        ppaServiceDao.deleteSpareParts()
        if (entities.isNotEmpty()) ppaServiceDao.upsertSpareParts(entities)
        return entities.size
    }

    /**
     * Only cards whose normalized entity type is OPREMA are considered, and the DAO results are
     * summed. A card with no id contributes 0, the server id falls back to the local id, and a
     * blank servisiranjeEvidencijaId is passed as null.
     */
    suspend fun reconcilePpaWorkOrders(catalog: List<ServisMobileCardDto>): Int {
        val now = System.currentTimeMillis()
        return catalog
            .filter { it.entityType.normalizeServisEntityType() == "OPREMA" }
            .sumOf { card ->
                ppaServiceDao.stornoWorkOrdersMissingFromAuthoritativeCatalog(
                    entityId = card.id ?: return@sumOf 0,
                    serverId = card.serverId ?: card.id ?: return@sumOf 0,
                    evidenceId = card.detalji["servisiranjeEvidencijaId"]?.toString()?.trim()?.takeIf { it.isNotBlank() },
                    now = now
                )
            }
    }

    suspend fun startPpaWorkOrder(
        card: ServisMobileCardDto,
        serviceKind: String,
        technicianName: String,
        note: String?
    ): ServisPpaWorkOrderLocalEntity {
        // A card without a servisiranjeEvidencijaId cannot be serviced; the exception carries the
        // message shown to the user.
        val evidenceId = card.detalji["servisiranjeEvidencijaId"]?.toString()?.trim()?.takeIf { it.isNotBlank() }
            ?: throw IllegalStateException("Za ovaj aparat ne postoji aktivna evidencija dopremanja u servis. Preuzmi novosti ili prvo evidentiraj neispravan pregled.")
        val now = System.currentTimeMillis()
        // Any kind other than HVP_KONTROLNI is treated as POPRAVKA.
        val serviceMode = if (serviceKind == "HVP_KONTROLNI") "HVP_KONTROLNI" else "POPRAVKA"
        // Upper-cased device type, empty when both tipAparata and tip are null; it drives the unit
        // choice and the propisanaMasaPogonskogGasaKg lookup below.
        val deviceType = (card.tipAparata ?: card.tip).orEmpty().uppercase(Locale.ROOT)
        // An existing order for this evidence is reused. Closed statuses reject a new start, a
        // request for HVP_KONTROLNI upgrades a non-HVP order in place, and any other case returns
        // the stored order untouched, so asking for POPRAVKA on an HVP order still returns the HVP
        // order.
        ppaServiceDao.getWorkOrderByEvidence(evidenceId)?.let { existing ->
            if (existing.status in setOf("SERVISIRAN", "VRACEN", "VRACEN_U_UPOTREBU", "RASHODOVAN", "ZAMENJEN")) {
                throw IllegalStateException("Ovaj aparat je već servisiran i zatvoren; za novi servis mora postojati nova evidencija otpreme iz terenskog pregleda.")
            }
            if (serviceMode == "HVP_KONTROLNI" && existing.vrstaServisa != "HVP_KONTROLNI") {
                val request = gson.fromJson(existing.requestJson, PpaServiceUpdateRequest::class.java)
                val updated = request.copy(
                    vrstaServisa = "HVP_KONTROLNI",
                    hvpKoraci = request.hvpKoraci ?: PpaHvpSteps(),
                    mobileUpdatedAt = OffsetDateTime.now(ZoneOffset.UTC).toString()
                )
                // A DRAFT stays DRAFT; any other sync state becomes PENDING so the changed service
                // kind is sent again, and the previous error is cleared.
                val entity = existing.copy(
                    vrstaServisa = "HVP_KONTROLNI",
                    requestJson = gson.toJson(updated),
                    syncStatus = if (existing.syncStatus == "DRAFT") "DRAFT" else "PENDING",
                    lastError = null,
                    updatedAt = now
                )
                ppaServiceDao.upsertWorkOrder(entity)
                return entity
            }
            return existing
        }

        // Uses the device's local date, while mobileUpdatedAt below is in UTC.
        val date = LocalDate.now().toString()
        val id = UUID.randomUUID().toString()
        // A brojRadnogNaloga already on the card wins. Otherwise the number is built from the date
        // without dashes and the first eight characters of the evidence id, upper-cased; for
        // example, evidence "7f3e9a01-..." gives SRV-<yyyymmdd>-7F3E9A01.
        val workOrderNumber = card.detalji["brojRadnogNaloga"]?.toString()?.trim()?.takeIf { it.isNotBlank() }
            ?: "SRV-${date.replace("-", "")}-${evidenceId.take(8).uppercase(Locale.ROOT)}"
        val reason = card.detalji["razlogDopremanjaUServis"]?.toString()?.trim()
        // The cases are checked in order: a type containing CO2 picks CO2, otherwise any letter A
        // picks STALNI_PRITISAK, otherwise BOCICA_POGONSKOG_GASA; "S9" falls through to the last
        // case. propisanaMasaPogonskogGasaKg below is looked up only in that last case.
        val initialUnit = when {
            "CO2" in deviceType -> "CO2"
            "A" in deviceType -> "STALNI_PRITISAK"
            else -> "BOCICA_POGONSKOG_GASA"
        }
        val request = PpaServiceUpdateRequest(
            vrstaServisa = serviceMode,
            status = "U_SERVISU",
            datumServisa = date,
            servisIzvrsiliText = technicianName,
            brojRadnogNaloga = workOrderNumber,
            opisKvara = reason,
            konstrukcijaAparata = initialUnit,
            servisniKoraci = PpaServiceSteps(
                oznakaBoce = card.tipAparata ?: card.tip,
                proizvodjacBoce = card.proizvodjac,
                fabrickiBrojBoce = card.fabrickiBroj,
                godinaProizvodnjeBoce = card.godinaProizvodnje,
                masaBoceTaraKg = card.masaBoceKg,
                propisanaMasaPogonskogGasaKg = if ("CO2" !in deviceType && "A" !in deviceType) lookupFactorByCode(card.tipAparata ?: card.tip) else null
            ),
            hvpKoraci = if (serviceMode == "HVP_KONTROLNI") PpaHvpSteps() else null,
            mobileLocalId = id,
            napomena = note,
            mobileUpdatedAt = OffsetDateTime.now(ZoneOffset.UTC).toString()
        )
        // card.id is required here; if it is null, the exception is thrown before anything is
        // stored. A new order starts with status U_SERVISU and syncStatus DRAFT and keeps a JSON
        // copy of the card.
        val entity = ServisPpaWorkOrderLocalEntity(
            localId = id,
            serverEvidenceId = evidenceId,
            opremaEntityId = card.id ?: throw IllegalArgumentException("Kartica PP aparata nema lokalni identitet."),
            serverOpremaId = card.serverId ?: card.id,
            cardJson = gson.toJson(card),
            brojRadnogNaloga = workOrderNumber,
            datumServisa = date,
            servisIzvrsili = technicianName,
            vrstaServisa = serviceMode,
            razlogDopremanja = reason,
            requestJson = gson.toJson(request),
            status = "U_SERVISU",
            syncStatus = "DRAFT",
            createdAt = now,
            updatedAt = now
        )
        ppaServiceDao.upsertWorkOrder(entity)
        return entity
    }

    /**
     * The stored order must exist. The local id, technician and work order number are always taken
     * from the stored entity, whatever the caller sent. A missing date, status or service kind
     * falls back to the stored value. Every save marks the order PENDING, including one that was
     * still DRAFT.
     */
    suspend fun savePpaWorkOrder(
        localId: String,
        request: PpaServiceUpdateRequest
    ): ServisPpaWorkOrderLocalEntity {
        val existing = ppaServiceDao.getWorkOrder(localId)
            ?: throw IllegalArgumentException("Lokalni servisni radni nalog nije pronađen.")
        val normalized = request.copy(
            mobileLocalId = existing.localId,
            datumServisa = request.datumServisa ?: existing.datumServisa,
            servisIzvrsiliText = existing.servisIzvrsili,
            brojRadnogNaloga = existing.brojRadnogNaloga,
            mobileUpdatedAt = OffsetDateTime.now(ZoneOffset.UTC).toString()
        )
        val updated = existing.copy(
            requestJson = gson.toJson(normalized),
            status = normalized.status ?: existing.status,
            vrstaServisa = normalized.vrstaServisa ?: existing.vrstaServisa,
            syncStatus = "PENDING",
            lastError = null,
            updatedAt = System.currentTimeMillis()
        )
        ppaServiceDao.upsertWorkOrder(updated)
        return updated
    }

    /**
     * Only an order in status SERVISIRAN can be returned. Both the request JSON and the entity
     * status become VRACEN_U_UPOTREBU, the order is queued as PENDING, and the previous error is
     * cleared.
     */
    suspend fun markPpaWorkOrderReturned(localId: String): ServisPpaWorkOrderLocalEntity {
        val existing = ppaServiceDao.getWorkOrder(localId)
            ?: throw IllegalArgumentException("Lokalni servisni radni nalog nije pronađen.")
        // An already returned work order is left unchanged.
        if (existing.status == "VRACEN_U_UPOTREBU" || existing.status == "VRACEN") return existing
        if (existing.status != "SERVISIRAN") {
            throw IllegalArgumentException("Povrat je moguć samo za aparat čiji je servis uspešno završen.")
        }
        val request: PpaServiceUpdateRequest = gson.fromJson(existing.requestJson, PpaServiceUpdateRequest::class.java)
        val returned = request.copy(
            status = "VRACEN_U_UPOTREBU",
            mobileUpdatedAt = OffsetDateTime.now(ZoneOffset.UTC).toString()
        )
        val updated = existing.copy(
            requestJson = gson.toJson(returned),
            status = "VRACEN_U_UPOTREBU",
            syncStatus = "PENDING",
            lastError = null,
            updatedAt = System.currentTimeMillis()
        )
        ppaServiceDao.upsertWorkOrder(updated)
        return updated
    }

    /**
     * Lists are capped by the limit passed to the DAO: 100 service rows here, and 20 isprave and
     * 100 work orders below.
     */
    suspend fun ppaServiceRows(): List<PpaServiceLocalRow> = dao.ppaServiceRows(100)
    suspend fun pregledOverview(evidenceId: String): PregledOverviewLocal? = dao.pregledOverview(evidenceId)
    suspend fun ppaWorkOrder(localId: String): ServisPpaWorkOrderLocalEntity? = ppaServiceDao.getWorkOrder(localId)
    suspend fun getIsprava(ispravaId: String): ServisIspravaLocalEntity? = dao.getIsprava(ispravaId)
    suspend fun recentIsprave(): List<IspravaSummaryLocal> = dao.recentIsprave(20)
    suspend fun countUredjaji(): Int = dao.countUredjaji()

    /**
     * A hydrant-network isprava covers every hydrant of its celina (and pogon, when set): hydrants
     * that came with a catalog sync since are added to it as rows still to do.
     */
    suspend fun syncSelectedCelinaHydrants(ispravaId: String?) {
        // Returns without changes when the id is null or unknown, when the isprava is not a
        // hydrant network or is no longer open, or when neither celina nor pogon is named, so the
        // query never runs with both names blank.
        val isprava = ispravaId?.let { getIsprava(it) } ?: return
        if (isprava.oblast != "HIDRANTSKA_MREZA" || !app.servis.workflow.IspravaWorkflow.isIspravaOpen(isprava)) return
        if (isprava.celinaNaziv.isNullOrBlank() && isprava.pogonNaziv.isNullOrBlank()) return
        // Each HIDRANT_MESTO device found is converted to a card and passed to addCardToIsprava
        // one at a time; the last two filters are passed as null.
        dao.findUredjajiForObuhvat("HIDRANT_MESTO", isprava.celinaNaziv, isprava.pogonNaziv, null, null)
            .forEach { addCardToIsprava(isprava.localId, it.toServisCard(gson)) }
    }
    suspend fun ppaWorkOrders(): List<ServisPpaWorkOrderLocalEntity> = ppaServiceDao.recentWorkOrders(100)

    /**
     * Rebuilds the card snapshot stored when the order was started.
     */
    fun ppaWorkOrderCard(row: ServisPpaWorkOrderLocalEntity): ServisMobileCardDto =
        gson.fromJson(row.cardJson, ServisMobileCardDto::class.java)

    /**
     * Decodes the request as last saved for this order.
     */
    fun ppaWorkOrderRequest(row: ServisPpaWorkOrderLocalEntity): PpaServiceUpdateRequest =
        gson.fromJson(row.requestJson, PpaServiceUpdateRequest::class.java)

    /**
     * Passes both the trimmed raw scan and the token extracted from it, so the DAO receives either
     * form.
     */
    suspend fun ppaSparePartByQr(qrRaw: String): ServisPpaSparePartLocalEntity? =
        ppaServiceDao.findSparePartByQr(qrRaw.trim(), servisTokenFromRaw(qrRaw))

    suspend fun ppaSpareParts(
        card: ServisMobileCardDto?,
        search: String = ""
    ): List<ServisPpaSparePartLocalEntity> {
        val needle = search.trim().lowercase(Locale.ROOT)
        // The type is upper-cased with spaces removed. With a null card, both type and
        // manufacturer are empty, the group is DRUGO, and any part with a non-blank type or
        // manufacturer pattern is filtered out.
        val type = (card?.tipAparata ?: card?.tip).orEmpty().uppercase(Locale.ROOT).replace(" ", "")
        val manufacturer = (card?.proizvodjac).orEmpty().lowercase(Locale.ROOT)
        // CO2 is checked before the S prefix, so a type that starts with S and also contains CO2
        // falls into group CO2.
        val group = when {
            "CO2" in type -> "CO2"
            type.startsWith("S") -> "S"
            else -> "DRUGO"
        }
        // Active parts are filtered in memory. A part fits when its group is blank, SVE or equal
        // to the device's group; its type pattern, with spaces removed, is blank or a substring of
        // the type; its manufacturer pattern is blank or a substring of the manufacturer; and the
        // search text is blank or found in sifra or naziv. Example: tip "S 9" gives type S9 and
        // group S, so a part with pattern "s9" fits and one with tipGrupa CO2 does not.
        return ppaServiceDao.activeSpareParts().filter { item ->
            val groupFits = item.tipGrupa.isNullOrBlank() || item.tipGrupa == "SVE" || item.tipGrupa == group
            val typeFits = item.tipAparataPattern.orEmpty().uppercase(Locale.ROOT).replace(" ", "").let {
                it.isBlank() || type.contains(it)
            }
            val manufacturerFits = item.proizvodjacPattern.orEmpty().lowercase(Locale.ROOT).let {
                it.isBlank() || manufacturer.contains(it)
            }
            val textFits = needle.isBlank() || listOf(item.sifra, item.naziv).any {
                it.orEmpty().lowercase(Locale.ROOT).contains(needle)
            }
            groupFits && typeFits && manufacturerFits && textFits
        }
    }
}

/**
 * A file-private extension that lets a nullable entity type call normalizeServisEntityType in
 * extension form, forwarding to the top-level function.
 */
private fun String?.normalizeServisEntityType(): String = normalizeServisEntityType(this)
