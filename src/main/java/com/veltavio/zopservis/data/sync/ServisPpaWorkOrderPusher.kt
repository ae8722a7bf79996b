/*
 * Sends pending PPA work orders to the server and returns counts of synced and failed rows plus
 * their failure messages. Each row is claimed first and skipped if the claim updates nothing. Its
 * stored request JSON is then decoded and sent to updatePpaServiceEvidence under its
 * serverEvidenceId.
 */
package com.veltavio.zopservis.data.sync

import com.google.gson.Gson
import com.veltavio.zopservis.data.local.dao.ServisPpaServiceDao
import com.veltavio.zopservis.data.remote.ApiClient
import com.veltavio.zopservis.data.service.PpaServiceUpdateRequest
import java.util.concurrent.CancellationException

class ServisPpaWorkOrderPusher(
    private val client: ApiClient,
    private val dao: ServisPpaServiceDao,
    private val gson: Gson
) {
    suspend fun push(): Triple<Int, Int, List<String>> {
        var synced = 0
        var failed = 0
        val messages = mutableListOf<String>()

        dao.pendingWorkOrders().forEach { entity ->
            val claimed = dao.markWorkOrderSyncing(entity.localId)
            if (claimed == 0) return@forEach

            try {
                val request = gson.fromJson(entity.requestJson, PpaServiceUpdateRequest::class.java)
                val remote = client.api().updatePpaServiceEvidence(entity.serverEvidenceId, request)
                // Unlike an outbox row, a synced work order is kept, and the DAO stores the
                // response JSON and sync time on it.
                dao.markWorkOrderSynced(entity.localId, gson.toJson(remote), System.currentTimeMillis())
                synced++
            } catch (e: Throwable) {
                // Cancellation is rethrown before markWorkOrderFailed, so only ordinary failures
                // are recorded and counted.
                if (e is CancellationException) throw e
                val message = e.friendlySyncMessage()
                dao.markWorkOrderFailed(entity.localId, message)
                failed++
                messages.add(message)
            }
        }

        return Triple(synced, failed, messages)
    }
}
