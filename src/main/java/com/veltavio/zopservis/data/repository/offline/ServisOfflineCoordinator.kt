/*
 * Gives the repository layer one entry point for offline work. It passes legacy migration and
 * status reads to injected helpers, and it answers sync, pull and catalog requests. syncPending
 * and pullActiveKontrolisanja return fixed results with zero counts and a user message, so neither
 * calls the network client or the sync callbacks. pullOfflineCatalog likewise answers with a fixed
 * message.
 */
package com.veltavio.zopservis.data.repository.offline

import com.veltavio.zopservis.data.offline.OfflineStore
import com.veltavio.zopservis.data.offline.OfflineSyncResult
import com.veltavio.zopservis.data.offline.OfflineSyncStatus
import com.veltavio.zopservis.data.remote.ApiClient
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.repository.common.ServisRepositoryErrors

/**
 * Holds no state of its own; every call either goes to the injected helpers or returns a fixed
 * result.
 */
internal class ServisOfflineCoordinator(
    private val localRepo: ServisLocalRepository,
    private val statusReader: ServisOfflineStatusReader,
    private val legacyMigration: ServisLegacyMigration,
    private val kickBackgroundSync: (Boolean, Boolean) -> Unit,
    private val requestBootstrapSync: () -> Unit,
) {
    /**
     * Returns the migration's import count, which is 0 once the one-time marker row exists.
     */
    suspend fun migrateLegacyOfflineStore(store: OfflineStore): Int = legacyMigration.migrate(store)

    suspend fun offlineStatus(): OfflineSyncStatus = statusReader.offlineStatus()

    /**
     * Returns zero counts and a message saying data stays only on this phone, without reading
     * pending status or starting background sync.
     */
    @Suppress("UNREACHABLE_CODE")
    suspend fun syncPending(): OfflineSyncResult {
        // Slanje promena je isključeno; kod ispod se ne izvršava.
        return OfflineSyncResult(0, 0, 0, "Podaci ostaju samo na ovom telefonu.")
        val status = offlineStatus()
        kickBackgroundSync(false, false)
        return OfflineSyncResult(
            0, 0, 0,
            if (status.pending > 0) "Slanje ${status.pending} promena je pokrenuto." else "Sve promene su već poslate."
        )
    }

    /**
     * Returns zero counts and a message that the operational network is off, without touching
     * client, so limit has no effect on the result.
     */
    @Suppress("UNREACHABLE_CODE")
    suspend fun pullActiveKontrolisanja(client: ApiClient, limit: Int = 200): OfflineSyncResult {
        // Operativna mreža je isključena; preuzimanje ispod se ne izvršava.
        return OfflineSyncResult(0, 0, 0, "Operativna mreža je isključena.")
        return try {
            val response = client.getActiveKontrolisanja(limit)
            val imported = localRepo.importActiveKontrolisanja(response)
            OfflineSyncResult(0, 0, imported, if (imported > 0) "Preuzeto je $imported novih pregleda." else "")
        } catch (e: Throwable) {
            OfflineSyncResult(
                0, 1, 0,
                "Nije moguće trenutno preuzeti otvorene servise: " + ServisRepositoryErrors.userMessage(e) + ". Lokalni rad ostaje dostupan."
            )
        }
    }

    /**
     * Answers at once with a message that the built-in local catalogs are available, with zero
     * counts and no download attempted.
     */
    suspend fun pullOfflineCatalog(timeoutMillis: Int = 25000): OfflineSyncResult = OfflineSyncResult(0, 0, 0, "Ugrađeni lokalni katalozi su već dostupni.")
}
