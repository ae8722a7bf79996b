package com.veltavio.zopservis.data.repository.offline

import com.veltavio.zopservis.data.local.dao.ServisOfflineDao
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.offline.OfflineSyncStatus

/**
 * Builds one OfflineSyncStatus snapshot from queue counts, the PPA and hydrant overviews and the
 * SERVIS_MAIN sync row.
 */
class ServisOfflineStatusReader(
    private val offlineDao: ServisOfflineDao,
    private val localRepo: ServisLocalRepository
) {
    suspend fun offlineStatus(): OfflineSyncStatus {
        val pendingKontrolisanja = offlineDao.countPendingKontrolisanja()
        val pendingInspectionItems = offlineDao.countPendingInspectionItems()
        val pendingOutbox = offlineDao.countPendingOutbox()
        val pendingGps = offlineDao.countPendingGps()
        val pendingQr = offlineDao.countPendingQr()
        val pendingPpaWorkOrders = localRepo.countPendingPpaWorkOrders()
        val ppa = localRepo.pregledOverview("PPA")
        val hydrant = localRepo.pregledOverview("HIDRANTSKA_MREZA")
        // With no SERVIS_MAIN row, bootstrapComplete reports false and the sync time, state and
        // message are null.
        val sync = offlineDao.getSyncState("SERVIS_MAIN")
        // GPS points and QR scans are not part of the pending total
        val pendingCount = pendingKontrolisanja + pendingInspectionItems + pendingOutbox + pendingPpaWorkOrders
        val lastCatalogSyncAt = sync?.lastCatalogSyncAt
        val cachedCards = offlineDao.countCachedCards()
        // pendingMutations carries only the kontrolisanja count, not pendingCount; e.g. 2
        // kontrolisanja, 3 items, 1 outbox and 4 work orders give pendingCount 10 and
        // pendingMutations 2.
        return OfflineSyncStatus(
            pendingCount = pendingCount,
            pendingMutations = pendingKontrolisanja,
            pendingInspectionItems = pendingInspectionItems,
            pendingQrScans = pendingQr,
            pendingGpsPoints = pendingGps,
            pendingPpaWorkOrders = pendingPpaWorkOrders,
            lastCatalogSyncAt = lastCatalogSyncAt,
            cachedCards = cachedCards,
            cachedPpaTasks = ppa.brojIsprava,
            cachedPpaItems = ppa.brojStavki,
            cachedPpaDone = ppa.brojUradjeno,
            cachedPpaFailed = ppa.brojNeispravno,
            cachedHydrantTasks = hydrant.brojIsprava,
            cachedHydrantItems = hydrant.brojStavki,
            cachedHydrantDone = hydrant.brojUradjeno,
            cachedHydrantFailed = hydrant.brojNeispravno,
            bootstrapComplete = sync?.bootstrapComplete ?: false,
            syncState = sync?.status,
            syncMessage = sync?.message,
            lastSyncAt = sync?.lastSuccessAt
        )
    }
}
