/*
 * Room access to saved isprava records and the device rows attached to each record. A record is
 * written with a REPLACE upsert, and its device rows can be cleared and inserted again as a list.
 * Reads join those rows to the device catalogue and to the record for display. Other reads return
 * recent summaries, a single overview, or records left without a server id after a server or
 * connection error.
 */
package com.veltavio.zopservis.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.local.db.IspravaSummaryLocal
import com.veltavio.zopservis.data.local.db.PpaServiceLocalRow
import com.veltavio.zopservis.data.local.db.PregledOverviewLocal
import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity
import com.veltavio.zopservis.data.local.db.ServisIspravaUredjajLocalEntity

@Dao
interface ServisIspravaDao {
    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    suspend fun upsertIsprava(entity: ServisIspravaLocalEntity)

    /**
     * Running this before upsertIspravaUredjaji replaces the whole device list, because a REPLACE
     * insert alone would leave rows that are missing from the new list.
     */
    @Query("DELETE FROM servis_isprava_uredjaji WHERE ispravaId = :ispravaId")
    suspend fun deleteRowsForIsprava(ispravaId: String)

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    suspend fun upsertIspravaUredjaji(items: List<ServisIspravaUredjajLocalEntity>)

    /**
     * Newest first by nastaloAt; limit caps how many summaries are returned.
     */
    @Query("SELECT * FROM servis_isprava ORDER BY nastaloAt DESC LIMIT :limit")
    suspend fun recentIsprave(limit: Int): List<IspravaSummaryLocal>

    /**
     * The LEFT JOIN keeps device rows that have no catalogue entry, and those rows get null celina
     * and objekat. The inner JOIN drops rows whose isprava no longer exists. Rows come in
     * redoslijed order, then by equipbr.
     */
    @Query("SELECT iu.equipbr, iu.obuhvat, u.celina, u.objekat, i.otkupio, i.id, i.filePathMozila, i.sertifikatPdfAbsolutePath, i.izjashnjenjeAbsolutePath FROM servis_isprava_uredjaji iu LEFT JOIN servis_uredjaji u ON iu.equipbr = u.equipbr JOIN servis_isprava i ON iu.ispravaId = i.id WHERE iu.ispravaId = :ispravaId ORDER BY iu.redoslijed, iu.equipbr")
    suspend fun rowsForIsprava(ispravaId: String): List<IspravaPrikazRow>

    /**
     * Picks PROCESSED records that still have no serverKontrolisanjeId and whose cloudLastError is
     * exactly one of four fixed messages. Any other error text leaves the record out. At most 100
     * rows are returned by default.
     */
    @Query("SELECT * FROM servis_isprava WHERE cloudSyncStatus = 'PROCESSED' AND serverKontrolisanjeId IS NULL AND cloudLastError IN ('Server is se ruši. Pokušaj ponovo kasnije.', 'Server je privremeno nedostupan. Pokušaj ponovo kasnije.', 'Veza sa serverom je istekla. Pokušaj ponovo kasnije.', 'Konekcija prema serveru nije dostupna. Pokušaj ponovo kasnije.') LIMIT :limit")
    suspend fun ppaServiceRows(limit: Int = 100): List<PpaServiceLocalRow>

    /**
     * GROUP BY k.id folds the joined device rows into one row per record. The aliases copy id and
     * cloudSyncStatus into the evidencija fields. The result is null when no record has that id.
     */
    @Query("SELECT k.*, k.id AS evidencijaId, k.cloudSyncStatus AS evidencijaCloudSyncStatus FROM servis_isprava k LEFT JOIN servis_isprava_uredjaji iu ON k.id = iu.ispravaId LEFT JOIN servis_uredjaji u ON iu.equipbr = u.equipbr WHERE k.id = :ispravaId GROUP BY k.id LIMIT 1")
    suspend fun pregledOverview(ispravaId: String): PregledOverviewLocal?

    @Query("DELETE FROM servis_isprava WHERE id = :ispravaId")
    suspend fun deleteIspravaForReset(ispravaId: String): Int

    /**
     * LIMIT 1 returns one arbitrary row if several records share a server id.
     */
    @Query("SELECT * FROM servis_isprava WHERE serverKontrolisanjeId = :serverKontrolisanjeId LIMIT 1")
    suspend fun getIspravaByServerKontrolisanjeId(serverKontrolisanjeId: String): ServisIspravaLocalEntity?

    @Query("SELECT * FROM servis_isprava WHERE id = :ispravaId LIMIT 1")
    suspend fun getIsprava(ispravaId: String): ServisIspravaLocalEntity?
}
