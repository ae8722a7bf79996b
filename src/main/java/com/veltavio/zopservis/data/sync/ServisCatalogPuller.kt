/*
 * Refreshes local service data in a fixed order: references, PPA spare parts, then the offline
 * card catalog, after which PPA work orders are reconciled against the received equipment. On
 * success it writes the SERVIS_MAIN sync state with a new catalog cursor and a summary.
 */
package com.veltavio.zopservis.data.sync

import com.veltavio.zopservis.data.local.dao.ServisOfflineDao
import com.veltavio.zopservis.data.local.db.ServisSyncStateLocalEntity
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.remote.ApiClient

class ServisCatalogPuller(
    private val client: ApiClient,
    private val localRepo: ServisLocalRepository,
    private val dao: ServisOfflineDao
) {
    // Pun katalog pri prvom pokretanju (ili forceFull), inače samo promene od poslednjeg lastCatalogSyncAt.
    suspend fun pull(forceFull: Boolean, state: ServisSyncStateLocalEntity?): Int {
        val api = client.api()
        // Full when forced, with no state, or when bootstrap never finished.
        val doFull = forceFull || state == null || !state.bootstrapComplete
        // Prvo šifarnici, pa tek onda offline katalog.
        val refs = api.references()
        val importedRefs = localRepo.importReferences(refs)
        // PPA rezervni delovi.
        val ppaParts = api.ppaSpareParts(limit = 5000)
        val importedParts = localRepo.importPpaSpareParts(ppaParts)
        val since = if (doFull) null else state?.lastCatalogSyncAt
        val catalog = api.offlineCatalog(updatedAfter = since, limit = 25000)
        val cards = catalog.oprema + catalog.hidrantMesta
        val imported = localRepo.importCards(cards)
        val resyncedWorkOrders = localRepo.reconcilePpaWorkOrders(catalog.oprema)
        val now = System.currentTimeMillis()
        val old = dao.getSyncState("SERVIS_MAIN") ?: ServisSyncStateLocalEntity("SERVIS_MAIN")
        // The cursor prefers the catalog's server time, then the references', then the old value;
        // if an earlier call throws, this never runs and the old cursor stays.
        dao.upsertSyncState(old.copy(lastSuccessAt = now, lastCatalogSyncAt = catalog.serverTime ?: refs.serverTime ?: state?.lastCatalogSyncAt, bootstrapComplete = true, status = "OK", message = "Preuzeto ${imported} kartica, ${importedRefs} šifarnika i ${importedParts} rezervnih delova. Vraćeno u početno stanje servisnih naloga: ${resyncedWorkOrders}."))
        return imported
    }
}
