/*
 * Imports a batch of server device cards into the local store, reconciling each card with any
 * matching local record before writing. Cards are deduplicated first. Each card is then matched
 * against existing rows by server id, card id and QR token, and merged into a local entity. Other
 * rows holding the same server id, QR token or payload are deleted or cleared. The resulting
 * entities are upserted in one call.
 */
package com.veltavio.zopservis.data.local.importing

import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.local.dao.ServisLocalDao
import com.veltavio.zopservis.data.local.dao.ServisOfflineDao
import com.veltavio.zopservis.data.local.db.ServisUredjajLocalEntity
import com.veltavio.zopservis.data.local.repository.normalizeServisEntityType
import com.veltavio.zopservis.data.local.repository.servisTokenFromRaw
import com.veltavio.zopservis.data.local.repository.toServisLocalEntity
import com.google.gson.Gson

class ServisDeviceImportCoordinator(
    private val dao: ServisLocalDao,
    private val offlineDao: ServisOfflineDao,
    private val gson: Gson
) {
    /**
     * Returns how many entities were written. This is zero when every card lacks an id or fails
     * conversion.
     */
    suspend fun importCards(cards: List<ServisMobileCardDto>): Int {
        // One timestamp is shared by every entity and every duplicate-clearing call in the batch.
        val now = System.currentTimeMillis()
        // Later cards win: dedupe from the end by entity type and server (or local) identity
        val stableCards = cards
            .asReversed()
            .filter { it.id != null }
            .distinctBy {
                val cardId = it.id.orEmpty()
                val cardType = normalizeServisEntityType(it.entityType)
                // An id starting with LOCAL- never counts as a server id, so such a card is keyed
                // by its own id. For example, id LOCAL-7 with no serverId gives the key
                // "type|LOCAL-7".
                val serverId = it.serverId ?: cardId.takeUnless { servisValue -> servisValue.startsWith("LOCAL-") }
                "$cardType|${serverId ?: cardId}"
            }
        // Reversing again restores the input order among the surviving cards.
        val localEntities = stableCards.asReversed()
            .mapNotNull { card ->
                val cardId = card.id ?: return@mapNotNull null
                val cardType = normalizeServisEntityType(card.entityType)
                val cardServerId = card.serverId
                    ?: cardId.takeUnless { servisValue -> servisValue.startsWith("LOCAL-") }
                val existingByServer = cardServerId?.let { offlineDao.getDeviceByServerId(cardType, it) }
                val existingById = offlineDao.getDevice(cardType, cardId)
                val firstToken = servisTokenFromRaw(card.qrPayload.orEmpty())
                val existingByToken = firstToken?.let { offlineDao.findDeviceByQrToken(it) }
                    ?.takeIf { it.entityType == cardType }
                // Prefer an existing locally created record so it gets merged with the server card
                val tokenRecord = existingByServer?.takeIf { it.entityId.startsWith("LOCAL-") }
                    ?: existingByToken?.takeIf { it.entityId.startsWith("LOCAL-") }
                    ?: (existingById ?: existingByServer)
                // When a server card merges into a different record, its own row is deleted so the
                // same device is not stored twice. Cards with LOCAL- ids are never deleted here.
                if (tokenRecord != null && tokenRecord.entityId != cardId && !cardId.startsWith("LOCAL-")) {
                    offlineDao.deleteDevice(cardType, cardId)
                }
                val effectiveCard = if (tokenRecord != null && tokenRecord.entityId != cardId) {
                    // The card takes the matched record's id and keeps its own server id, falling
                    // back to the record's.
                    card.copy(id = tokenRecord.entityId, entityType = cardType, serverId = cardServerId ?: tokenRecord.serverEntityId)
                } else {
                    card.copy(entityType = cardType, serverId = cardServerId ?: card.serverId)
                }
                val entity = effectiveCard.toServisLocalEntity(
                    updatedAtMs = now,
                    existing = tokenRecord,
                    gson = gson,
                    replaceExisting = true
                ) ?: return@mapNotNull null
                // Every other row sharing this server id, QR token or payload is deleted or
                // cleared, with the entity's own id excluded.
                entity.serverEntityId?.let { serverId ->
                    offlineDao.deleteDuplicateServerIdentity(cardType, serverId, entity.entityId)
                }
                entity.qrToken?.takeIf { it.isNotBlank() }?.let { token ->
                    offlineDao.clearDuplicateQrToken(cardType, token, entity.entityId, now)
                }
                entity.qrPayload?.takeIf { it.isNotBlank() }?.let { payload ->
                    offlineDao.clearDuplicateQrPayload(cardType, payload, entity.entityId, now)
                }
                entity
            }
            .distinctBy { it.localKey }
        if (localEntities.isNotEmpty()) {
            dao.upsertUredjaji(localEntities)
        }
        return localEntities.size
    }
}
