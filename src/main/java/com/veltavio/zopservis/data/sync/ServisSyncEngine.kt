/*
 * Runs one pass of offline data exchange with the server. It first checks for a session token,
 * then calls the recovery steps on both local stores and marks the shared sync-state row as
 * running. Next it checks for a test reset and pushes queued local changes through several pushers
 * in a fixed order. Finally it may pull the catalog. Each pusher returns a triple of sent count,
 * failed count and messages, and these are summed into the returned result and the final status
 * row.
 */
package com.veltavio.zopservis.data.sync

import android.content.Context
import com.google.gson.Gson
import com.veltavio.zopservis.data.local.db.ServisLocalDatabase
import com.veltavio.zopservis.data.local.db.ServisSyncStateLocalEntity
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.offline.OfflineSyncResult
import com.veltavio.zopservis.data.remote.ApiClient
import com.veltavio.zopservis.data.session.SessionStore
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The defaults build the session store from the given context and the API client from that
 * session, so a caller can pass its own pair instead.
 */
class ServisSyncEngine(
    context: Context,
    private val session: SessionStore = SessionStore(context),
    private val client: ApiClient = ApiClient(session)
) {
    private val appContext = context.applicationContext
    private val database = ServisLocalDatabase.get(appContext)
    private val dao = database.offlineDao()
    private val localRepo = ServisLocalRepository(appContext)
    private val gson = Gson()
    private val ppaServiceDao = database.ppaServiceDao()
    /**
     * All four helpers share one client. The work-order pusher alone uses the PPA service dao
     * instead of the offline dao.
     */
    private val outboxPusher = ServisOutboxPusher(client, dao, localRepo, gson)
    private val kontrolisanjePusher = ServisKontrolisanjePusher(client, dao, localRepo, gson)
    private val ppaWorkOrderPusher = ServisPpaWorkOrderPusher(client, ppaServiceDao, gson)
    private val testResetPuller = ServisTestResetPuller(client, dao, localRepo)

    /**
     * When checkQrCorrections is false, the catalog pull is skipped entirely and a different
     * success message is stored. forceCatalogPull only reaches the catalog puller.
     */
    suspend fun synchronize(forceCatalogPull: Boolean = false, checkQrCorrections: Boolean = true): OfflineSyncResult = syncMutex.withLock {
        // The comparison is true both for a null token (null != false) and for a blank one, so
        // neither case touches the database.
        if (session.getToken()?.isBlank() != false) return OfflineSyncResult(message = "Nema aktivne sesije; rad bez mreže ostaje dostupan, a razmena će krenuti posle prijave.")
        dao.recoverInterruptedKontrolisanja()
        dao.recoverInterruptedInspectionItems()
        dao.recoverInterruptedOutbox()
        ppaServiceDao.recoverInterruptedWorkOrders()
        dao.reopenSyncedKontrolisanjaWithPendingItems()

        val now = System.currentTimeMillis()
        // This snapshot is taken before the row is overwritten with RUNNING, and it is passed to
        // the catalog puller later. The puller therefore sees the state from before this pass.
        val current = dao.getSyncState(SYNC_STATE_KEY)
        dao.upsertSyncState((current ?: ServisSyncStateLocalEntity(SYNC_STATE_KEY)).copy(lastSyncAt = now, status = "RUNNING", message = "Pozadinska sinhronizacija je u toku."))
        var sent = 0
        var failed = 0
        var pulled = 0
        val messages = mutableListOf<String>()

        // A failed reset check ends the pass before anything is pushed. It returns 0 sent and 1
        // failed, and copy leaves lastSuccessAt unchanged.
        try {
            pulled += testResetPuller.pull(SYNC_STATE_KEY)
        } catch (error: Throwable) {
            if (error is CancellationException) throw error
            val message = "Reset provera nije završena; lokalni podaci nisu poslati. ${friendlySyncMessage(error)}"
            val updateNow = System.currentTimeMillis()
            dao.upsertSyncState((dao.getSyncState(SYNC_STATE_KEY) ?: ServisSyncStateLocalEntity(SYNC_STATE_KEY)).copy(
                lastSyncAt = updateNow,
                status = "PARTIAL",
                message = message
            ))
            return OfflineSyncResult(0, 1, pulled, message)
        }

        // These local functions add into the enclosing counters and message list, so the results
        // of every push group accumulate.
        suspend fun load(types: Set<String>) {
            val outbox = outboxPusher.push(types)
            sent += outbox.first
            failed += outbox.second
            messages += outbox.third
        }
        suspend fun loadKontrolisanja() {
            val outbox = kontrolisanjePusher.push()
            sent += outbox.first
            failed += outbox.second
            messages += outbox.third
        }
        suspend fun loadPpaWorkOrders() {
            val outbox = ppaWorkOrderPusher.push()
            sent += outbox.first
            failed += outbox.second
            messages += outbox.third
        }

        // Push groups run in this fixed sequence, and audit events go last.
        load(IDENTITY_OUTBOX_OPERATIONS)
        loadKontrolisanja()
        load(setOf("QR_LINK_CORRECTION"))
        load(setOf("PPA_HVP_DISPATCH"))
        loadPpaWorkOrders()
        load(AUDIT_OUTBOX_OPERATIONS)

        if (checkQrCorrections) {
            // Katalog se ne preuzima dok QR korekcija čeka potvrdu.
            if (dao.countPendingQrLinkCorrections() != 0) {
                messages += "Podaci nisu osveženi dok QR korekcija čeka potvrdu; pregled ostaje dostupan."
            } else try {
                // A new catalog puller is built on each pass. Its failure counts as one failed
                // item and adds a message, while the pushes already made stand.
                pulled += ServisCatalogPuller(client, localRepo, dao).pull(forceCatalogPull, current)
            } catch (error: Throwable) {
                if (error is CancellationException) throw error
                failed += 1
                messages += friendlySyncMessage(error)
            }
        }
        val finished = System.currentTimeMillis()
        // The row is read again because steps during this pass may have changed it. On failure,
        // the previous lastSuccessAt is carried forward.
        val latest = dao.getSyncState(SYNC_STATE_KEY)
        dao.upsertSyncState((latest ?: ServisSyncStateLocalEntity(SYNC_STATE_KEY)).copy(
            lastSyncAt = finished,
            lastSuccessAt = if (failed == 0) finished else latest?.lastSuccessAt,
            status = if (failed == 0) "OK" else "PARTIAL",
            message = if (failed == 0) {
                if (checkQrCorrections) "Podaci su uspešno usklađeni." else "Lokalne promene su poslate; katalog nije blokirao ovaj prolaz."
            } else messages.take(3).joinToString(" | ")
        ))
        // For example, with sent 3, pulled 5 and failed 1, this gives "Razmena je završena.
        // Poslato: 3, preuzeto: 5, čeka ponovni pokušaj: 1."
        return OfflineSyncResult(sent, failed, pulled, buildString {
            append("Razmena je završena. Poslato: $sent, preuzeto: $pulled")
            if (failed > 0) append(", čeka ponovni pokušaj: $failed")
            append('.')
        })
    }

    companion object {
        const val SYNC_STATE_KEY = "SERVIS_MAIN"
        private val IDENTITY_OUTBOX_OPERATIONS = setOf(
            "QR_CREATE_AND_LINK",
            "QR_LINK",
            "OPREMA_TEHNICKI_PODACI_UPDATE",
            "OPREMA_TEHNICKI_PODACI_BULK_UPDATE"
        )
        private val AUDIT_OUTBOX_OPERATIONS = setOf("QR_RESOLVE_AUDIT", "QR_FIELD_EVENT", "GPS_EVENT")
        /**
         * Because the mutex lives in the companion, passes are serialized across all engine
         * instances in the process, not just within one.
         */
        private val syncMutex = Mutex()
    }
}
