/*
 * Builds one OfflineSyncStatus snapshot by reading queue counters from the offline DAO, pending
 * work orders and two inspection overviews from the local repository, and the "SERVIS_MAIN"
 * sync-state row. The reads run one after another inside a single suspend call, and nothing is
 * kept between calls.
 */
package com.veltavio.zopservis.data.repository.offline

import com.veltavio.zopservis.data.local.dao.ServisOfflineDao
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.offline.OfflineSyncStatus

class ServisOfflineStatusReader(
    private val offlineDao: ServisOfflineDao,
    private val localRepo: ServisLocalRepository
) {
    /**
     * The pending total adds four counters: 2 kontrolisanja, 3 inspection items, 1 outbox entry
     * and 0 work orders give 6. QR and GPS counts are still reported in their own fields.
     */
    suspend fun offlineStatus(): OfflineSyncStatus {
        val pendingKontrolisanja = offlineDao.countPendingKontrolisanja()
        val pendingInspectionItems = offlineDao.countPendingInspectionItems()
        val pendingOutbox = offlineDao.countPendingOutbox()
        val pendingGps = offlineDao.countPendingGps()
        val pendingQr = offlineDao.countPendingQr()
        val pendingPpaWorkOrders = localRepo.countPendingPpaWorkOrders()
        // A null overview for either type makes all four of its counters zero instead of failing.
        val ppa = localRepo.pregledOverview("PPA")
        val hydrant = localRepo.pregledOverview("HIDRANTSKA_MREZA")
        // When there is no row for this key, bootstrapComplete is false and the state, message and
        // timestamps are null.
        val sync = offlineDao.getSyncState("SERVIS_MAIN")
        // GPS points and QR scans are not part of the pending total
        val pendingCount = pendingKontrolisanja + pendingInspectionItems + pendingOutbox + pendingPpaWorkOrders
        val lastCatalogSyncAt = sync?.lastCatalogSyncAt
        val cachedCards = offlineDao.countCachedCards()
        return OfflineSyncStatus(
            pending = pendingCount,
            pendingKontrolisanja = pendingKontrolisanja,
            pendingInspectionItems = pendingInspectionItems,
            pendingQrLinks = pendingQr,
            pendingGpsEvents = pendingGps,
            pendingPpaServiceWorkOrders = pendingPpaWorkOrders,
            lastCatalogSyncAt = lastCatalogSyncAt,
            cachedCards = cachedCards,
            activePpaIsprave = ppa?.brojIsprava ?: 0,
            ppaTotal = ppa?.brojStavki ?: 0,
            ppaDone = ppa?.brojUradjeno ?: 0,
            ppaBad = ppa?.brojNeispravno ?: 0,
            activeHidrantIsprave = hydrant?.brojIsprava ?: 0,
            hidrantTotal = hydrant?.brojStavki ?: 0,
            hidrantDone = hydrant?.brojUradjeno ?: 0,
            hidrantBad = hydrant?.brojNeispravno ?: 0,
            bootstrapComplete = sync?.bootstrapComplete ?: false,
            syncState = sync?.status,
            syncMessage = sync?.message,
            lastSuccessAt = sync?.lastSuccessAt
        )
    }
}
