/*
 * Runs the offline DAO's queries against a real Room database opened through freshContext. The
 * first test walks a kontrolisanje and its item through the pending, syncing, synced and failed
 * states, and each claim carries the updated_at it expects. The second covers device QR and GPS
 * updates, outbox claims and failures, deletes and the sync-state row. The steps depend on their
 * order, because each assertion reads the state left by the steps before it.
 */
package com.veltavio.zopservis.data

import com.veltavio.zopservis.data.local.db.ServisInspectionItemLocalEntity
import com.veltavio.zopservis.data.local.db.ServisKontrolisanjeLocalEntity
import com.veltavio.zopservis.data.local.db.ServisLocalDatabase
import com.veltavio.zopservis.data.local.db.ServisOutboxLocalEntity
import com.veltavio.zopservis.data.local.db.ServisSyncStateLocalEntity
import com.veltavio.zopservis.data.local.db.ServisUredjajLocalEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The merged ServisOfflineDao_Impl against a real database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OfflineDaoTest {
    /**
     * The singleton is opened only after freshContext has closed any earlier instance.
     */
    private val db = ServisLocalDatabase.get(freshContext())
    private val dao = db.offlineDao()

    @Test
    fun kontrolisanjeAndItemsMoveThroughClaimGuardedSyncStates() {
        io {
            dao.upsertKontrolisanje(ServisKontrolisanjeLocalEntity("K1", "PPA", "{}", createdAt = 100, updatedAt = 200, attemptCount = 2))
            dao.upsertInspectionItem(ServisInspectionItemLocalEntity("K1:OPREMA:A", "K1", "OPREMA", "A", ppaIdentityKey = "PPA|1", redniBroj = 7, cardJson = "{}", createdAt = 100, updatedAt = 200))
        }
        assertEquals(7, io { dao.maxInspectionRedniBroj("K1") })
        assertEquals("A", io { dao.getInspectionItemByPpaIdentity("K1", "PPA|1") }?.entityId)
        assertEquals(listOf("K1"), io { dao.pendingKontrolisanja() }.map { it.localId })

        // A claim made against a stale updated_at touches no row.
        assertEquals(0, io { dao.markKontrolisanjeSyncing("K1", 199) })
        assertEquals(1, io { dao.markKontrolisanjeSyncing("K1", 200) })
        assertEquals(1, io { dao.markKontrolisanjeSynced("K1", 200, "{\"valid\":true}", 300) })
        val synced = io { dao.getKontrolisanje("K1") }!!
        // Marking the kontrolisanje synced sets the sync time to 300 and leaves attemptCount 2 and
        // updatedAt 200 as they were stored.
        assertEquals(listOf<Any?>("SYNCED", 300L, 2, 200L), listOf(synced.syncStatus, synced.lastSyncedAt, synced.attemptCount, synced.updatedAt))

        assertEquals(1, io { dao.markInspectionItemSyncing("K1:OPREMA:A", 200) })
        // An item left in SYNCING counts as interrupted and is set to FAILED, which still counts
        // as pending.
        assertEquals(1, io { dao.recoverInterruptedInspectionItems() })
        assertEquals("FAILED", io { dao.getInspectionItem("K1", "OPREMA", "A") }?.syncStatus)
        assertEquals(1, io { dao.countPendingInspectionItems() })
        // K1 is SYNCED but has a pending item, so it is reopened as one changed row.
        assertEquals(1, io { dao.reopenSyncedKontrolisanjaWithPendingItems() })
    }

    @Test
    fun devicesAndOutboxRowsAreWrittenFoundClaimedAndDeleted() {
        io { db.dao().upsertUredjaji(listOf(device("A", qrToken = "T1"), device("B"))) }
        // The token is unique across devices, so it is taken off A before B gets it.
        assertEquals(1, io { dao.clearDuplicateQrToken("OPREMA", "T1", "B", 600) })
        assertEquals(1, io { dao.updateDeviceQr("OPREMA", "B", "ZOP|X|Y|T1", "T1", 650) })
        assertEquals("B", io { dao.findDeviceByQrToken("T1") }?.entityId)
        // The payload lookup matches even with surrounding spaces and lower case.
        assertEquals("B", io { dao.findDeviceByQrPayload(" zop|x|y|t1 ") }?.entityId)
        // A null longitude leaves the stored 20.0 in place, as the next check shows.
        assertEquals(1, io { dao.updateDeviceQrAndGps("OPREMA", "B", "ZOP|X|Y|T1", "T1", 44.5, null, 3.0, 700) })
        val moved = io { dao.getDevice("OPREMA", "B") }!!
        assertEquals(listOf<Any?>(44.5, 20.0, 3.0, 700L), listOf(moved.gpsLatitude, moved.gpsLongitude, moved.gpsAccuracyM, moved.updatedAt))

        io {
            dao.upsertOutbox(ServisOutboxLocalEntity("O1", "GPS_EVENT", "OPREMA|B", "{}", "gps:1", createdAt = 1))
            dao.upsertOutbox(ServisOutboxLocalEntity("O2", "QR_LINK", "OPREMA|B", "{}", "qr-link:1", createdAt = 2))
        }
        assertEquals(1, io { dao.markOutboxSyncing("O1", 10) })
        // Marking O1 failed adds one attempt and keeps the error text.
        assertEquals(1, io { dao.markOutboxFailed("O1", "HTTP 500", 11) })
        val failed = io { dao.pendingOutbox() }.first { it.id == "O1" }
        assertEquals(listOf<Any?>("FAILED", 1, "HTTP 500"), listOf(failed.status, failed.attemptCount, failed.lastError))
        // As FAILED, O1 still counts as pending, and it is the only GPS event for B.
        assertEquals(listOf("O1"), io { dao.pendingGpsOutboxForAggregate("OPREMA|B") }.map { it.id })
        assertEquals(2, io { dao.countPendingOutbox() })
        assertEquals(1, io { dao.deleteOutbox("O2") })
        // Of the listed aggregates only O1 is left, so one row is deleted and nothing stays
        // pending.
        assertEquals(1, io { dao.deleteOutboxForServerReset(listOf("OPREMA|B", "OPREMA|C"), "B", "K9") })
        assertEquals(0, io { dao.countPendingOutbox() })

        io { dao.upsertSyncState(ServisSyncStateLocalEntity("SERVIS_MAIN", lastTestResetSeq = 42, bootstrapComplete = true)) }
        // Sync state is keyed by name, and an unknown key reads as null.
        assertEquals(42L, io { dao.getSyncState("SERVIS_MAIN") }?.lastTestResetSeq)
        assertNull(io { dao.getSyncState("OTHER") })
    }

    /**
     * Each device starts with a GPS position; when a token is given, it also gets a payload ending
     * in that token.
     */
    private fun device(id: String, qrToken: String? = null) = ServisUredjajLocalEntity(
        localKey = "OPREMA:$id", entityType = "OPREMA", entityId = id, qrPayload = qrToken?.let { "ZOP|A|B|$it" },
        qrToken = qrToken, gpsLatitude = 44.0, gpsLongitude = 20.0, updatedAt = 1,
    )
}
