/*
 * Deletes local data tied to a server test reset and returns the summed counts reported by the
 * delete calls. It first resolves every id a record might be stored under: the cached device's
 * local id and the event's entity id, plus the local kontrolisanje ids found by the server
 * kontrolisanje id. Outbox entries, work orders (only for OPREMA), photos, isprava rows,
 * inspection items and kontrolisanje records are then removed for those ids. Last, the cached
 * device keeps its record but has its QR and GPS cleared.
 */
package com.veltavio.zopservis.data.local.repository

import com.veltavio.zopservis.data.ServisTestResetEventDto
import com.veltavio.zopservis.data.outbox.ServisOutboxAggregate

/**
 * Removes all local data tied to a server-side test reset and returns the number of affected rows.
 */
internal suspend fun applyServerTestReset2(
    event: ServisTestResetEventDto,
    repository: ServisLocalRepository
): Int {
    val entityType = normalizeServisEntityType(event.entityType)
    // Looks the device up by server id first and falls back to treating the event id as a local
    // id.
    val cachedEntity = repository.offlineDao.getDeviceByServerId(entityType, event.entityId)
        ?: repository.offlineDao.getDevice(entityType, event.entityId)
    // For example, a cached local id "L1" and an event id "S9" give [L1, S9], and equal ids
    // collapse to one.
    val localEntityIds = arrayOf(
        cachedEntity?.entityId,
        event.entityId
    ).filterNotNull().distinct()
    val aggregateIds = localEntityIds.map {
        ServisOutboxAggregate.of(entityType, it)
    }
    val kontrolisanje = repository.offlineDao.getKontrolisanjeByServerId(event.kontrolisanjeId)
    val isprava = repository.dao.getIspravaByServerKontrolisanjeId(event.kontrolisanjeId)
    // The kontrolisanje and isprava lookups can return the same local id, and distinct stops it
    // being processed twice.
    val kontrolisanjeIds = arrayOf(
        kontrolisanje?.localId,
        isprava?.localId
    ).filterNotNull().distinct()

    var deleted = repository.offlineDao.deleteOutboxForServerReset(aggregateIds, event.entityId, event.kontrolisanjeId)
    if (entityType == "OPREMA") {
        deleted += repository.ppaServiceDao.deleteWorkOrdersForServerReset(localEntityIds, event.entityId)
    }

    if (kontrolisanjeIds.isNotEmpty()) {
        deleted += repository.photoDao.deletePhotosForServerReset(
            kontrolisanjeIds + event.kontrolisanjeId,
            entityType,
            localEntityIds
        )
    }
    kontrolisanjeIds.forEach { localId ->
        repository.dao.deleteRowsForIsprava(localId)
        deleted += repository.dao.deleteIspravaForReset(localId)
        deleted += repository.offlineDao.deleteInspectionItemsForReset(localId)
        deleted += repository.offlineDao.deleteKontrolisanjeForReset(localId)
    }

    cachedEntity?.let {
        // Runs only when a cached device was found, and passes the current time.
        deleted += repository.offlineDao.clearDeviceQrAndGps(entityType, it.entityId, System.currentTimeMillis())
    }
    return deleted
}
