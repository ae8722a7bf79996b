package app.inspection.ui

import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository

/**
 * Fills an empty isprave list: when this phone holds no isprava yet, the started kontrolisanja are
 * pulled so they become local isprave (in the DEMO build the pull answers "network off").
 */
class ServisIspravaRacunLogika(private val repo: ServisRepository, private val localRepo: ServisLocalRepository) {
    suspend fun migrateLegacyRecordsIntoIspravaIfEmpty(): Int {
        if (localRepo.recentIsprave().isNotEmpty()) return 0
        return runCatching { repo.pullActiveKontrolisanja().downloadedCards }.getOrDefault(0)
    }
}

/** The rows of every recent isprava, isprava by isprava. */
suspend fun ServisLocalRepository.listPrikazRows(): List<IspravaPrikazRow> =
    recentIsprave().flatMap { rowsForIsprava(it.localId) }
