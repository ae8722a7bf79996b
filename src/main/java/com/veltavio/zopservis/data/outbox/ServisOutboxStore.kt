/*
 * Turns each field mutation into an outbox entry through ServisOutboxWriter, which stores it
 * locally and returns the new entry id. The mutations cover GPS events, equipment technical data,
 * PPA HVP dispatch, and QR link, create, correction, field and resolve events. Each method fixes
 * an operation type string and builds an aggregate key with ServisOutboxAggregate. It passes the
 * request itself as payload, with a dedupe key from ServisOutboxDedupeKeys; every key except the
 * QR resolve one comes from the request's mobileLocalId. The store keeps no state besides the
 * writer, so each call is an independent write.
 */
package com.veltavio.zopservis.data.outbox

import android.content.Context
import com.veltavio.zopservis.data.QrFieldEventRequest
import com.veltavio.zopservis.data.QrLinkCorrectionRequest
import com.veltavio.zopservis.data.QrLinkRequest
import com.veltavio.zopservis.data.QrManualCreateLinkRequest
import com.veltavio.zopservis.data.QrResolveGpsRequest
import com.veltavio.zopservis.data.ServisGpsEventRequest
import com.veltavio.zopservis.data.UpdateOpremaTechnicalDataRequest
import com.veltavio.zopservis.data.local.db.ServisLocalDatabase
import com.veltavio.zopservis.data.service.PpaHvpDispatchRequest

/**
 * Sve mutacije se upisuju u lokalni outbox.
 */
class ServisOutboxStore(context: Context) {

    /**
     * The writer is bound to the offline DAO of the database that ServisLocalDatabase.get returns
     * for this context.
     */
    private val writer = ServisOutboxWriter(ServisLocalDatabase.get(context).offlineDao())

    companion object {
        // These wrappers let code outside the module use the aggregate format, since
        // ServisOutboxAggregate is internal.
        fun aggregate(entityType: String, entityId: String): String =
            ServisOutboxAggregate.of(entityType, entityId)

        fun parseAggregate(aggregate: String?): Pair<String, String>? = ServisOutboxAggregate.parse(aggregate)
    }

    suspend fun enqueueGps(request: ServisGpsEventRequest): String =
        writer.enqueue(
            type = "GPS_EVENT",
            aggregate = ServisOutboxAggregate.of(request.entityType, request.entityId),
            payload = request,
            dedupeKey = ServisOutboxDedupeKeys.INSTANCE.gps(request.mobileLocalId),
        )

    suspend fun enqueueOpremaTechnicalDataUpdate(
        entityType: String,
        entityId: String,
        request: UpdateOpremaTechnicalDataRequest,
    ): String =
        writer.enqueue(
            type = "OPREMA_TEHNICKI_PODACI_UPDATE",
            aggregate = ServisOutboxAggregate.of(entityType, entityId),
            payload = request,
            dedupeKey = ServisOutboxDedupeKeys.INSTANCE.opremaTechnical(request.mobileLocalId),
        )

    /**
     * Same aggregate and payload shape as the single update; only the operation type and the
     * dedupe key family differ, which keeps the two kinds apart in the outbox.
     */
    suspend fun enqueueOpremaTechnicalDataBulkUpdate(
        entityType: String,
        entityId: String,
        request: UpdateOpremaTechnicalDataRequest,
    ): String =
        writer.enqueue(
            type = "OPREMA_TEHNICKI_PODACI_BULK_UPDATE",
            aggregate = ServisOutboxAggregate.of(entityType, entityId),
            payload = request,
            dedupeKey = ServisOutboxDedupeKeys.INSTANCE.opremaTechnicalBulk(request.mobileLocalId),
        )

    /**
     * The aggregate type is fixed to OPREMA, and the entity id comes from ppaEntityId rather than
     * from the request.
     */
    suspend fun enqueuePpaHvpDispatch(ppaEntityId: String, request: PpaHvpDispatchRequest): String =
        writer.enqueue(
            type = "PPA_HVP_DISPATCH",
            aggregate = ServisOutboxAggregate.of("OPREMA", ppaEntityId),
            payload = request,
            dedupeKey = ServisOutboxDedupeKeys.INSTANCE.ppaHvpDispatch(request.mobileLocalId),
        )

    suspend fun enqueueQrLink(request: QrLinkRequest): String =
        writer.enqueue(
            type = "QR_LINK",
            aggregate = ServisOutboxAggregate.of(request.entityType, request.entityId),
            payload = request,
            dedupeKey = ServisOutboxDedupeKeys.INSTANCE.qrLink(request.mobileLocalId),
        )

    /**
     * The entity is passed beside the request rather than read from it.
     */
    suspend fun enqueueQrCreateAndLink(
        request: QrManualCreateLinkRequest,
        entityType: String,
        entityId: String,
    ): String =
        writer.enqueue(
            type = "QR_CREATE_AND_LINK",
            aggregate = ServisOutboxAggregate.of(entityType, entityId),
            payload = request,
            dedupeKey = ServisOutboxDedupeKeys.INSTANCE.qrCreateAndLink(request.mobileLocalId),
        )

    /**
     * Keyed by the request's correctEntityId under a fixed OPREMA type.
     */
    suspend fun enqueueQrLinkCorrection(request: QrLinkCorrectionRequest): String =
        writer.enqueue(
            type = "QR_LINK_CORRECTION",
            aggregate = ServisOutboxAggregate.of("OPREMA", request.correctEntityId),
            payload = request,
            dedupeKey = ServisOutboxDedupeKeys.INSTANCE.qrLinkCorrection(request.mobileLocalId),
        )

    suspend fun enqueueQrFieldEvent(request: QrFieldEventRequest): String =
        writer.enqueue(
            type = "QR_FIELD_EVENT",
            aggregate = ServisOutboxAggregate.of(request.entityType, request.entityId),
            payload = request,
            dedupeKey = ServisOutboxDedupeKeys.INSTANCE.qrField(request.mobileLocalId),
        )

    /**
     * The only entry with a null aggregate, and its dedupe key takes no input from the request.
     */
    suspend fun enqueueQrResolve(request: QrResolveGpsRequest): String =
        writer.enqueue(
            type = "QR_RESOLVE_AUDIT",
            aggregate = null,
            payload = request,
            dedupeKey = ServisOutboxDedupeKeys.INSTANCE.qrResolve(),
        )

    /**
     * Legacy imports reuse the normal enqueue paths, so they get the same type, aggregate and
     * dedupe key as new events.
     */
    suspend fun importLegacyGps(request: ServisGpsEventRequest) = enqueueGps(request)

    suspend fun importLegacyQrLink(request: QrLinkRequest) = enqueueQrLink(request)
}
