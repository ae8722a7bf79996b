/*
 * Pushes locally queued inspections ("kontrolisanja") to the server and returns how many
 * succeeded, how many failed, and the failure messages. For each pending record, push claims it,
 * resolves local ids to server ids, and starts the server record if it has none. It then sends the
 * optional hydrant description and each item's PPA and hydrant payloads through
 * ServisRemoteWriter. When the user asked to finish, it runs local and server validation, finishes
 * the record and checks the sync receipt. Each record and item is marked synced or failed against
 * the updatedAt it was read with, and cancellation is always rethrown rather than recorded.
 */
package com.veltavio.zopservis.data.sync

import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ServisSyncReceiptDto
import com.veltavio.zopservis.data.StartKontrolisanjeRequest
import com.veltavio.zopservis.data.ValidationResponse
import com.veltavio.zopservis.data.local.dao.ServisOfflineDao
import com.veltavio.zopservis.data.local.db.ServisInspectionItemLocalEntity
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.local.validation.LocalInspectionPayload
import com.veltavio.zopservis.data.local.validation.LocalInspectionValidator
import com.veltavio.zopservis.data.offline.OfflineHidrantOpisPayload
import com.veltavio.zopservis.data.offline.OfflineHidrantPayload
import com.veltavio.zopservis.data.offline.OfflinePpaPayload
import com.veltavio.zopservis.data.remote.ApiClient
import com.veltavio.zopservis.data.remote.ServisApi
import java.util.concurrent.CancellationException
import com.google.gson.Gson

