/*
 * Pushes queued offline operations to the server one row at a time and reports how many went
 * through. push reads pending rows from the DAO, keeps only the allowed operation types, and
 * orders them by outboxPriority and then createdAt. It claims each row before handing it to send,
 * which picks the API call from the operation type and decodes the stored payload with Gson. Sent
 * rows are deleted, and failed ones are marked failed with a message.
 */
package com.veltavio.zopservis.data.sync

import com.google.gson.Gson
import com.veltavio.zopservis.data.QrFieldEventRequest
import com.veltavio.zopservis.data.QrLinkCorrectionRequest
import com.veltavio.zopservis.data.QrLinkRequest
import com.veltavio.zopservis.data.QrManualCreateLinkRequest
import com.veltavio.zopservis.data.QrResolveGpsRequest
import com.veltavio.zopservis.data.ServisGpsEventRequest
import com.veltavio.zopservis.data.UpdateOpremaTechnicalDataRequest
import com.veltavio.zopservis.data.local.dao.ServisOfflineDao
import com.veltavio.zopservis.data.local.db.ServisOutboxLocalEntity
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.outbox.ServisOutboxStore
import com.veltavio.zopservis.data.remote.ApiClient
import com.veltavio.zopservis.data.service.PpaHvpDispatchRequest
import java.util.concurrent.CancellationException

class ServisOutboxPusher(
    private val client: ApiClient,
    private val dao: ServisOfflineDao,
    private val localRepo: ServisLocalRepository,
    private val gson: Gson,
) {
    /**
     * Wraps send in a Result so that an ordinary failure comes back as a failure value instead of
     * a throw, while coroutine cancellation is rethrown so it still reaches the caller. Ordinary
     * failures include an unknown operation type or a device without a server id.
     */
    private val onOperationSynced: suspend (ServisOutboxLocalEntity) -> Result<String?> = { item ->
        runCatching { send(item) }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * Returns (synced, failed, messages); items filtered out or not claimed are counted in neither.
     */
    suspend fun push(allowedOperations: Set<String>): Triple<Int, Int, List<String>> {
        var synced = 0
        var failed = 0
        val messages = mutableListOf<String>()

        dao.pendingOutbox()
            .filter { it.operationType in allowedOperations }
            .sortedWith(compareBy({ outboxPriority(it.operationType) }, { it.createdAt }))
            .forEach { item ->
                val claimed = dao.markOutboxSyncing(item.id, System.currentTimeMillis())
                // markOutboxSyncing returns the number of rows it updated; zero means this row was
                // not taken, so it is skipped without touching its state.
                if (claimed == 0) return@forEach

                try {
                    val result = onOperationSynced(item)
                    if (result.isSuccess) {
                        // A sent row is done with, so it leaves the outbox.
                        dao.deleteOutbox(item.id)
                        synced++
                    } else {
                        val error = result.exceptionOrNull()?.friendlySyncMessage() ?: "Sync gagal."
                        // The DAO records the message and time on the row, and the same text is
                        // returned to the caller in messages.
                        dao.markOutboxFailed(item.id, error, System.currentTimeMillis())
                        failed++
                        messages += error
                    }
                } catch (e: Throwable) {
                    // This catch covers throws that the Result does not capture, such as those
                    // from the DAO calls. Cancellation is rethrown before any failure is written,
                    // so a cancelled push leaves the claimed row without a failure mark.
                    if (e is CancellationException) throw e
                    val error = e.friendlySyncMessage()
                    dao.markOutboxFailed(item.id, error, System.currentTimeMillis())
                    failed++
                    messages += error
                }
            }

        return Triple(synced, failed, messages)
    }

    // Sort key for pending operations; lower values are pushed first.
    fun outboxPriority(operationType: String): Int = 0

    /**
     * Sends one outbox row to the endpoint of its operation and returns the response as JSON.
     * Operations on a device go to its server id, which a device known only locally does not have
     * yet.
     */
    private suspend fun send(item: ServisOutboxLocalEntity): String? {
        val api = client.api()
        val payload = item.payloadJson
        // Each branch decodes payloadJson into the request type of its endpoint, and the three
        // device operations also pass the server id from serverEntityId. Exceptions from
        // serverEntityId and from the else branch both become a failed Result in
        // onOperationSynced.
        val response: Any? = when (item.operationType) {
            "QR_LINK" -> api.linkQr(gson.fromJson(payload, QrLinkRequest::class.java))
            "QR_CREATE_AND_LINK" -> api.createAndLinkQr(gson.fromJson(payload, QrManualCreateLinkRequest::class.java))
            "QR_LINK_CORRECTION" -> api.correctQrLink(gson.fromJson(payload, QrLinkCorrectionRequest::class.java))
            "QR_RESOLVE_AUDIT" -> api.resolveQr(gson.fromJson(payload, QrResolveGpsRequest::class.java))
            "QR_FIELD_EVENT" -> api.recordQrFieldEvent(gson.fromJson(payload, QrFieldEventRequest::class.java))
            "GPS_EVENT" -> api.recordGpsEvent(gson.fromJson(payload, ServisGpsEventRequest::class.java))
            "OPREMA_TEHNICKI_PODACI_UPDATE" -> api.updateOpremaTechnicalData(serverEntityId(item), gson.fromJson(payload, UpdateOpremaTechnicalDataRequest::class.java))
            "OPREMA_TEHNICKI_PODACI_BULK_UPDATE" -> api.bulkUpdateOpremaTechnicalData(serverEntityId(item), gson.fromJson(payload, UpdateOpremaTechnicalDataRequest::class.java))
            "PPA_HVP_DISPATCH" -> api.dispatchPpaForMandatoryHvp(serverEntityId(item), gson.fromJson(payload, PpaHvpDispatchRequest::class.java))
            else -> throw IllegalStateException("Nepoznata outbox operacija: ${item.operationType}")
        }
        // push checks only whether the Result succeeded, so this JSON string is not stored
        // anywhere.
        return gson.toJson(response)
    }

    private suspend fun serverEntityId(item: ServisOutboxLocalEntity): String {
        // aggregateLocalId is parsed into an entity type and a local id. A null parse or an
        // unresolved server id throws, and push records that as the row's failure message.
        val (entityType, entityId) = ServisOutboxStore.parseAggregate(item.aggregateLocalId)
            ?: throw IllegalStateException("Outbox stavka nema uređaj.")
        return localRepo.resolveServerEntityId(entityType, entityId)
            ?: throw IllegalStateException("Uređaj još nema serverski identitet.")
    }
}
