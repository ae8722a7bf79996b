/*
 * Validates that a scanned QR tag, wrongly linked to one stored OPREMA device in an open
 * inspection, should move to another stored device, then rewrites local records and queues the
 * change for the server. Every guard runs before the first write, so a refused correction changes
 * nothing. The writes then run in order: clear the old device, link the new one, re-home pending
 * GPS events, repoint the inspection item, photos and isprava row, and reset the inspection for
 * sync. offlineDao, dao, gson and outboxStore come from the receiving repository, and each
 * count-checked write must touch exactly one row.
 */
package com.veltavio.zopservis.data.local.repository

import app.inspection4.buildPpaKey
import com.veltavio.zopservis.data.QrLinkCorrectionRequest
import com.veltavio.zopservis.data.QrLinkCorrectionResponse
import com.veltavio.zopservis.data.ServisGpsEventRequest
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.StartKontrolisanjeRequest
import com.veltavio.zopservis.data.outbox.ServisOutboxStore
import java.util.UUID

/**
 * Field correction after a scan reveals the wrong physical appliance. It preserves the already-typed
 * measurements but switches the stable OPREMA identity and the PPA key before sync.
 */
suspend fun ServisLocalRepository.correctPpaQrLink(
    currentCard: ServisMobileCardDto,
    correctCard: ServisMobileCardDto,
    razlog: String,
    kontrolisanjeLocalId: String,
    raw: String,
): QrLinkCorrectionResponse {
    val currentDeviceId = currentCard.id ?: throw IllegalArgumentException("Pogrešno povezani aparat nema lokalni identitet.")
    val correctDeviceId = correctCard.id ?: throw IllegalArgumentException("Pravi aparat nema lokalni identitet.")
    // Both local ids must exist and differ; a null id throws IllegalArgumentException before any
    // lookup.
    require(currentDeviceId != correctDeviceId) { "Izabrali ste isti aparat; nema promene QR veze." }
    val trimmedReason = razlog.trim()
    // Length is counted after trimming, so "  abc  " becomes "abc" (3 characters) and is refused.
    require(trimmedReason.length >= 5) { "Unesite kratak razlog korekcije (najmanje 5 znakova)." }
    val inspection = offlineDao.getKontrolisanje(kontrolisanjeLocalId)
        ?: throw IllegalArgumentException("Otvoren pregled nije pronađen. QR se može ispraviti samo iz tekućeg pregleda.")
    val isprava = dao.getIsprava(kontrolisanjeLocalId)
    // A missing isprava passes; otherwise only the four listed open statuses pass, and any other
    // status makes check throw IllegalStateException.
    check(isprava == null || isprava.status in setOf("LOKALNI_NACRT", "U_TOKU", "NA_POTPIS_CEKA_SYNC", "NA_POTPIS")) {
        "Isprava je zatvorena. QR vezu može dalje ispraviti samo ADMIN/SERVIS_ADMIN kroz desktop."
    }
    val currentDevice = offlineDao.getDevice("OPREMA", currentDeviceId)
        ?: throw IllegalArgumentException("Pogrešno povezani aparat nije pronađen među sačuvanim podacima.")
    val correctDevice = offlineDao.getDevice("OPREMA", correctDeviceId)
        ?: throw IllegalArgumentException("Pravi aparat nije pronađen među sačuvanim podacima.")
    val scannedToken = servisTokenFromRaw(raw)
    // Lookup is by the full raw payload first, and by the derived token only when the payload
    // finds nothing; the token itself may be null.
    val linkedTarget = offlineDao.findDeviceByQrPayload(raw)
        ?: scannedToken?.let { offlineDao.findDeviceByQrToken(it) }
    val alreadyCorrected = linkedTarget?.entityId == correctDeviceId
    require(linkedTarget == null || linkedTarget.entityId == currentDeviceId || alreadyCorrected) {
        "Skenirani QR je povezan sa drugim aparatom. Osveži podatke pre korekcije."
    }
    // Given the require above, this branch runs only when no stored link was found. It then
    // matches the scan to the current device by payload, trimmed and case-insensitive (" ABC "
    // matches "abc"), or by an exact non-blank token.
    if (!alreadyCorrected && linkedTarget?.entityId != currentDeviceId) {
        val raC = raw.trim().equals(currentDevice.qrPayload?.trim(), ignoreCase = true)
        val tkC = scannedToken != null && scannedToken.isNotBlank() && scannedToken == currentDevice.qrToken
        require(raC || tkC) { "Skenirani QR više nije povezan sa prikazanim aparatom. Osvežite registar pre korekcije." }
    }
    val correcR = raw.trim().equals(correctDevice.qrPayload?.trim(), ignoreCase = true)
    val correcT = scannedToken != null && scannedToken.isNotBlank() && scannedToken == correctDevice.qrToken
    // The correct device may take the tag only if it has no payload yet or already carries this
    // same payload or token; a null stored payload never equals raw.
    require(correctDevice.qrPayload.isNullOrBlank() || correcR || correcT) {
        "Izabrani pravi aparat već ima drugi QR kod. Automatska zamena dva QR koda nije dozvoljena."
    }
    // A null PPA key aborts the correction before any write.
    val correctPpaId = buildPpaKey(correctCard)
        ?: throw IllegalArgumentException("Pravi aparat mora imati fabrički broj, proizvođača i godinu proizvodnje pre QR korekcije.")
    val currentItem = offlineDao.getInspectionItem(kontrolisanjeLocalId, "OPREMA", currentDeviceId)
        ?: throw IllegalArgumentException("Pogrešno povezani aparat nije stavka tekuće isprave.")
    val duplicateCorrectItem = offlineDao.getInspectionItem(kontrolisanjeLocalId, "OPREMA", correctDeviceId)
    // An item is not counted as a duplicate when it is the very item being corrected (same
    // localId).
    check(duplicateCorrectItem == null || duplicateCorrectItem.localId == currentItem.localId) {
        "Pravi aparat je već dodat ovoj ispravi; dupliranje nije dozvoljeno."
    }
    val duplicatePpaItem = offlineDao.getInspectionItemByPpaIdentity(kontrolisanjeLocalId, correctPpaId)
    check(duplicatePpaItem == null || duplicatePpaItem.localId == currentItem.localId) {
        "Isti fizički aparat je već dodat ovoj ispravi."
    }
    // Another active inspection of the same kind must not already hold the correct appliance.
    currentItem.ppaInspectionKind?.let { kind ->
        val activeDuplicateKind = offlineDao.findActiveInspectionItemByPpaIdentityAndKind(kontrolisanjeLocalId, correctPpaId, kind)
        check(activeDuplicateKind == null) { "Pravi aparat je već na drugoj aktivnoj ispravi iste vrste. Otvorite tu ispravu." }
    }
    // One timestamp is shared by every write below.
    val now = System.currentTimeMillis()
    // The location follows the scanned QR tag: when the wrongly linked device has a GPS pair, it moves
    // to the correct device; otherwise the correct device's stored location is cleared.
    val scannedHasGps = currentDevice.gpsLatitude != null && currentDevice.gpsLongitude != null
    val registeredGpsLatitude = if (scannedHasGps) currentDevice.gpsLatitude else correctCard.gpsLatitude
    val registeredGpsLongitude = if (scannedHasGps) currentDevice.gpsLongitude else correctCard.gpsLongitude
    val correctedCard = correctCard.copy(
        entityType = "OPREMA",
        qrPayload = raw,
        gpsLatitude = registeredGpsLatitude,
        gpsLongitude = registeredGpsLongitude,
        gpsAccuracyM = if (scannedHasGps) currentDevice.gpsAccuracyM else correctCard.gpsAccuracyM,
    )
    // This is the first write; every validation has already passed at this point.
    check(offlineDao.clearDeviceQrAndGps("OPREMA", currentDeviceId, now) == 1) {
        "QR i lokacija prethodnog aparata nisu mogli da se oslobode."
    }
    val scannedGpsLatitude = if (scannedHasGps) currentDevice.gpsLatitude else null
    val scannedGpsLongitude = if (scannedHasGps) currentDevice.gpsLongitude else null
    val scannedGpsAccuracy = if (scannedHasGps) currentDevice.gpsAccuracyM else null
    check(
        offlineDao.updateDeviceQrAndGps(
            "OPREMA",
            correctDeviceId,
            raw,
            scannedToken,
            scannedGpsLatitude,
            scannedGpsLongitude,
            scannedGpsAccuracy,
            now,
        ) == 1,
    ) { "QR nije mogao da se poveže sa izabranim aparatom." }
    // Pending GPS events queued for the wrongly linked device are moved to the correct device.
    val oldAggregate = ServisOutboxStore.aggregate("OPREMA", currentDeviceId)
    val newAggregate = ServisOutboxStore.aggregate("OPREMA", correctDeviceId)
    // Entries whose JSON fails to parse, or that name another entity, are skipped and left under
    // the old aggregate. Rewritten entries go back to PENDING with lastError cleared.
    offlineDao.pendingGpsOutboxForAggregate(oldAggregate).forEach { outbox ->
        val request = runCatching { gson.fromJson(outbox.payloadJson, ServisGpsEventRequest::class.java) }.getOrNull() ?: return@forEach
        if (!request.entityType.equals("OPREMA", ignoreCase = true) || request.entityId != currentDeviceId) return@forEach
        offlineDao.upsertOutbox(
            outbox.copy(
                aggregateLocalId = newAggregate,
                payloadJson = gson.toJson(request.copy(entityId = correctDeviceId)),
                status = "PENDING",
                lastError = null,
            ),
        )
    }
    // The server id is taken from the card, else from the local id unless it has the "LOCAL-"
    // prefix. For example, "LOCAL-17" gives null and "4821" gives "4821".
    val correctServerId = correctCard.serverId ?: correctDeviceId.takeIf { !it.startsWith("LOCAL-") }
    check(
        offlineDao.replaceInspectionItemPpaIdentity(
            kontrolisanjeLocalId,
            currentDeviceId,
            correctDeviceId,
            correctServerId,
            correctPpaId,
            gson.toJson(correctedCard),
            now,
        ) == 1,
    ) { "Stavka otvorene isprave nije mogla da se preusmeri na pravi aparat." }
    // Photos are not count-checked, so an item with no photos passes.
    offlineDao.replaceInspectionPhotoPpaIdentity(kontrolisanjeLocalId, currentDeviceId, correctDeviceId, now)
    if (isprava != null) {
        check(
            dao.replaceIspravaRowPpaIdentity(kontrolisanjeLocalId, currentDeviceId, correctDeviceId, correctPpaId, now) == 1,
        ) { "Red aparata u otvorenoj ispravi nije mogao da se ispravi." }
    }
    // Captured answers and photos are kept; only the device id in the start request changes and the
    // inspection is marked for sync again.
    val request = gson.fromJson(inspection.startRequestJson, StartKontrolisanjeRequest::class.java)
    // finishRequested and both validations are cleared, so the inspection must be validated and
    // finished again before it can close.
    val correctedInspection = inspection.copy(
        startRequestJson = gson.toJson(request.copy(entityId = correctDeviceId)),
        finishRequested = false,
        localValidationJson = null,
        serverValidationJson = null,
        syncStatus = "PENDING",
        lastError = null,
        updatedAt = now,
    )
    offlineDao.upsertKontrolisanje(correctedInspection)
    // The isprava is set back to U_TOKU with the inspection's server id, whatever its earlier open
    // status was.
    offlineDao.updateIspravaSyncStatus(kontrolisanjeLocalId, "U_TOKU", inspection.serverKontrolisanjeId, now)
    val needsServer = !alreadyCorrected
    if (needsServer) {
        // A fresh UUID is used on each call as mobileLocalId, so repeated corrections queue
        // separate requests.
        val idempotencyKey = UUID.randomUUID().toString()
        outboxStore.enqueueQrLinkCorrection(
            QrLinkCorrectionRequest(
                raw = raw,
                token = scannedToken,
                currentEntityId = currentDeviceId,
                correctEntityId = correctDeviceId,
                kontrolisanjeId = kontrolisanjeLocalId,
                razlog = trimmedReason,
                mobileLocalId = idempotencyKey,
            ),
        )
    }
    // movedInspectionItems is 1 because the item replace was checked to touch exactly one row. The
    // status tells the caller whether a server sync is pending (ROOM_CEKA_SYNC) or not
    // (VEC_ISPRAVLJENO).
    return QrLinkCorrectionResponse(
        status = if (alreadyCorrected) "VEC_ISPRAVLJENO" else "ROOM_CEKA_SYNC",
        qrToken = scannedToken,
        previousEntityId = currentDeviceId,
        correctEntityId = correctDeviceId,
        kontrolisanjeId = kontrolisanjeLocalId,
        movedInspectionItems = 1,
        card = correctedCard,
        message = if (alreadyCorrected) {
            "QR je već povezan sa izabranim aparatom; pregled i lokacija su usklađeni."
        } else {
            "QR veza je ispravljena. Prethodni aparat je oslobođen QR i lokacijske veze; merenja i fotografije su sačuvani, a promena će biti potvrđena u pozadini."
        },
    )
}
