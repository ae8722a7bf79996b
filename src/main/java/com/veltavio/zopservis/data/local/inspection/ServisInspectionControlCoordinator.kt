/*
 * Opens inspection controls and their items in a local store through the DAO, using Gson to save
 * each control's start request and each item's card as JSON. attachResolvedServerKontrolisanje and
 * ensureControl build a start request from a card and hand it to start. start checks the rules,
 * writes or refreshes the control row, and adds the card as an item through ensureItem. ensureItem
 * reads the saved start request back to find the inspection kind, so the control row must exist
 * before it runs. markControlPending flags an existing control as changed.
 */
package com.veltavio.zopservis.data.local.inspection

import app.inspection4.buildPpaKey
import app.inspection4.inspectionType
import com.google.gson.Gson
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.StartKontrolisanjeRequest
import com.veltavio.zopservis.data.StartKontrolisanjeResponse
import com.veltavio.zopservis.data.local.dao.ServisOfflineDao
import com.veltavio.zopservis.data.local.db.ServisInspectionItemLocalEntity
import com.veltavio.zopservis.data.local.db.ServisKontrolisanjeLocalEntity
import java.time.LocalDate
import java.util.UUID

class ServisInspectionControlCoordinator(
    private val dao: ServisOfflineDao,
    private val gson: Gson

) {
    /**
     * Runs start and then links the id it returns to serverId. If localId is null or blank, that
     * id is a new UUID. The default kind is used whatever the entity type; a null dto.id throws
     * before anything is written.
     */
    suspend fun attachResolvedServerKontrolisanje(localId: String?, serverId: String?, dto: ServisMobileCardDto, kind:String="PERIODICNO_ISPITIVANJE") {
        val request = StartKontrolisanjeRequest(
            entityType =normalizeInspectionEntityType(dto.entityType),
            entityId = dto.id ?: throw IllegalArgumentException("Required value was null."),
            vrsta = kind,
            datumKontrolisanja = LocalDate.now().toString(),
            pogonNaziv = dto.pogonNaziv,
            radnaJedinicaNaziv = dto.radnaJedinicaNaziv,
            objekatNaziv = dto.objekatNaziv,
            mestoKontrolisanja = dto.lokacija ?: dto.mestoPolozaj,
            mobileLocalId = localId
        )
        // start returns the resolved local id as kontrolisanjeId, so the DAO links the local id to
        // serverId.
        val response = start(dto, request, localId)
        dao.attachServerKontrolisanje(response.kontrolisanjeId, serverId)
    }

    /**
     * Returns without writing anything if a control row already exists for localId. Otherwise it
     * picks the kind from the type: OPREMA gets PERIODICNO_ISPITIVANJE and every other type gets
     * PERIODICNO_KONTROLISANJE.
     */
    suspend fun ensureControl(localId: String, dto: ServisMobileCardDto) {
        if (dao.getKontrolisanje(localId) != null) return
        val entityType = normalizeInspectionEntityType(dto.entityType)
        val request = StartKontrolisanjeRequest(
            entityType = entityType,
            entityId = dto.id ?: throw IllegalArgumentException("Required value was null."),
            vrsta = if (entityType == "OPREMA") "PERIODICNO_ISPITIVANJE" else "PERIODICNO_KONTROLISANJE",
            datumKontrolisanja = LocalDate.now().toString(),
            pogonNaziv = dto.pogonNaziv,
            radnaJedinicaNaziv = dto.radnaJedinicaNaziv,
            objekatNaziv = dto.objekatNaziv,
            mestoKontrolisanja = dto.lokacija ?: dto.mestoPolozaj,
            mobileLocalId = localId
        )
        start(dto, request, localId)
    }

    /**
     * Returns an existing item or creates one. The checks run in order: same PPA identity in this
     * control, then an active item with that identity and kind, then the same type and id, then
     * the item limit.
     */
    suspend fun ensureItem(localId: String, dto: ServisMobileCardDto, redniBroj: Int?): ServisInspectionItemLocalEntity {
        val entityType = normalizeInspectionEntityType(dto.entityType)
        val entityId = dto.id ?: throw IllegalArgumentException("Required value was null.")
        val control = dao.getKontrolisanje(localId) ?: error("Lokalno kontrolisanje nije pronađeno.")
        // If the saved JSON fails to parse, request is null and inspectionType receives null. If
        // that gives a null kind for OPREMA, the lookup below throws.
        val request = runCatching { gson.fromJson(control.startRequestJson, StartKontrolisanjeRequest::class.java) }.getOrNull()
        val ppaKey = if (entityType == "OPREMA") buildPpaKey(dto) else null
        val incomingType = if (entityType == "OPREMA") inspectionType(request?.vrsta) else null
        if (ppaKey != null) {
            // A card already in this control is returned as it is, so reopening it never hits the
            // duplicate error or the limit.
            dao.getInspectionItemByPpaIdentity(localId, ppaKey)?.let { return it }
            val existingActive = dao.findActiveInspectionItemByPpaIdentityAndKind(localId, ppaKey, incomingType ?: throw IllegalArgumentException("Required value was null."))
            if (existingActive != null) {
                val aparat = dto.fabrickiBroj ?: dto.oznaka ?: ""
                val vrsta = if (incomingType == "KONTROLNO_ISPITIVANJE") "kontrolnoj" else "periodičnoj"
                error("PP aparat $aparat je već u drugoj aktivnoj $vrsta ispravi. Otvorite postojeću ispravu; isti aparat se ne može pregledati dva puta.")
            }
        }
        dao.getInspectionItem(localId, entityType, entityId)?.let { return it }
        // Only new items reach this count. With 4 items, nextItems is 5 and the item is allowed;
        // with 5 items it is 6 and the call fails.
        val nextItems = dao.inspectionItems(localId).size + 1
        if (nextItems > 5) error("Javni DEMO dozvoljava najviše 5 kontrolisanih stavki po pregledu. Postojeće stavke možeš ponovo otvoriti i izmeniti.")
        val now = System.currentTimeMillis()
        // The key joins the three parts, for example "abc:OPREMA:42". serverEntityId uses
        // dto.serverId if present. Otherwise it uses entityId, unless the id starts with "LOCAL-"
        // (case-sensitive), which gives null. Without redniBroj, the number is the current maximum
        // plus one, so 3 gives 4.
        val entity = ServisInspectionItemLocalEntity(localId = "$localId:$entityType:$entityId", kontrolisanjeLocalId = localId, entityType = entityType, entityId = entityId, serverEntityId = dto.serverId ?: entityId.takeIf { !it.startsWith("LOCAL-", false) }, ppaIdentityKey = ppaKey, ppaInspectionKind = incomingType, redniBroj = redniBroj ?: (dao.maxInspectionRedniBroj(localId).toInt() + 1), cardJson = gson.toJson(dto), syncStatus = "PENDING", createdAt = now, updatedAt = now)
        dao.upsertInspectionItem(entity)
        return entity
    }

    suspend fun markControlPending(localId: String, timestamp: Long) {
        val changed = dao.markKontrolisanjeDirty(localId, timestamp)
        // If no row was marked dirty, the isprava status is left alone.
        if (changed==0) return
        dao.updateIspravaSyncStatus(localId, "U_TOKU", null, timestamp)
    }


    /**
     * The local id comes from the argument, then from request.mobileLocalId, then from a new UUID;
     * blank values are skipped.
     */
    suspend fun start(dto: ServisMobileCardDto, request: StartKontrolisanjeRequest, localId: String? = null): StartKontrolisanjeResponse {
        val resolvedLocalId = localId?.takeIf { it.isNotBlank() }
            ?: request.mobileLocalId?.takeIf { it.isNotBlank() }
            ?: UUID.randomUUID().toString()
        val now = System.currentTimeMillis()
        val entityType = normalizeInspectionEntityType(dto.entityType)
        // OPREMA maps to PPA; every other normalized type maps to HIDRANTSKA_MREZA.
        val oblast = if (entityType == "OPREMA") "PPA" else "HIDRANTSKA_MREZA"
        val resolvedRequest = request.copy(
            entityType = entityType,
            entityId = dto.id ?: throw IllegalArgumentException("Required value was null."),
            mobileLocalId = resolvedLocalId
        )

        // Isti PP aparat ne sme biti u drugoj aktivnoj ispravi iste vrste.
        val ppaKey = if (entityType == "OPREMA") buildPpaKey(dto) else null
        // This check runs before any write, so a rejected aparat leaves the store unchanged.
        if (ppaKey != null) {
            val vrsta = inspectionType(resolvedRequest.vrsta)
            val existingActive = dao.findActiveInspectionItemByPpaIdentityAndKind(
                resolvedLocalId,
                ppaKey,
                vrsta
            )
            if (existingActive != null) {
                val aparat = dto.fabrickiBroj ?: dto.oznaka ?: ""
                val tipTekst = if (vrsta == "KONTROLNO_ISPITIVANJE") "kontrolnoj" else "periodičnoj"
                error("PP aparat $aparat je već u drugoj aktivnoj $tipTekst ispravi. Otvorite postojeću ispravu.")
            }
        }

        val existing = dao.getKontrolisanje(resolvedLocalId)
        // Once a control has an oblast, cards of the other area are rejected.
        if (existing != null && existing.oblast != oblast) {
            throw IllegalArgumentException("U isto lokalno kontrolisanje nije dozvoljeno mešati PP aparate i hidrante.")
        }
        // An existing control keeps its first saved request, so its original vrsta still decides
        // the kind of later items.
        val requestJson = existing?.startRequestJson ?: gson.toJson(resolvedRequest)
        // For an existing control the item is added before the reset below. If ensureItem fails on
        // a duplicate or the limit, the control row stays as it was.
        if (existing != null) ensureItem(resolvedLocalId, dto, redniBroj = null)
        // finishRequested, validation, error and sync state are reset on every start. createdAt is
        // kept from the existing row.
        dao.upsertKontrolisanje(
            (existing ?: ServisKontrolisanjeLocalEntity(localId = resolvedLocalId, oblast = oblast, startRequestJson = requestJson, createdAt = now, updatedAt = now)).copy(
                oblast = oblast,
                startRequestJson = requestJson,
                finishRequested = false,
                serverValidationJson = null,
                syncStatus = "PENDING",
                lastError = null,
                updatedAt = now
            )
        )
        // For a new control this must run after the upsert above: ensureItem fails when no local
        // control row exists for this id.
        if (existing == null) ensureItem(resolvedLocalId, dto, redniBroj = null)
        // A new control has no server id yet, so null is passed.
        dao.updateIspravaSyncStatus(resolvedLocalId, "U_TOKU", existing?.serverKontrolisanjeId, now)
        // opremaId is set only for OPREMA, and both hydrant ids only for HIDRANT_MESTO. For a
        // HIDRANT_MESTO card the network id comes from dto.parentId.
        return StartKontrolisanjeResponse(
            kontrolisanjeId = resolvedLocalId,
            oblast = oblast,
            vrsta = resolvedRequest.vrsta,
            status = "LOKALNO_ROOM",
            opremaId = dto.id.takeIf { entityType == "OPREMA" },
            hidrantskaMrezaId = if (entityType == "HIDRANT_MESTO") dto.parentId else null,
            hidrantMestoId = if (entityType == "HIDRANT_MESTO") dto.id else null,
            poruka = "Pregled je otvoren i podaci se čuvaju odmah. Razmena se obavlja automatski u pozadini."
        )
    }
}
