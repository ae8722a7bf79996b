/*
 * Copies data from the old OfflineStore into the Room-backed stores once, guarded by a sync-state
 * row under a fixed key. migrate first imports records through the local repository. It then moves
 * each pending draft into the inspection store, and each QR link and GPS event into the outbox,
 * removing every item from the old store right after it is imported. Finally it writes the
 * completion marker and starts background sync only when something moved.
 */
package com.veltavio.zopservis.data.repository.offline

import com.veltavio.zopservis.data.local.dao.ServisOfflineDao
import com.veltavio.zopservis.data.local.db.ServisSyncStateLocalEntity
import com.veltavio.zopservis.data.local.inspection.ServisInspectionStore
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.offline.OfflineStore
import com.veltavio.zopservis.data.outbox.ServisOutboxStore

/** Importuje stari OfflineStore prvi put sa diska u Room. */
internal class ServisLegacyMigration(
    private val offlineDao: ServisOfflineDao,
    private val localRepo: ServisLocalRepository,
    private val inspectionStore: ServisInspectionStore,
    private val outboxStore: ServisOutboxStore,
    private val kickBackgroundSync: () -> Unit,
) {
    /**
     * Returns the number of items imported, for example 3 repository records, 2 drafts and 1 GPS
     * event give 6; it returns 0 when the marker row already shows bootstrap complete.
     */
    suspend fun migrate(store: OfflineStore): Int {
        if (offlineDao.getSyncState(LEGACY_MIGRATION_KEY)?.bootstrapComplete == true) return 0
        var imported = localRepo.importFromOfflineStore(store)
        store.pendingDrafts().forEach { draft ->
            inspectionStore.importLegacyDraft(draft)
            // Each item is removed as soon as it is imported, so a rerun after a failure skips
            // items that already moved; the marker is written only after all three loops finish.
            store.removeDraft(draft.localId)
            imported++
        }
        store.pendingQrLinks().forEach { draft ->
            outboxStore.importLegacyQrLink(draft.request)
            store.removeQrLink(draft.localId)
            imported++
        }
        store.pendingGpsEvents().forEach { draft ->
            outboxStore.importLegacyGps(draft.request)
            store.removeGpsEvent(draft.localId)
            imported++
        }
        val now = System.currentTimeMillis()
        // The marker is written even when nothing was imported, so later calls return 0 at the
        // first check without reading the old store.
        offlineDao.upsertSyncState(
            ServisSyncStateLocalEntity(
                key = LEGACY_MIGRATION_KEY,
                lastSyncAt = now,
                lastSuccessAt = now,
                bootstrapComplete = true,
                status = "OK",
                message = "Ranije sačuvani podaci uspešno su preneti u novu verziju aplikacije."
            )
        )
        if (imported > 0) kickBackgroundSync()
        return imported
    }

    companion object {
        private const val LEGACY_MIGRATION_KEY = "SERVIS_LEGACY_SHARED_PREFS_TO_ROOM_V1"
    }
}
