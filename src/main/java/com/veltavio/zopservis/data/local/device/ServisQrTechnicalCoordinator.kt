/*
 * Keeps local equipment cards consistent with what the field app and server know about them. It
 * attaches a server-confirmed card to a local row, creates placeholder cards from manual QR
 * requests, maps local ids to server ids, edits PPA technical data, and reassigns QR codes. Every
 * write goes to the local DAOs first. When no local row was touched, or a card is new, the
 * injected importCards callback inserts it. Technical-data edits are also queued in the outbox and
 * followed by a sync request, so the server gets them later. QR and server-identity changes first
 * call the DAO's duplicate-clearing methods with the kept entity id.
 */
package com.veltavio.zopservis.data.local.device

import android.content.Context
import com.google.gson.Gson
import com.veltavio.zopservis.data.QrManualCreateLinkRequest
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.UpdateOpremaTechnicalDataRequest
import com.veltavio.zopservis.data.local.dao.ServisLocalDao
import com.veltavio.zopservis.data.local.dao.ServisOfflineDao
import com.veltavio.zopservis.data.local.repository.detailsMapFromJson
import com.veltavio.zopservis.data.local.repository.normalizeServisEntityType
import com.veltavio.zopservis.data.local.repository.servisTokenFromRaw
import com.veltavio.zopservis.data.local.repository.toServisLocalEntity
import com.veltavio.zopservis.data.outbox.ServisOutboxStore
import com.veltavio.zopservis.data.sync.ServisSyncScheduler
import alnovik.InspectionBasis
import alnovik.hvpDataOf
import alnovik.lastAlnoVik
import alnovik.resolveHvpBasis
import java.time.LocalDate
import java.util.UUID

/**
 * importCards is the only path used here to insert whole cards. The update methods fall back to it
 * when their DAO update reports zero rows.
 */
