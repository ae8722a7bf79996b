/*
 * Serialises a payload with Gson and stores it through the DAO upsert as a new LOCAL_ONLY outbox
 * row.
 */
package com.veltavio.zopservis.data.outbox

import com.google.gson.Gson
import com.veltavio.zopservis.data.local.dao.ServisOfflineDao
import com.veltavio.zopservis.data.local.db.ServisOutboxLocalEntity
import java.util.UUID

/** Upisuje mutacije u lokalni outbox kao LOCAL_ONLY stavke. */
internal class ServisOutboxWriter(
    private val dao: ServisOfflineDao,
    private val gson: Gson = Gson(),
) {
    suspend fun enqueue(
        type: String,
        aggregate: String?,
        payload: Any?,
        dedupeKey: String,
    ): String {
        // A fresh random UUID is both the row id and the return value, so callers can track the
        // entry they just queued.
        val id = UUID.randomUUID().toString()
        // The payload is stored as Gson JSON, and createdAt is wall-clock milliseconds at enqueue
        // time.
        dao.upsertOutbox(
            ServisOutboxLocalEntity(
                id = id,
                operationType = type,
                aggregateLocalId = aggregate,
                payloadJson = gson.toJson(payload),
                dedupeKey = dedupeKey,
                status = "LOCAL_ONLY",
                createdAt = System.currentTimeMillis(),
            ),
        )
        return id
    }
}
