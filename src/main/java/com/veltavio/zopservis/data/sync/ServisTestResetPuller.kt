/*
 * Pulls test-reset events from the server in sequence order, page by page, for one user. Each
 * event is applied locally, its device card is fetched again and imported, and its sequence is
 * saved as the user's cursor so the next pull resumes after it.
 */
package com.veltavio.zopservis.data.sync

import com.veltavio.zopservis.data.local.dao.ServisOfflineDao
import com.veltavio.zopservis.data.local.db.ServisSyncStateLocalEntity
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.remote.ApiClient

class ServisTestResetPuller(
    private val client: ApiClient,
    private val dao: ServisOfflineDao,
    private val localRepo: ServisLocalRepository
) {
    suspend fun pull(userKey: String): Int {
        val state = dao.getSyncState(userKey)
        // With no saved sync state the pull starts from zero.
        var afterSeq = state?.lastTestResetSeq ?: 0L
        var importedCount = 0

        while (true) {
            val page = client.api().testResets(afterSeq, PAGE_SIZE)
            for (event in page) {
                // Sequences must rise strictly, so a repeated or out-of-order event throws and the
                // cursor stays at the last applied event.
                require(event.seq > afterSeq) { "Primljen je nevažeći redosled događaja osvežavanja (${event.seq} <= $afterSeq)." }
                localRepo.applyServerTestReset(event)

                val card = when (event.entityType.uppercase()) {
                    "OPREMA" -> client.api().opremaCard(event.entityId)
                    "HIDRANT_MESTO" -> client.api().hidrantCard(event.entityId)
                    else -> error("Nepodržan tip resetovanog uređaja: ${event.entityType}")
                }
                // A card without a serverId is imported with its id in that field.
                localRepo.importCards(listOf(card.copy(serverId = card.serverId ?: card.id)))
                afterSeq = event.seq
                // Sync state is read again here, so fields changed since the pull started are
                // kept.
                val current = dao.getSyncState(userKey) ?: ServisSyncStateLocalEntity(userKey)
                dao.upsertSyncState(current.copy(lastTestResetSeq = afterSeq))
                importedCount += 1
            }
            // A full page means more events may be waiting on the server.
            if (page.size != PAGE_SIZE) break
        }
        return importedCount
    }

    private companion object {
        /**
         * When the last page is exactly this size, one more request returns an empty page and ends
         * the loop.
         */
        const val PAGE_SIZE = 200
    }
}
