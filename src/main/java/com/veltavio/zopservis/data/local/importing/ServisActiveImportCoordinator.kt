/*
 * Imports the server's active inspections into local storage and returns how many it processed.
 * For each inspection, import picks a local id: it reuses the one already linked to the server id,
 * or builds one from the server id. It passes the inspection's cards to the injected importCards
 * callback. Then it upserts the isprava and kontrolisanje records and rebuilds the device rows,
 * with server rows first and local-only rows renumbered after them. Finally it writes inspection
 * items for finished rows that have a card. dao.maxRedniBroj is read while the server rows are
 * built, and deleteRowsForIsprava runs only after the local-only rows have been read.
 */
package com.veltavio.zopservis.data.local.importing

import com.google.gson.Gson
import com.veltavio.zopservis.data.ActiveKontrolisanjaResponse
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.StartKontrolisanjeRequest
import com.veltavio.zopservis.data.local.dao.ServisLocalDao
import com.veltavio.zopservis.data.local.dao.ServisOfflineDao
import com.veltavio.zopservis.data.local.db.ServisInspectionItemLocalEntity
import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity
import com.veltavio.zopservis.data.local.db.ServisIspravaUredjajLocalEntity
import com.veltavio.zopservis.data.local.db.ServisKontrolisanjeLocalEntity
import com.veltavio.zopservis.data.local.repository.mapServerKontrolisanjeStatus
import com.veltavio.zopservis.data.local.repository.normalizeServisEntityType
import com.veltavio.zopservis.data.local.repository.servisRowKey
import com.veltavio.zopservis.data.local.validation.LocalInspectionValidator
import app.inspection4.buildPpaKey
import app.inspection4.inspectionType
import java.time.LocalDate

/**
 * importCards is called once per inspection, and only when it has cards. It receives the non-null
 * cards of its stavke and runs before any local record for that inspection is written.
 */
