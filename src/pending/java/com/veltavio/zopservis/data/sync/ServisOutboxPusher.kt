package com.veltavio.zopservis.data.sync

import com.google.gson.Gson
import com.veltavio.zopservis.data.local.dao.DashboardDao
import com.veltavio.zopservis.data.local.db.ServisOutboxLocalEntity
import java.util.concurrent.CancellationException

class ServisOutboxPusher(
    private val dao: DashboardDao,
    private val gson: Gson,
    private val onOperationSynced: suspend (ServisOutboxLocalEntity) -> Result<String?>
) {
    /**
     * Returns (synced, failed); items filtered out or not claimed are counted in neither.
     */
    suspend fun push(userId: Int, allowedOperations: Set<String>): Pair<Int, Int> {
        var synced = 0
        var failed = 0

        // outboxPriority returns 0 for every type, so items go out oldest createdAt first.
        dao.pendingOutbox(userId, now())
            .filter { it.operationType in allowedOperations }
            .sortedWith(compareBy({ outboxPriority(it.operationType) }, { it.createdAt }))
            .forEach { item ->
                val claimed = dao.markOutboxSyncing(item.localId)
                // Zero rows updated means this run did not claim the item, so it is skipped rather
                // than pushed twice.
                if (claimed == 0) return@forEach

                try {
                    val result = onOperationSynced(item)
                    if (result.isSuccess) {
                        dao.markOutboxSynced(item.localId, result.getOrNull(), now())
                        synced++
                    } else {
                        val error = result.exceptionOrNull()?.friendlySyncMessage() ?: "Sync gagal."
                        dao.markOutboxFailed(item.localId, error)
                        failed++
                    }
                } catch (e: Throwable) {
                    // Cancellation must propagate rather than be recorded as a failed item.
                    if (e is CancellationException) throw e
                    dao.markOutboxFailed(item.localId, e.friendlySyncMessage())
                    failed++
                }
            }

        return synced to failed
    }

    // Sort key for pending operations; lower values are pushed first.
    fun outboxPriority(operationType: String): Int = 0
}