class ServisQrTechnicalCoordinator(
    private val appContext: Context,
    private val dao: ServisLocalDao,
    private val offlineDao: ServisOfflineDao,
    private val outboxStore: ServisOutboxStore,
    private val gson: Gson,
    private val importCards: suspend (List<ServisMobileCardDto>) -> Unit,
) {
    /**
     * Merges a server card into the local row keyed by the caller's entityId, so that row keeps
     * its key and gains the server identity. It throws when the card has neither id nor serverId,
     * or when the local entity cannot be built.
     */
    suspend fun attachServerCard(entityType: String, entityId: String, dto: ServisMobileCardDto): ServisMobileCardDto {
        val type = normalizeServisEntityType(entityType)
        val existing = offlineDao.getDevice(type, entityId)
        val now = System.currentTimeMillis()
        // dto.id wins over dto.serverId. For example, id "42" with serverId "7" yields "42". The
        // id field is then overwritten with the local entityId below, so serverId is the only
        // place the server identity survives.
        val serverId = dto.id ?: dto.serverId ?: throw IllegalArgumentException("Potvrđena kartica nema identitet opreme.")
        val oldDetails = detailsMapFromJson(existing?.detaljiJson, gson)
        // HVP details recorded locally survive the server card merge
        val preservedOldDetails = oldDetails.filterKeys { key ->
            key in setOf(
                "datumNultogFabrickogPregleda",
                "datum_nultog_fabrickog_pregleda",
                "poslednjeHvpIspitivanjeAt",
                "poslednje_hvp_ispitivanje_at",
                "poslednjeHvpIspitivanjeGodina",
                "poslednje_hvp_ispitivanje_godina",
                "narednoHvpIspitivanjeAt",
                "naredno_hvp_ispitivanje_at",
                "narednoHvpIspitivanjeGodina",
                "naredno_hvp_ispitivanje_godina",
                "hvpOsnov",
                "hvpPreciznost",
                "hvpStatus",
            )
        }
        // In the details sum, later maps win. Server details override the preserved local HVP
        // keys, and "izvor" is always set last. qrPayload and the zero-inspection date keep their
        // existing local values only when the server sends null.
        val serverDto = dto.copy(
            entityType = type,
            id = entityId,
            qrPayload = dto.qrPayload ?: existing?.qrPayload,
            datumNultogFabrickogPregleda = dto.datumNultogFabrickogPregleda ?: existing?.datumNultogFabrickogPregleda,
            detalji = preservedOldDetails + dto.detalji + ("izvor" to "ANDROID_TERENSKI_UNOS_SYNC"),
            serverId = serverId,
        )
        val localDto = serverDto.toServisLocalEntity(now, existing, gson)
            ?: throw IllegalStateException("Lokalna kartica nije mogla biti ažurirana.")
        // The row is upserted with serverEntityId first, and only then are the duplicate-identity
        // and duplicate-QR calls made for this type. Each of those calls receives entityId
        // alongside the server id, token or payload.
        dao.upsertUredjaji(listOf(localDto.copy(serverEntityId = serverId)))
        offlineDao.deleteDuplicateServerIdentity(type, serverId, entityId)
        localDto.qrToken?.takeIf { it.isNotBlank() }?.let { token ->
            offlineDao.clearDuplicateQrToken(type, token, entityId, now)
        }
        localDto.qrPayload?.takeIf { it.isNotBlank() }?.let { payload ->
            offlineDao.clearDuplicateQrPayload(type, payload, entityId, now)
        }
        // The stored item JSON is the merged serverDto, not the raw server card, so it carries the
        // local id and the preserved details.
        offlineDao.attachItemServerIdentity(type, entityId, serverId, gson.toJson(serverDto), now)
        return serverDto
    }

    /**
     * Builds an unsynced card with a "LOCAL-" id and status LOKALNO_CEKA_SYNC. For example,
     * mobileLocalId "abc" gives "LOCAL-abc", while a null or blank value gives a random UUID.
     * Nothing is queued in the outbox here; the card only reaches local storage through
     * importCards.
     */
    suspend fun createLocalCard(request: QrManualCreateLinkRequest, token: String): ServisMobileCardDto {
        val type = normalizeServisEntityType(request.entityType)
        val localId = request.mobileLocalId?.takeIf { it.isNotBlank() }?.let { "LOCAL-$it" } ?: "LOCAL-${UUID.randomUUID()}"
        val dto = ServisMobileCardDto(
            entityType = type,
            id = localId,
            oznaka = request.oznaka,
            naziv = request.oznaka ?: request.fabrickiBroj,
            tip = if (type == "HIDRANT_MESTO") request.tipHidranta else request.tipAparata,
            tipAparata = request.tipAparata,
            proizvodjac = request.proizvodjac,
            fabrickiBroj = request.fabrickiBroj,
            godinaProizvodnje = request.godinaProizvodnje,
            datumNultogFabrickogPregleda = request.datumNultogFabrickogPregleda,
            masaBoceKg = request.masaBoceKg,
            minPritisakManometraBar = request.minPritisakManometraBar,
            maxPritisakManometraBar = request.maxPritisakManometraBar,
            celinaNaziv = request.celinaNaziv,
            pogonNaziv = request.pogonNaziv,
            radnaJedinicaNaziv = request.radnaJedinicaNaziv,
            objekatNaziv = request.objekatNaziv,
            lokacija = request.lokacija,
            mestoPolozaj = request.mestoPolozaj,
            status = "LOKALNO_CEKA_SYNC",
            qrPayload = token,
            detalji = buildMap {
                // Entries may be null at this point. The filterValues step afterwards drops them,
                // so detalji holds only supplied values, and the cast to Any is then safe.
                put("izvor", "ANDROID_TERENSKI_UNOS")
                put("mrezaNaziv", request.mrezaNaziv)
                put("kolicinaPunjenjaKg", request.kolicinaPunjenjaKg)
                put("minPritisakManometraBar", request.minPritisakManometraBar)
                put("maxPritisakManometraBar", request.maxPritisakManometraBar)
                put("datumNultogFabrickogPregleda", request.datumNultogFabrickogPregleda)
                put("poslednjeHvpIspitivanjeAt", request.poslednjeHvpIspitivanjeAt)
                put("poslednjeHvpIspitivanjeGodina", request.poslednjeHvpIspitivanjeGodina)
                put("hvpOsnov", request.hvpOsnov)
                put(
                    "hvpPreciznost",
                    when {
                        // Precision is checked in priority order: a year for the last HVP beats
                        // its exact date. With neither, the zero-inspection string decides:
                        // "2019-03-05" (length 10) gives DATUM, "2019" gives GODINA, and no date
                        // at all leaves the key out.
                        request.poslednjeHvpIspitivanjeGodina != null -> "GODINA"
                        request.poslednjeHvpIspitivanjeAt != null -> "DATUM"
                        request.datumNultogFabrickogPregleda?.length == 10 -> "DATUM"
                        request.datumNultogFabrickogPregleda != null -> "GODINA"
                        else -> null
                    },
                )
            }.filterValues { it != null }.mapValues { it.value as Any },
            serverId = null,
        )
        importCards(listOf(dto))
        return dto
    }

    /**
     * Returns null while the card is only known locally. With no local row, the given id is
     * trusted unless it is local: "LOCAL-abc" gives null, "17" gives "17". With a row, its
     * serverEntityId is preferred over its own non-local entityId.
     */
    suspend fun resolveServerEntityId(entityType: String, entityId: String): String? {
        val existing = offlineDao.getDevice(normalizeServisEntityType(entityType), entityId)
            ?: return entityId.takeIf { !it.startsWith("LOCAL-") }
        return existing.serverEntityId ?: existing.entityId.takeIf { !it.startsWith("LOCAL-") }
    }

    /**
     * Validates both ranges before any write; equal min and max values are allowed. A dto id is
     * required even in bulk mode, because the inspection item, the fallback import and the outbox
     * entry are all keyed by it.
     */
    suspend fun updatePpaTechnicalData(dto: ServisMobileCardDto, bulk: Boolean = false): ServisMobileCardDto {
        val type = normalizeServisEntityType(dto.entityType)
        val entityId = dto.id ?: throw IllegalArgumentException("Nije izabrana oprema.")

        val minMasa = dto.minMasaKg
        val maxMasa = dto.maxMasaKg
        if (minMasa != null && maxMasa != null && minMasa > maxMasa) {
            throw IllegalArgumentException("Minimalna masa ne može biti veća od maksimalne mase.")
        }
        
        val minPritisak = dto.minPritisakManometraBar
        val maxPritisak = dto.maxPritisakManometraBar

        if (minPritisak != null && maxPritisak != null && minPritisak > maxPritisak) {
            throw IllegalArgumentException("Minimalni pritisak manometra ne može biti veći od maksimalnog pritiska.")
        }

        val preparedDto = dto.copy(
            entityType = type,
        )
        val now = System.currentTimeMillis()
        // localRows is the DAO's updated-row count. Zero means no matching local card, and the
        // prepared card is then imported whole. In bulk mode, zero means no card matched the
        // model.
        val localRows = if (bulk) {
            val proizvodjac = preparedDto.proizvodjac?.trim()?.takeIf { it.isNotBlank() }
                ?: throw IllegalArgumentException("Za masovnu izmenu mora biti upisan proizvođač.")
            val tip = (preparedDto.tipAparata ?: preparedDto.tip)?.trim()?.takeIf { it.isNotBlank() }
                ?: throw IllegalArgumentException("Za masovnu izmenu mora biti upisan tip aparata.")
            val godina = preparedDto.godinaProizvodnje
                ?: throw IllegalArgumentException("Za masovnu izmenu mora biti upisana godina proizvodnje.")
            // Bulk rows are matched by manufacturer, type and production year, all trimmed and
            // required non-blank. Only masses and pressures are written to those rows; serial
            // number, zero-inspection date and details change only in the single-card branch.
            offlineDao.updateDeviceTechnicalDataForSamePpaModel(
                type,
                proizvodjac,
                tip,
                godina,
                preparedDto.masaKg,
                preparedDto.masaBoceKg,
                preparedDto.minMasaKg,
                preparedDto.maxMasaKg,
                preparedDto.minPritisakManometraBar,
                preparedDto.maxPritisakManometraBar,
                now,
            )
        } else {
            offlineDao.updateDeviceTechnicalData(
                type,
                entityId,
                preparedDto.tipAparata ?: preparedDto.tip,
                preparedDto.proizvodjac,
                preparedDto.fabrickiBroj,
                preparedDto.godinaProizvodnje,
                preparedDto.datumNultogFabrickogPregleda,
                preparedDto.masaKg,
                preparedDto.masaBoceKg,
                preparedDto.minMasaKg,
                preparedDto.maxMasaKg,
                preparedDto.minPritisakManometraBar,
                preparedDto.maxPritisakManometraBar,
                gson.toJson(preparedDto.detalji),
                now,
            )
        }
        if (localRows == 0) {
            importCards(listOf(preparedDto))
        }
        // The inspection item card is overwritten for this entityId in both modes, whether or not
        // a device row was updated.
        offlineDao.updateInspectionItemCard(type, entityId, gson.toJson(preparedDto), now)
        // The basis, computed against the current year, decides which HVP field reaches the
        // server. NULTI_FABRICKI sends only the zero-inspection date. KONTROLNO_HVP sends the
        // exact date, or the year when no exact date is known. Any other or null basis sends none
        // of them.
        val basis = resolveHvpBasis(hvpDataOf(preparedDto), LocalDate.now().year)
        val lastInspection = lastAlnoVik(preparedDto, LocalDate.now().year)
        // For fill quantity, numbers are used as they are and strings are parsed. Unparsable
        // values are skipped so the next key is tried: "abc" under kolicinaPunjenjaKg and 6 under
        // the next key gives 6.0.
        val request = UpdateOpremaTechnicalDataRequest(
            proizvodjac = preparedDto.proizvodjac,
            fabrickiBroj = preparedDto.fabrickiBroj,
            tipAparata = preparedDto.tipAparata ?: preparedDto.tip,
            godinaProizvodnje = preparedDto.godinaProizvodnje,
            masaKg = preparedDto.masaKg,
            masaBoceKg = preparedDto.masaBoceKg,
            // First fill quantity found among the known detail keys
            nominalnaKolicinaPunjenjaKg = arrayOf(
                "kolicinaPunjenjaKg",
                "nominalnaKolicinaPunjenjaKg",
                "nominalna_kolicina_punjenja_kg",
            ).asSequence()
                .mapNotNull { key -> preparedDto.detalji[key] }
                .mapNotNull { value -> (value as? Number)?.toDouble() ?: value.toString().toDoubleOrNull() }
                .firstOrNull(),
            minMasaKg = preparedDto.minMasaKg,
            maxMasaKg = preparedDto.maxMasaKg,
            minPritisakManometraBar = preparedDto.minPritisakManometraBar,
            maxPritisakManometraBar = preparedDto.maxPritisakManometraBar,
            datumNultogFabrickogPregleda = preparedDto.datumNultogFabrickogPregleda?.takeIf { basis == InspectionBasis.NULTI_FABRICKI },
            poslednjeHvpIspitivanjeAt = lastInspection?.exactDate?.toString()?.takeIf { basis == InspectionBasis.KONTROLNO_HVP },
            poslednjeHvpIspitivanjeGodina = lastInspection?.takeIf {
                // The year is sent only when no exact date exists, so the request never carries
                // both last-HVP fields.
                basis == InspectionBasis.KONTROLNO_HVP && it.exactDate == null
            }?.year,
            hvpOsnov = basis?.name,
            napomena = if (bulk) "Terenska masovna dopuna tehničkih podataka iz Android pregleda" else "Terenska dopuna tehničkih podataka iz Android pregleda",
        )
        // The single and bulk requests differ only in napomena and in which outbox method receives
        // them. Both are keyed by the edited entityId.
        if (bulk) {
            outboxStore.enqueueOpremaTechnicalDataBulkUpdate(
                entityType = type,
                entityId = entityId,
                request = request,
            )
        } else {
            outboxStore.enqueueOpremaTechnicalDataUpdate(
                entityType = type,
                entityId = entityId,
                request = request,
            )
        }
        // Asks for a sync without a catalog pull or full bootstrap, so the queued update can be
        // sent without reloading reference data.
        ServisSyncScheduler.request(appContext, pullCatalog = false, forceFullBootstrap = false)
        return preparedDto
    }

    /**
     * The raw token is stored as qrPayload, and the parsed cleanToken is stored alongside it. When
     * parsing yields null, only payload duplicates are cleared and null is passed as the token.
     */
    suspend fun updateQr(token: String, dto: ServisMobileCardDto): ServisMobileCardDto {
        val type = normalizeServisEntityType(dto.entityType)
        val entityId = dto.id ?: throw IllegalArgumentException("Nije izabrana oprema.")
        
        val cleanToken = servisTokenFromRaw(token)
        
        val preparedDto = dto.copy(
            entityType = type,
            qrPayload = token,
        )
        
        val now = System.currentTimeMillis()
        // Duplicates for this type are cleared before this row takes the token and payload. The
        // clearing calls receive entityId, and the new values are written only afterwards.
        cleanToken?.let { offlineDao.clearDuplicateQrToken(type, it, entityId, now) }
        offlineDao.clearDuplicateQrPayload(type, token, entityId, now)
        
        val localRows = offlineDao.updateDeviceQr(
            type,
            entityId,
            token,
            cleanToken,
            now,
        )
        
        // Without a local row, the card is imported with the new qrPayload. Unlike the
        // technical-data path, nothing is queued in the outbox and no sync is requested.
        if (localRows == 0) {
            importCards(listOf(preparedDto))
        }
        
        return preparedDto
    }
}