class ServisActiveImportCoordinator(
    private val dao: ServisLocalDao,
    private val offlineDao: ServisOfflineDao,
    private val gson: Gson,
    private val importCards: suspend (List<ServisMobileCardDto>) -> Unit
) {
    /**
     * Every inspection in response.kontrolisanja increments the count, and none is skipped, so the
     * result equals the list size unless a call throws. All records written in one call share the
     * same now timestamp.
     */
    suspend fun import(response: ActiveKontrolisanjaResponse): Int {
        val now = System.currentTimeMillis()
        var imported = 0

        response.kontrolisanja.forEach { dto ->
            val existing = existingLocalIdForServer(dto.kontrolisanjeId)
            // Reusing an existing local id makes a repeat pull update the same records instead of
            // adding new ones. For example, server id "abc" with no local match becomes
            // "SERVER-abc".
            val localId = existing ?: "SERVER-${dto.kontrolisanjeId}"
            val cards = dto.stavke.mapNotNull { stavka -> stavka.card }
            if (cards.isNotEmpty()) importCards(cards)
            val firstCard = cards.firstOrNull()

            // This is used only when no stavka carries a card, so the start request still has an
            // entity type. In that case entityId falls back to the server inspection id.
            val defaultEntityType = if (dto.oblast == "HIDRANTSKA_MREZA") "HIDRANT_MESTO" else "OPREMA"
            // The rebuilt start request is stored as startRequestJson. When the server sends no
            // date, it uses today's ISO date, for example "2024-05-01" style.
            val context = StartKontrolisanjeRequest(
                entityType = firstCard?.entityType ?: defaultEntityType,
                entityId = firstCard?.id ?: dto.kontrolisanjeId,
                vrsta = dto.vrsta,
                datumKontrolisanja = dto.datumKontrolisanja ?: LocalDate.now().toString(),
                obuhvatTip = dto.obuhvatTip,
                pogonNaziv = dto.pogonNaziv,
                radnaJedinicaNaziv = dto.radnaJedinicaNaziv,
                objekatNaziv = dto.objekatNaziv,
                mestoKontrolisanja = dto.mestoKontrolisanja,
                mobileLocalId = localId,
                nacinIdentifikacije = "SERVER_PULL"
            )

            // evidencijskiBroj falls through the server number, the proposed new number, then
            // predmet. As a last resort it uses oblast plus the first 8 characters of the id, so
            // PPA with id "1234567890" gives "PPA-12345678". In rezervaText1, pregledano defaults
            // to 0 done, so 10 required and nothing reviewed gives "pregledano=0/10".
            dao.upsertIsprava(
                ServisIspravaLocalEntity(
                    localId = localId,
                    serverKontrolisanjeId = dto.kontrolisanjeId,
                    evidencijskiBroj = dto.evidencijskiBroj ?: dto.novaIspravaBrojPredlog ?: dto.predmet ?: "${dto.oblast}-${dto.kontrolisanjeId.take(8)}",
                    oblast = dto.oblast,
                    vrsta = dto.vrsta,
                    obuhvatTip = dto.obuhvatTip ?: if (dto.oblast == "PPA") "OBJEKAT" else "HIDRANTSKA_MREZA",
                    celinaNaziv = dto.celinaNaziv,
                    pogonNaziv = dto.pogonNaziv,
                    radnaJedinicaNaziv = dto.radnaJedinicaNaziv,
                    objekatNaziv = dto.objekatNaziv,
                    lokacija = dto.mestoKontrolisanja,
                    status = mapServerKontrolisanjeStatus(dto.status),
                    createdAt = now,
                    updatedAt = now,
                    rezervaText1 = listOfNotNull(
                        "SERVER|${dto.kontrolisanjeId}",
                        dto.prethodnaIspravaBroj?.let { "prethodna=$it" },
                        dto.novaIspravaBrojPredlog?.let { "nova=$it" },
                        if (dto.brojPotrebnoPregledati != null) "pregledano=${dto.brojPregledanih ?: 0}/${dto.brojPotrebnoPregledati}" else null
                    ).joinToString("|"),
                    rezervaJson = gson.toJson(dto)
                )
            )

            // The kontrolisanje is marked SYNCED because it mirrors server data just pulled.
            offlineDao.upsertKontrolisanje(
                ServisKontrolisanjeLocalEntity(
                    localId = localId,
                    serverKontrolisanjeId = dto.kontrolisanjeId,
                    oblast = dto.oblast,
                    startRequestJson = gson.toJson(context),
                    syncStatus = "SYNCED",
                    updatedAt = now,
                    createdAt = now,
                    lastSyncedAt = now,
                    rezervaJson = gson.toJson(dto)
                )
            )

            // This holds the number last given to a stavka without redniBroj. The first such
            // stavka gets dao.maxRedniBroj(localId)+1 and later ones count on from there. For
            // example, a max of 4 gives 5 and then 6. Stavke with their own redniBroj leave this
            // counter unchanged.
            var lastAssignedRedni: Int? = null
            val serverItems = dto.stavke.mapNotNull { stavka ->
                val card = stavka.card ?: return@mapNotNull null
                val entityType = normalizeServisEntityType(stavka.entityType)
                // Stavke with no card, or with no id on either the card or the stavka, produce no
                // row.
                val entityId = card.id ?: stavka.entityId ?: return@mapNotNull null
                val ppaKey = "$localId:$entityType:$entityId"
                // The arguments are positional. The fifth one is set only for OPREMA, from
                // buildPpaKey(card), and takeIf only gates it. Duplicates collapse by that key, or
                // by servisRowKey when it is null, and the first occurrence wins.
                ServisIspravaUredjajLocalEntity(
                    ppaKey,
                    localId,
                    entityType,
                    entityId,
                    ppaKey.takeIf { entityType == "OPREMA" }?.let { buildPpaKey(card) },
                    stavka.redniBroj ?: ((lastAssignedRedni ?: dao.maxRedniBroj(localId)) + 1).also { lastAssignedRedni = it },
                    stavka.statusObrade ?: if (!stavka.rezultat.isNullOrBlank()) "URADJENO" else "NIJE_RADJENO",
                    stavka.rezultat,
                    stavka.napomena,
                    now,
                    stavka.pregledanoLocalAt,
                    gson.toJson(stavka)
                )
            }.distinctBy { it.ppaIdentityKey ?: servisRowKey(it.entityType, it.entityId) }

            // Rows that exist only locally are kept and renumbered after the server rows.
            val localOnlyRows = dao.localRowsToKeepDuringServerRefresh(localId)
            // Local-only rows whose type and id match a server row are dropped, so the server
            // version replaces them.
            val serverKeys = serverItems.map { servisRowKey(it.entityType, it.entityId) }.toSet()
            // Local-only rows continue after the highest server number, or start at 1 when there
            // are no server rows. For example, a server max of 7 makes two local-only rows 8 and
            // 9.
            var nextRedni = serverItems.maxOfOrNull { it.redniBroj } ?: 0
            val reindexedLocalOnlyRows = localOnlyRows
                .filter { servisRowKey(it.entityType, it.entityId) !in serverKeys }
                .map { row ->
                    nextRedni += 1
                    row.copy(redniBroj = nextRedni, updatedAt = now)
                }

            // Deleting first removes rows the server no longer lists. The local-only rows are
            // already held in memory, so they survive.
            dao.deleteRowsForIsprava(localId)
            val itemsToWrite = serverItems.plus(reindexedLocalOnlyRows)
            if (itemsToWrite.isNotEmpty()) {
                dao.upsertIspravaUredjaji(itemsToWrite)
            }

            // Only finished server rows whose card is among this inspection's cards get an
            // inspection item.
            serverItems.filter { it.statusObrade == "URADJENO" }.forEach { item ->
                val stavka = dto.stavke.firstOrNull { normalizeServisEntityType(it.entityType) == item.entityType && (it.card?.id ?: it.entityId) == item.entityId }
                val card = cards.firstOrNull { normalizeServisEntityType(it.entityType) == item.entityType && it.id == item.entityId }
                if (card != null) {
                    // serverEntityId prefers card.serverId, else the card id unless it starts with
                    // "LOCAL-". The PPA payload is validated first, and the hidrant payload is
                    // validated only when there is no PPA payload.
                    offlineDao.upsertInspectionItem(
                        ServisInspectionItemLocalEntity(
                            localId = "$localId:${item.entityType}:${item.entityId}",
                            kontrolisanjeLocalId = localId,
                            entityType = item.entityType,
                            entityId = item.entityId,
                            serverEntityId = card.serverId ?: card.id?.takeUnless { it.startsWith("LOCAL-") },
                            ppaIdentityKey = item.ppaIdentityKey,
                            ppaInspectionKind = if (item.entityType == "OPREMA") inspectionType(dto.vrsta) else null,
                            redniBroj = item.redniBroj,
                            cardJson = gson.toJson(card),
                            ppaPayloadJson = stavka?.ppaPayload?.let { gson.toJson(it) },
                            hidrantPayloadJson = stavka?.hidrantPayload?.let { gson.toJson(it) },
                            localValidationJson = stavka?.ppaPayload?.let { gson.toJson(LocalInspectionValidator.validatePpa(it)) }
                                ?: stavka?.hidrantPayload?.let { gson.toJson(LocalInspectionValidator.validateHidrant(card, it)) },
                            syncStatus = "SYNCED",
                            createdAt = now,
                            updatedAt = now,
                            lastSyncedAt = now,
                            rezervaJson = item.rezervaJson
                        )
                    )
                }
            }
            imported += 1
        }
        return imported
    }

    /**
     * The isprava store is checked first, then the kontrolisanje store. Null means the server
     * inspection is new locally.
     */
    private suspend fun existingLocalIdForServer(serverKontrolisanjeId: String): String? =
        (dao.getIspravaByServerKontrolisanjeId(serverKontrolisanjeId))?.localId
            ?: offlineDao.getKontrolisanjeByServerId(serverKontrolisanjeId)?.localId
}
