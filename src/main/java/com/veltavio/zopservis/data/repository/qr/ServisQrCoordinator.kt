/*
 * Handles QR scans, QR-to-card links, manual card creation, QR field events and GPS events for
 * service cards. Each public method works on the local repository and the outbox first, then calls
 * kickBackgroundSync so a background sync can send the queued requests. Responses are built on the
 * device rather than taken from a server reply. Every call passes false as the force flag, and
 * only linking and creation pass true as ioRefresh. The class keeps no state of its own: all of it
 * lives in session, localRepo and outboxStore.
 */
package com.veltavio.zopservis.data.repository.qr

import com.veltavio.zopservis.data.LocationPayload
import com.veltavio.zopservis.data.NoQrContext
import com.veltavio.zopservis.data.QrFieldEventRequest
import com.veltavio.zopservis.data.QrFieldEventResponse
import com.veltavio.zopservis.data.QrLinkCorrectionResponse
import com.veltavio.zopservis.data.QrLinkRequest
import com.veltavio.zopservis.data.QrLinkResponse
import com.veltavio.zopservis.data.QrManualCreateLinkRequest
import com.veltavio.zopservis.data.QrResolveGpsRequest
import com.veltavio.zopservis.data.QrScanOutcome
import com.veltavio.zopservis.data.ServisGpsEventRequest
import com.veltavio.zopservis.data.ServisGpsEventResponse
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.SmartSearchCriteria
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.outbox.ServisOutboxStore
import com.veltavio.zopservis.data.remote.ApiClient
import com.veltavio.zopservis.data.repository.common.ServisRepositoryErrors
import com.veltavio.zopservis.data.session.SessionStore
import java.io.IOException
import java.util.UUID
import java.util.concurrent.CancellationException

/**
 * kickBackgroundSync is a callback the caller supplies. Its two Boolean flags are passed through
 * unchanged, and this class never checks what the sync does with them.
 */
