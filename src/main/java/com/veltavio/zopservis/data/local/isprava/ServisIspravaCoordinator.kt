/*
 * Keeps local isprava drafts and their device rows in step as service cards are picked, worked on
 * and completed. Cards are handed to importCards before they are attached.
 * findOrCreateActiveIspravaForCard looks for a matching active isprava first by scope key, then by
 * the hydrant parent network, then by the named area, and creates one only when nothing matches.
 * ensureCardInIsprava is the one place that adds rows, and the add, mark-done and continue methods
 * all go through it first. The payload methods decode per-row JSON kept by the offline DAO.
 */
package com.veltavio.zopservis.data.local.isprava

import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.local.dao.ServisLocalDao
import com.veltavio.zopservis.data.local.dao.ServisOfflineDao
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity
import com.veltavio.zopservis.data.local.db.ServisIspravaUredjajLocalEntity
import com.veltavio.zopservis.data.local.repository.LocalIspravaDraftResult
import com.veltavio.zopservis.data.local.repository.cleanServisFilter
import com.veltavio.zopservis.data.local.repository.ispraveMoguKoegzistiratiZaIstiUredjaj
import com.veltavio.zopservis.data.local.repository.localDraftNumberForOblast
import com.veltavio.zopservis.data.local.repository.normalizeServisEntityType
import com.veltavio.zopservis.data.offline.OfflineHidrantPayload
import com.veltavio.zopservis.data.offline.OfflinePpaPayload
import com.google.gson.Gson
import app.inspection4.buildPpaKey

/**
 * Creates local isprava drafts, assigns cards to them and tracks the progress of their rows.
 */