class ServisKontrolisanjePusher(
    private val client: ApiClient,
    private val dao: ServisOfflineDao,
    private val localRepo: ServisLocalRepository,
    private val gson: Gson
) {

    /**
     * Gson deserialization using the reified type, so callers choose the target type with a type
     * argument instead of passing a Class.
     */
    private inline fun <reified T> fromJson(json: String): T = gson.fromJson(json, T::class.java)

    private fun parsePpa(json: String): OfflinePpaPayload = fromJson(json)

    /**
     * Rebuilds the inspection from the stored JSON of each item and of the hydrant description,
     * then hands everything to LocalInspectionValidator in one call, so the whole inspection is
     * checked together rather than item by item.
     */
    private fun localValidation(
        oblast: String,
        hidrantOpisJson: String?,
        items: List<ServisInspectionItemLocalEntity>
    ): ValidationResponse {
        val payloads = items.map { item ->
            LocalInspectionPayload(
                fromJson<ServisMobileCardDto>(item.cardJson),
                item.ppaPayloadJson?.let { parsePpa(it) },
                item.hidrantPayloadJson?.let { fromJson<OfflineHidrantPayload>(it) }
            )
        }
        val opis = hidrantOpisJson?.let { fromJson<OfflineHidrantOpisPayload>(it) }
        return LocalInspectionValidator.validateWhole(oblast, opis, payloads)
    }

    /**
     * Throws IllegalStateException through error() when the local entity has no server id yet. The
     * catch blocks in push record this as an ordinary item or record failure.
     */
    private suspend fun requireServerEntityId(entityType: String, entityId: String): String =
        localRepo.resolveServerEntityId(entityType, entityId)
            ?: error("Oprema još nije potvrđena; prvo će biti poslat njen unos ili QR veza.")

    private suspend fun toServerCard(card: ServisMobileCardDto): ServisMobileCardDto {
        val entityId = requireNotNull(card.id)
        // A card without entityType is resolved as "OPREMA". A card with a null id fails in
        // requireNotNull before any lookup is made.
        val serverId = requireServerEntityId(card.entityType ?: "OPREMA", entityId)
        return card.copy(
            id = serverId,
        )
    }


    /**
     * Records are handled one at a time. A failure in one record is caught, stored on that record,
     * and does not stop the loop.
     */
    suspend fun push(): Triple<Int, Int, List<String>> {
        val errors = mutableListOf<String>()
        var ok = 0
        var fail = 0
        val api: ServisApi = client.api()
        val remote = ServisRemoteWriter(api)

        dao.pendingKontrolisanja().forEach { local ->
            if (dao.markKontrolisanjeSyncing(local.localId, local.updatedAt) == 0) return@forEach
            try {
                val startReq = fromJson<StartKontrolisanjeRequest>(local.startRequestJson)
                val serverEntityId = requireServerEntityId(startReq.entityType, startReq.entityId)
                // An existing serverKontrolisanjeId is reused, so a record retried after a later
                // failure is not started again. A newly returned id is saved in both the DAO and
                // the repository.
                val serverId = local.serverKontrolisanjeId ?: api.startKontrolisanje(
                    startReq.copy(entityId = serverEntityId, mobileLocalId = local.localId)
                ).kontrolisanjeId.also { id ->
                    dao.attachServerKontrolisanje(local.localId, id)
                    localRepo.attachServerKontrolisanje(local.localId, id)
                }

                val items = dao.inspectionItems(local.localId)
                val cards = items.associateWith { item -> fromJson<ServisMobileCardDto>(item.cardJson) }
                // Only the first item's card is used, and only for the hydrant description. A
                // record with no items fails here, before any payload is sent.
                val firstCard = cards.values.firstOrNull()
                    ?: error("Kontrolisanje nema lokalnu karticu opreme.")
                local.hidrantOpisJson?.let { json ->
                    val opis = fromJson<OfflineHidrantOpisPayload>(json)
                    remote.saveHidrantOpis(serverId, toServerCard(firstCard), opis, local.localId)
                }

                // The whole inspection is faulty as soon as one PPA item is.
                val rezultat = if (
                    items.mapNotNull { item -> item.ppaPayloadJson?.let { parsePpa(it) } }
                        .any { it.rezultat == "NEISPRAVNO" }
                ) "NEISPRAVNO" else "ISPRAVNO"

                val failedItems = mutableListOf<String>()
                // An item whose claim returns zero is skipped and adds nothing to failedItems.
                items.forEach { item ->
                    if (dao.markInspectionItemSyncing(item.localId, item.updatedAt) == 0) return@forEach
                    try {
                        // The card is re-mapped to its server entity id for every item, so an item
                        // whose equipment is not yet confirmed fails alone while the other items
                        // are still sent.
                        val card = toServerCard(cards.getValue(item))
                        item.ppaPayloadJson?.let { json ->
                            val payload = parsePpa(json)
                            remote.savePpa(
                                serverCetvId = serverId,
                                card = card,
                                payload = payload,
                                token = "${local.localId}:${item.localId}",
                                rowNo = item.redniBroj,
                                cekRezultatOverride = rezultat
                            )
                        }
                        item.hidrantPayloadJson?.let { json ->
                            val payload = fromJson<OfflineHidrantPayload>(json)
                            remote.saveHidrant(
                                serverCetvId = serverId,
                                card = card,
                                payload = payload,
                                token = "${local.localId}:${item.localId}",
                                rowNo = item.redniBroj
                            )
                        }
                        // Runs only after every payload the item has was sent. An item with
                        // neither payload is still marked synced.
                        dao.markInspectionItemSynced(item.localId, item.updatedAt, System.currentTimeMillis())
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        val message = e.friendlySyncMessage()
                        dao.markInspectionItemFailed(item.localId, item.updatedAt, message)
                        failedItems += "${item.entityType}/${item.entityId}: $message"
                    }
                }
                // With five failed items, the message reads "(5)" and lists only the first three.
                // The record is then marked failed by the outer catch.
                if (failedItems.isNotEmpty()) {
                    error(
                        "Nisu poslate sve stavke (${failedItems.size}): " +
                            failedItems.take(3).joinToString(" | ")
                    )
                }

                val localResult = localValidation(local.oblast, local.hidrantOpisJson, items)
                val hasPayloads = items.any { it.ppaPayloadJson != null || it.hidrantPayloadJson != null }
                // The server is asked to validate only when there is something to check or a
                // finish is pending. Otherwise serverValidation stays null.
                val serverValidation = if (hasPayloads || local.finishRequested) api.validate(serverId) else null

                // Finish only if the record was not changed locally in the meantime.
                val current = dao.getKontrolisanje(local.localId)
                // If the row was edited while this push ran, the finish step is skipped. The
                // record is still marked synced against the old updatedAt.
                val unchanged = current != null && current.updatedAt == local.updatedAt
                var receipt: ServisSyncReceiptDto? = null
                // The finish step needs the request on both the snapshot and the current row. A
                // failed local or server check aborts the record before finish is called.
                if (local.finishRequested && unchanged && current?.finishRequested == true) {
                    if (!localResult.valid) {
                        error("Lokalna validacija: " + localResult.errors.joinToString(" | "))
                    }
                    if (serverValidation == null || !serverValidation.valid) {
                        error("Završna provera: " + (serverValidation?.errors ?: emptyList()).joinToString(" | "))
                    }
                    api.finish(serverId)
                    val syncReceipt = api.syncReceipt(serverId)
                    // The receipt is checked before the status moves to "NA_POTPIS". If the
                    // receipt check throws, the finished server record stays, but the local record
                    // is marked failed.
                    ServisSyncReceiptValidator.requireSuccessfulReceipt(serverId, local.oblast, items, syncReceipt)
                    dao.updateIspravaSyncStatus(local.localId, "NA_POTPIS", serverId, System.currentTimeMillis())
                    receipt = syncReceipt
                }

                // The stored result JSON is null only when neither a validation nor a receipt
                // exists. Otherwise it holds both keys.
                dao.markKontrolisanjeSynced(
                    local.localId,
                    local.updatedAt,
                    if (serverValidation == null && receipt == null) null else gson.toJson(
                        mapOf(
                            "validation" to serverValidation,
                            "syncReceipt" to receipt
                        )
                    ),
                    System.currentTimeMillis()
                )
                ok++
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                val message = e.friendlySyncMessage()
                dao.markKontrolisanjeFailed(local.localId, local.updatedAt, message)
                fail++
                errors += message
            }
        }

        // Returns (succeeded, failed, messages). Records skipped at the claim step appear in none
        // of the three.
        return Triple(ok, fail, errors)
    }
}