class ServisQrCoordinator(
    private val session: SessionStore,
    private val client: ApiClient,
    private val localRepo: com.veltavio.zopservis.data.local.repository.ServisLocalRepository,
    private val outboxStore: ServisOutboxStore,
    private val kickBackgroundSync: (ioRefresh: Boolean, force: Boolean) -> Unit,
) {
    /**
     * Never calls the network itself. Both branches queue the same GPS-tagged resolve payload and
     * start a sync, so each scan is sent later whether or not the card is known locally.
     */
    suspend fun resolveQr(qrRaw: String, location: LocationPayload?): QrScanOutcome {
        // With a null location, every GPS field in the payload is null, but the request is still
        // queued.
        val payload = QrResolveGpsRequest(
            raw = qrRaw,
            latitude = location?.latitude,
            longitude = location?.longitude,
            accuracyM = location?.accuracyM,
            altitudeM = location?.altitudeM,
            gpsCapturedAt = location?.capturedAt,
            deviceId = session.deviceId
        )

        // Looks up the exact raw string, with no trimming or other normalisation.
        val local = localRepo.findCardByQrRaw(qrRaw)
        if (local != null) {
            // Queued on a local hit too, so the scan and its location still reach the outbox.
            outboxStore.enqueueQrResolve(payload)
            kickBackgroundSync(false, false)
            return QrScanOutcome(
                card = local,
                message = "Kartica je otvorena iz lokalne Room baze."
            )
        }

        // On a miss, the outcome carries unboundRaw and a locally derived token, so the caller can
        // offer linking or manual creation.
        outboxStore.enqueueQrResolve(payload)
        kickBackgroundSync(false, false)
        return QrScanOutcome(
            unboundRaw = qrRaw,
            qrToken = localRepo.tokenFromRawPublic(qrRaw),
            message = "QR nije pronađen u lokalnoj bazi. Izaberi postojeću stavku ili unesi novu."
        )
    }

    // Online razrešavanje QR koda i uvoz kartice u lokalnu bazu; mrežna greška vraća null.
    private suspend fun resolveQrOnlineAndImport(qrRaw: String, payload: QrResolveGpsRequest): QrScanOutcome? {
        try {
            // resolved can be null. In that case the when below falls to else and the check
            // further down returns null.
            val resolved = client.api().resolveQr(payload).resolved
            // Only the two known entity types fetch a card, and a null or blank id also gives no
            // card.
            val card: ServisMobileCardDto? = when (resolved?.entityType) {
                "OPREMA" -> resolved?.id?.takeIf { it.isNotBlank() }?.let { client.api().opremaCard(it) }
                "HIDRANT_MESTO" -> resolved?.id?.takeIf { it.isNotBlank() }?.let { client.api().hidrantCard(it) }
                else -> null
            }
            if (card != null) {
                // The imported card is read back by QR so the result shows what the local store
                // holds, with the fetched DTO as fallback.
                localRepo.importCards(listOf(card))
                return QrScanOutcome(
                    card = localRepo.findCardByQrRaw(qrRaw) ?: card,
                    message = "QR je potvrđen i kartica je osvežena."
                )
            }
            // Any other result without a card returns null, the same as a network error. For
            // example, OPREMA with a blank id does this.
            if (resolved == null || resolved.entityType != "QR_NEPOVEZAN") return null
            // Local QR and GPS data for this raw value are cleared only when the server reports
            // the code as unbound.
            localRepo.clearQrAndGpsIfServerSaysUnbound(qrRaw)
            // A token from the server takes precedence over the one derived locally.
            val qrToken = resolved.qrToken ?: localRepo.tokenFromRawPublic(qrRaw)
            val message = resolved.status?.let { "QR je slobodan za povezivanje ($it)." }
                ?: "QR je slobodan za povezivanje."
            return QrScanOutcome(
                unboundRaw = qrRaw,
                qrToken = qrToken,
                message = message
            )
        } catch (e: CancellationException) {
            // This catch must come before the general Exception catch, or cancellation would be
            // wrapped and swallowed.
            throw e
        } catch (e: IOException) {
            return null
        } catch (e: Exception) {
            // Other failures become IllegalStateException with a user-facing message, and the
            // original is kept as the cause.
            throw IllegalStateException(ServisRepositoryErrors.userMessage(e), e)
        }
    }

    /**
     * destinationQr is passed as the criteria's entityType.
     */
    suspend fun searchForQrLink(query: String, destinationQr: String): List<ServisMobileCardDto> =
        searchForQrLink(SmartSearchCriteria(entityType = destinationQr, query = query))

    // Namena metode:
    // Pretražuje lokalne kartice za povezivanje QR koda; upit kraći od 2 znaka vraća praznu listu.
    suspend fun searchForQrLink(criteria: SmartSearchCriteria): List<ServisMobileCardDto> {
        // Trimming happens before the length check. For example, " a " becomes "a", which has
        // length 1 and returns an empty list.
        val q = criteria.query.trim()
        if (q.length < 2) return emptyList()
        // The limit is clamped, so 0 becomes 1 and 500 becomes 100. The trimmed query replaces the
        // original, and onlyWithoutQr is fixed at true.
        return localRepo.searchCardsForQrLink(
            criteria.copy(query = q, limit = criteria.limit.coerceIn(1, 100)),
            onlyWithoutQr = true
        )
    }

    // Namena metode:
    // Ispravlja PPA/QR vezu u lokalnoj bazi i pokreće pozadinsku sinhronizaciju.
    suspend fun correctPpaQrLink(qrRaw: String, oldCard: ServisMobileCardDto, newCard: ServisMobileCardDto, qrToken: String, note: String): QrLinkCorrectionResponse =
        localRepo.correctPpaQrLink(qrRaw, oldCard, newCard, qrToken, note).also { kickBackgroundSync(false, false) }

    // Namena metode:
    // Linkuje QR token sa izabranim aparatom/hidrantom.
    suspend fun linkQr(qrRaw: String, card: ServisMobileCardDto): QrLinkResponse {
        // A missing entity type defaults to OPREMA. A missing id throws before anything is
        // written.
        val entityType = card.entityType ?: "OPREMA"
        val entityId = card.id ?: throw IllegalArgumentException("Nije izabran aparat/hidrant za povezivanje.")
        // A fresh UUID marks this link request in the outbox.
        val mobileLocalId = UUID.randomUUID().toString()
        val request = QrLinkRequest(
            raw = qrRaw,
            entityType = entityType,
            entityId = entityId,
            mobileLocalId = mobileLocalId,
            napomena = "Povezano iz Android servis aplikacije"
        )
        localRepo.resolveServerEntityId(entityType, entityId)
        // The local card is updated before the link request is queued, so the phone shows the link
        // immediately.
        val updated = localRepo.updateQr(qrRaw, card)
        outboxStore.enqueueQrLink(request)
        kickBackgroundSync(true, false)
        val refreshedCard = localRepo.findCardByQrRaw(qrRaw) ?: updated
        // The entity id prefers the refreshed card's serverId, otherwise the chosen card's id. The
        // status is always LOCAL_ONLY.
        return QrLinkResponse("LOCAL_ONLY", localRepo.tokenFromRawPublic(qrRaw), entityType, refreshedCard.serverId ?: entityId, refreshedCard, "QR je sačuvan samo na ovom telefonu.")
    }

    // Namena metode:
    // Evidentira QR događaj za izabrani aparat/hidrant preko outboxa.
    suspend fun recordQrFieldEvent(card: ServisMobileCardDto, context: NoQrContext): QrFieldEventResponse {
        val entityType = card.entityType ?: "OPREMA"
        // Throws before any outbox write when no card id is present.
        val entityId = card.id ?: throw IllegalArgumentException("Nije izabran aparat/hidrant.")
        val mobileLocalId = UUID.randomUUID().toString()
        val payload = QrFieldEventRequest(
            entityType = entityType,
            entityId = entityId,
            dogadjajTip = context.qrDogadjajTip,
            faza = context.qrFaza,
            nacinIdentifikacije = context.nacinIdentifikacije,
            planiranaAkcija = context.qrPlaniranaAkcija,
            napomena = context.qrNapomena,
            mobileLocalId = mobileLocalId
        )
        // Nothing is written to the local card store, only to the outbox.
        outboxStore.enqueueQrFieldEvent(payload)
        kickBackgroundSync(false, false)
        // The returned id is the generated mobileLocalId, and the status ROOM_CEKA_SYNC is set
        // locally.
        return QrFieldEventResponse(
            id = payload.mobileLocalId,
            status = "ROOM_CEKA_SYNC",
            entityType = payload.entityType,
            entityId = payload.entityId,
            dogadjajTip = payload.dogadjajTip,
            planiranaAkcija = payload.planiranaAkcija,
            message = "QR promena je sačuvana."
        )
    }

    // Namena metode:
    // Odmah upisuje novu karticu + QR u lokalnu Room bazu, stavlja posao kreiranja
    // i povezivanja u outbox i pokreće pozadinsku sinhronizaciju.
    suspend fun createAndLinkQr(qrRaw: String, payload: QrManualCreateLinkRequest): QrLinkResponse {
        // A caller-supplied mobileLocalId is kept, otherwise a new UUID is used. The same value
        // goes into the local card and the outbox command.
        val mobileLocalId = payload.mobileLocalId ?: UUID.randomUUID().toString()
        // The raw value always comes from the qrRaw argument, overriding the payload's own raw.
        val commandPayload = payload.copy(
            raw = qrRaw,
            mobileLocalId = mobileLocalId,
            napomena = payload.napomena ?: "Ručni unos i povezivanje QR koda iz Android servis aplikacije"
        )
        val card = localRepo.createLocalCard(commandPayload, qrRaw)
        // requireNotNull throws IllegalArgumentException if the created card has no id. The entity
        // type falls back to OPREMA, as in linkQr.
        outboxStore.enqueueQrCreateAndLink(commandPayload, card.entityType ?: "OPREMA", requireNotNull(card.id))
        kickBackgroundSync(true, false)
        val refreshedCard = localRepo.findCardByQrRaw(qrRaw) ?: card
        // The entity type and id come from the refreshed card. The id prefers serverId, otherwise
        // the local id.
        return QrLinkResponse(
            status = "LOCAL_ONLY",
            qrToken = localRepo.tokenFromRawPublic(qrRaw),
            entityType = refreshedCard.entityType,
            entityId = refreshedCard.serverId ?: refreshedCard.id,
            card = refreshedCard,
            message = "Nova terenska stavka i QR sačuvani su samo na ovom telefonu."
        )
    }

    // Namena metode:
    // Upisuje GPS događaj u outbox i pokreće pozadinsku sinhronizaciju.
    // Bez lokacije, tipa ili id-a kartice vraća null.
    suspend fun recordGpsEvent(
        card: ServisMobileCardDto,
        location: LocationPayload?,
        qrRaw: String? = null,
        qrToken: String? = null,
        source: String? = "INSPECTION_BACKGROUND"
    ): ServisGpsEventResponse? {
        // These checks run in order, and nothing is queued when any of them returns null.
        location ?: return null
        val entityType = card.entityType ?: return null
        val entityId = card.id ?: return null
        // Arguments are positional, so their order must match the ServisGpsEventRequest
        // constructor. A null qrRaw falls back to card.qrPayload, and a null source becomes
        // INSPECTION_BACKGROUND, the same as the default.
        val payload = ServisGpsEventRequest(
            entityType,
            entityId,
            qrToken,
            qrRaw ?: card.qrPayload,
            location.latitude,
            location.longitude,
            location.accuracyM,
            location.altitudeM,
            location.capturedAt,
            source ?: "INSPECTION_BACKGROUND",
            session.deviceId,
            UUID.randomUUID().toString()
        )
        // The payload's mobileLocalId is the UUID generated above, and it is also returned as the
        // response id.
        outboxStore.enqueueGps(payload)
        kickBackgroundSync(false, false)
        // gpsRecorded=true reports that the event was queued locally, not that the server received
        // it.
        return ServisGpsEventResponse(
            id = payload.mobileLocalId,
            status = "LOCAL_ONLY",
            gpsRecorded = true,
            message = "Lokacija je sačuvana samo u lokalnom DEMO zapisu na ovom telefonu."
        )
    }
}