internal class ServisIspravaCoordinator(
    private val dao: ServisLocalDao,
    private val offlineDao: ServisOfflineDao,
    private val gson: Gson,
    private val importCards: suspend (List<ServisMobileCardDto>) -> Unit,
) {
    /**
     * Builds a manually scoped draft with a fresh id and the status LOKALNI_NACRT. Its
     * rezervaText1 is set to "MANUAL|" plus that id, so it never equals an automatic scope key.
     */
    suspend fun createIspravaFromObuhvat(
        entityType: String,
        celinaNaziv: String?,
        pogonNaziv: String?,
        objekatNaziv: String?,
        lokacija: String?,
    ): LocalIspravaDraftResult {
        val normalizedEntityType = normalizeServisEntityType(entityType)
        val now = System.currentTimeMillis()
        val localId = java.util.UUID.randomUUID().toString()
        val oblast = IspravaGroupingPolicy.desiredOblast(normalizedEntityType)
        // Only OPREMA is treated as periodic testing. Every other normalized type gets periodic
        // inspection.
        val vrsta = if (normalizedEntityType == "OPREMA") "PERIODICNO_ISPITIVANJE" else "PERIODICNO_KONTROLISANJE"
        val isprava = ServisIspravaLocalEntity(
            localId = localId,
            celinaNaziv = cleanServisFilter(celinaNaziv),
            pogonNaziv = cleanServisFilter(pogonNaziv),
            objekatNaziv = cleanServisFilter(objekatNaziv),
            lokacija = cleanServisFilter(lokacija),
            status = "LOKALNI_NACRT",
            oblast = oblast,
            vrsta = vrsta,
            obuhvatTip = when {
                // The raw arguments decide the scope type, not the cleaned values. With a blank
                // objekat and pogon "P1" the type is POGON. With both blank it is CELINA.
                objekatNaziv.isNullOrBlank() -> if (pogonNaziv.isNullOrBlank()) "CELINA" else "POGON"
                else -> "OBJEKAT"
            },
            rezervaText1 = "MANUAL|$localId",
            evidencijskiBroj = localDraftNumberForOblast(oblast),
            createdAt = now,
            updatedAt = now,
        )
        dao.upsertIsprava(isprava)
        // Clears any rows under this id before reading them back, so the returned row list comes
        // from the database.
        dao.deleteRowsForIsprava(localId)
        val rows = dao.rowsForIsprava(localId)
        return LocalIspravaDraftResult(isprava, rows)
    }

    /**
     * The card is imported before any lookup, so it is stored even if attaching it later fails
     * with the coexistence error.
     */
    suspend fun findOrCreateActiveIspravaForCard(dto: ServisMobileCardDto): LocalIspravaDraftResult {
        importCards(listOf(dto))
        val scope = IspravaGroupingPolicy.autoScope(dto)
        val byScopeKey = dao.findActiveIspravaByScopeKey(scope.oblast, scope.scopeKey)
        val isHidrant = scope.oblast == "HIDRANTSKA_MREZA"
        val parentMreza = if (!isHidrant) {
            null
        } else {
            // Only hydrant cards with a non-blank, trimmed parentId try to reuse the active
            // isprava of their network.
            dto.parentId?.trim()?.takeIf { it.isNotBlank() }?.let { dao.findActiveHidrantIspravaByMrezaId(it) }
        }
        val byObuhvat = if (isHidrant) {
            // Hydrants are matched on celina and pogon only, since objekat and lokacija are
            // cleared for them in adoptAutoScope. With neither name there is nothing to match.
            if (scope.celinaNaziv.isNullOrBlank() && scope.pogonNaziv.isNullOrBlank()) {
                null
            } else {
                dao.findMostRecentActiveIspravaByPogon(
                    scope.oblast,
                    scope.celinaNaziv,
                    scope.pogonNaziv,
                )
            }
        } else if (scope.celinaNaziv.isNullOrBlank() &&
            scope.pogonNaziv.isNullOrBlank() &&
            scope.objekatNaziv.isNullOrBlank()
        ) {
            null
        } else {
            dao.findActiveIspravaByObuhvat(
                scope.oblast,
                scope.celinaNaziv,
                scope.pogonNaziv,
                scope.objekatNaziv,
            )
        }
        // The scope key match wins, then the parent network, then the area match.
        val existing = byScopeKey ?: parentMreza ?: byObuhvat
        // An isprava found by its area may have been created under another key. Adopting rewrites
        // its scope so later lookups by key find it.
        val adopted = if (existing == null) createAutoIsprava(scope) else adoptAutoScope(existing, scope)
        ensureCardInIsprava(adopted.localId, dto)
        return LocalIspravaDraftResult(adopted, dao.rowsForIsprava(adopted.localId))
    }

    /**
     * When the requested id is not stored, the card goes to whatever isprava
     * findOrCreateActiveIspravaForCard picks. The result then refers to that isprava, not the
     * requested one.
     */
    suspend fun addCardToIsprava(ispravaLocalId: String, dto: ServisMobileCardDto): LocalIspravaDraftResult {
        importCards(listOf(dto))
        val stored = dao.getIsprava(ispravaLocalId)
        if (stored != null) ensureCardInIsprava(ispravaLocalId, dto)
        val isprava = stored
            ?: findOrCreateActiveIspravaForCard(dto).isprava
        return LocalIspravaDraftResult(isprava, dao.rowsForIsprava(isprava.localId))
    }

    suspend fun attachServerKontrolisanje(ispravaLocalId: String, serverKontrolisanjeId: String) {
        dao.updateIspravaServerKontrolisanje(ispravaLocalId, serverKontrolisanjeId, System.currentTimeMillis())
    }

    /**
     * The row is ensured first so the status update has a row to change. A card without an id
     * changes nothing and just returns the current rows.
     */
    suspend fun markRowDone(
        ispravaLocalId: String,
        dto: ServisMobileCardDto,
        zapazanjeRada: String,
        zapisnikNacrtText: String? = null,
    ): List<IspravaPrikazRow> {
        ensureCardInIsprava(ispravaLocalId, dto)
        val entityType = normalizeServisEntityType(dto.entityType)
        val entityId = dto.id ?: return dao.rowsForIsprava(ispravaLocalId)
        val now = System.currentTimeMillis()
        dao.updateRowStatus(ispravaLocalId, entityType, entityId, "URADJENO", zapazanjeRada, zapisnikNacrtText, now)
        dao.touchIspravaInProgress(ispravaLocalId, now)
        return dao.rowsForIsprava(ispravaLocalId)
    }

    /**
     * A new row starts as U_TOKU. An existing row is moved to in progress only if it is not
     * already done. The isprava is touched even when it is missing, before the fallback to
     * find-or-create.
     */
    suspend fun stageCardForContinuation(ispravaLocalId: String, dto: ServisMobileCardDto): LocalIspravaDraftResult {
        importCards(listOf(dto))
        val entityType = normalizeServisEntityType(dto.entityType)
        val entityId = dto.id
        if (dao.getIsprava(ispravaLocalId) != null) ensureCardInIsprava(ispravaLocalId, dto, status = "U_TOKU")
        val now = System.currentTimeMillis()
        if (!entityId.isNullOrBlank()) {
            dao.markRowInProgressIfNotDone(ispravaLocalId, entityType, entityId, now)
        }
        dao.touchIspravaInProgress(ispravaLocalId, now)
        val isprava = dao.getIsprava(ispravaLocalId) ?: findOrCreateActiveIspravaForCard(dto).isprava
        return LocalIspravaDraftResult(isprava, dao.rowsForIsprava(isprava.localId))
    }

    suspend fun rowsForIsprava(ispravaLocalId: String): List<IspravaPrikazRow> = dao.rowsForIsprava(ispravaLocalId)

    /**
     * A missing card id, a missing offline item, blank JSON or JSON that fails to parse all give
     * null rather than an exception.
     */
    suspend fun hidrantPayloadFor(ispravaLocalId: String, dto: ServisMobileCardDto): OfflineHidrantPayload? {
        val id = dto.id ?: return null
        val entityType = normalizeServisEntityType(dto.entityType)
        val row = offlineDao.getInspectionItem(ispravaLocalId, entityType, id) ?: return null
        return row.hidrantPayloadJson
            ?.takeIf { it.isNotBlank() }
            ?.let { runCatching { gson.fromJson(it, OfflineHidrantPayload::class.java) }.getOrNull() }
    }

    /**
     * Follows the same null rules as hidrantPayloadFor, but reads the PPA payload column.
     */
    suspend fun ppaPayloadFor(ispravaLocalId: String, dto: ServisMobileCardDto): OfflinePpaPayload? {
        val id = dto.id ?: return null
        val entityType = normalizeServisEntityType(dto.entityType)
        val row = offlineDao.getInspectionItem(ispravaLocalId, entityType, id) ?: return null
        return row.ppaPayloadJson
            ?.takeIf { it.isNotBlank() }
            ?.let { runCatching { gson.fromJson(it, OfflinePpaPayload::class.java) }.getOrNull() }
    }

    /**
     * The scope key goes into rezervaText1, which adoptAutoScope compares to decide whether an
     * isprava already carries this scope.
     */
    private suspend fun createAutoIsprava(scope: IspravaAutoScope): ServisIspravaLocalEntity {
        val now = System.currentTimeMillis()
        val isprava = ServisIspravaLocalEntity(
            localId = java.util.UUID.randomUUID().toString(),
            obuhvatTip = scope.obuhvatTip,
            celinaNaziv = scope.celinaNaziv,
            pogonNaziv = scope.pogonNaziv,
            radnaJedinicaNaziv = scope.radnaJedinicaNaziv,
            objekatNaziv = scope.objekatNaziv,
            lokacija = scope.lokacija,
            status = "LOKALNI_NACRT",
            oblast = scope.oblast,
            vrsta = scope.vrsta,
            evidencijskiBroj = localDraftNumberForOblast(scope.oblast),
            rezervaText1 = scope.scopeKey,
            createdAt = now,
            updatedAt = now,
        )
        dao.upsertIsprava(isprava)
        return isprava
    }

    /**
     * Adding a card is idempotent. A card without an id is ignored, and a card already present by
     * PPA identity or by type and id adds no second row.
     */
    private suspend fun ensureCardInIsprava(
        ispravaLocalId: String,
        dto: ServisMobileCardDto,
        status: String = "NIJE_RADJENO",
    ) {
        val entityId = dto.id ?: return
        val entityType = normalizeServisEntityType(dto.entityType)
        // Only OPREMA cards get a PPA identity key, so other types are deduplicated and
        // conflict-checked by type and id alone.
        val ppaKey = dto.takeIf { entityType == "OPREMA" }?.let(::buildPpaKey)
        if (ppaKey != null && dao.countRowsForPpaIdentity(ispravaLocalId, ppaKey) > 0) return
        if (dao.countRowsForEntity(ispravaLocalId, entityType, entityId) > 0) return
        val targetIsprava = dao.getIsprava(ispravaLocalId)
        // A device may not be in another active isprava that cannot coexist with the target one.
        val conflictingIspravaId = if (ppaKey != null) {
            dao.activeIspraveForPpaIdentityExcept(ispravaLocalId, ppaKey)
        } else {
            dao.activeIspraveForEntityExcept(ispravaLocalId, entityType, entityId)
        }.firstOrNull { otherIsprava ->
            !ispraveMoguKoegzistiratiZaIstiUredjaj(targetIsprava, otherIsprava, entityType)
        }
        // error throws IllegalStateException, so callers get the message instead of a new row.
        // When the other isprava has no evidencijskiBroj yet, its localId is shown instead.
        if (conflictingIspravaId != null) {
            val otherIspravaLabel =
                conflictingIspravaId.evidencijskiBroj
                    ?: conflictingIspravaId.localId
            error(
                "PP aparat je već dodat u aktivnu ispravu " +
                    "$otherIspravaLabel iste vrste. Jedan aparat može biti u jednoj periodičnoj " +
                    "i jednoj kontrolnoj/HVP ispravi.",
            )
        }
        // Rows are numbered in insertion order. With rows numbered up to 3, the new one gets 4.
        val rbr = dao.maxRedniBroj(ispravaLocalId) + 1
        dao.upsertIspravaUredjaji(
            listOf(
                ServisIspravaUredjajLocalEntity(
                    id = java.util.UUID.randomUUID().toString(),
                    ispravaLocalId = ispravaLocalId,
                    entityType = entityType,
                    entityId = entityId,
                    ppaIdentityKey = ppaKey,
                    redniBroj = rbr,
                    statusObrade = status,
                    updatedAt = System.currentTimeMillis(),
                ),
            ),
        )
    }

    /**
     * Does nothing when the key already matches. Otherwise non-null scope values replace stored
     * ones, and null scope values keep what was stored.
     */
    private suspend fun adoptAutoScope(
        existing: ServisIspravaLocalEntity,
        scope: IspravaAutoScope,
    ): ServisIspravaLocalEntity {
        if (existing.rezervaText1 == scope.scopeKey) return existing
        val isHidrant = scope.oblast == "HIDRANTSKA_MREZA"
        return existing.copy(
            obuhvatTip = scope.obuhvatTip,
            celinaNaziv = scope.celinaNaziv ?: existing.celinaNaziv,
            pogonNaziv = scope.pogonNaziv ?: existing.pogonNaziv,
            radnaJedinicaNaziv = scope.radnaJedinicaNaziv ?: existing.radnaJedinicaNaziv,
            objekatNaziv = if (isHidrant) null else scope.objekatNaziv ?: existing.objekatNaziv,
            lokacija = if (isHidrant) null else scope.lokacija ?: existing.lokacija,
            rezervaText1 = scope.scopeKey,
            updatedAt = System.currentTimeMillis(),
        ).also { dao.upsertIsprava(it) }
    }
}
