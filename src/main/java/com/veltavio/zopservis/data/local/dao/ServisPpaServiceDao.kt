/*
 * Room access to offline PPA work orders and the spare-parts catalogue. A work order's syncStatus
 * moves from QUEUED_OFFLINE or SYNC_FAILED, which both count as pending, to SYNCING, and then to
 * SYNCED or SYNC_FAILED. Each step is keyed by clientEventId. Spare parts form a flat list that
 * can be cleared, reloaded in bulk and looked up by QR.
 */
package com.veltavio.zopservis.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.veltavio.zopservis.data.local.db.ServisPpaSparePartLocalEntity
import com.veltavio.zopservis.data.local.db.ServisPpaWorkOrderLocalEntity

@Dao
interface ServisPpaServiceDao {
    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    suspend fun upsertWorkOrder(entity: ServisPpaWorkOrderLocalEntity)

    /**
     * Counts the same two statuses that pendingWorkOrders returns, so the count matches that list.
     */
    @Query("SELECT COUNT(*) FROM servis_ppa_work_orders WHERE syncStatus IN ('QUEUED_OFFLINE','SYNC_FAILED')")
    suspend fun countPendingWorkOrders(): Int

    // Work orders left in SYNCING by an interrupted sync go back to the offline queue
    @Query("UPDATE servis_ppa_work_orders SET syncStatus = 'QUEUED_OFFLINE' WHERE syncStatus = 'SYNCING'")
    suspend fun recoverInterruptedWorkOrders(): Int

    /**
     * Returns the number of updated rows, which is 0 when no work order has that clientEventId.
     */
    @Query("UPDATE servis_ppa_work_orders SET serverId = :serverId, syncStatus = 'SYNCED', syncedAt = :syncedAt WHERE clientEventId = :clientEventId")
    suspend fun markWorkOrderSynced(clientEventId: String, serverId: String, syncedAt: Long): Int

    /**
     * The status is set regardless of its current value.
     */
    @Query("UPDATE servis_ppa_work_orders SET syncStatus = 'SYNCING' WHERE clientEventId = :clientEventId")
    suspend fun markWorkOrderSyncing(clientEventId: String): Int

    /**
     * SYNC_FAILED stays in the pending set, so the order is picked up again on the next pass.
     */
    @Query("UPDATE servis_ppa_work_orders SET syncStatus = 'SYNC_FAILED', syncError = :error WHERE clientEventId = :clientEventId")
    suspend fun markWorkOrderFailed(clientEventId: String, error: String): Int

    @Query("SELECT * FROM servis_ppa_work_orders WHERE clientEventId = :clientEventId LIMIT 1")
    suspend fun getWorkOrder(clientEventId: String): ServisPpaWorkOrderLocalEntity?

    @Query("SELECT * FROM servis_ppa_work_orders WHERE evidenceId = :evidenceId LIMIT 1")
    suspend fun getWorkOrderByEvidence(evidenceId: String): ServisPpaWorkOrderLocalEntity?

    @Query("SELECT * FROM servis_ppa_work_orders ORDER BY createdAt DESC LIMIT :limit")
    suspend fun recentWorkOrders(limit: Int = 100): List<ServisPpaWorkOrderLocalEntity>

    /**
     * Oldest first, so queued orders are sent in the order they were created.
     */
    @Query("SELECT * FROM servis_ppa_work_orders WHERE syncStatus IN ('QUEUED_OFFLINE','SYNC_FAILED') ORDER BY createdAt")
    suspend fun pendingWorkOrders(): List<ServisPpaWorkOrderLocalEntity>

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    suspend fun upsertSpareParts(items: List<ServisPpaSparePartLocalEntity>)

    /**
     * Together with upsertSpareParts, this lets a full catalogue replace the old one.
     */
    @Query("DELETE FROM servis_ppa_spare_parts")
    suspend fun deleteSpareParts(): Int

    /**
     * Deletes every order whose status is outside keepStatuses, and also every order in
     * syncedStatus even if that status is in the keep list. For example, keep
     * ['QUEUED_OFFLINE','SYNCED'] with synced 'SYNCED' leaves only the QUEUED_OFFLINE rows.
     */
    @Query("DELETE FROM servis_ppa_work_orders WHERE syncStatus NOT IN (:keepStatuses) OR syncStatus = :syncedStatus")
    suspend fun deleteWorkOrdersForServerReset(keepStatuses: List<String>, syncedStatus: String): Int

    @Query("SELECT * FROM servis_ppa_spare_parts WHERE aktivan = 1 ORDER BY naziv")
    suspend fun activeSpareParts(): List<ServisPpaSparePartLocalEntity>

    /**
     * Marks orders currently in the synced status whose evidenceId matches no servis_isprava id.
     * IFNULL turns a missing evidenceId into text, because with NOT IN a NULL would make the
     * condition unknown and the row would be skipped.
     */
    @Query("UPDATE servis_ppa_work_orders SET syncStatus = :stornoStatus, syncError = :stornoMessage, syncedAt = :stornoAt WHERE syncStatus = :syncedStatus AND IFNULL(evidenceId, '') NOT IN (SELECT id FROM servis_isprava)")
    suspend fun stornoWorkOrdersMissingFromAuthoritativeCatalog(entityId: String, serverId: String, evidenceId: String?, now: Long): Int

    /**
     * Matches qr exactly, or qr with underscores removed (stored 'A_1' matches 'A1'). It also
     * matches when 'PPA' plus qr, with Cyrillic ПП turned into Latin PP, equals :code. A null code
     * never matches that last branch. Only the first active part by naziv is returned.
     */
    @Query("SELECT * FROM servis_ppa_spare_parts WHERE aktivan = 1 AND (qr = :qr OR REPLACE(qr, '_', '') = :qr OR ('PPA' || REPLACE(qr, 'ПП', 'PP')) = :code) ORDER BY naziv LIMIT 1")
    suspend fun findSparePartByQr(qr: String, code: String?): ServisPpaSparePartLocalEntity?
}
