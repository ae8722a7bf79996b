package app.inspection.ui

import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.db.IspravaSummaryLocal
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

/** The list's rows: one summary per recent isprava (what the list's "Osvježi" reloads too). */
suspend fun ServisLocalRepository.listPrikazRows(): List<IspravaSummaryLocal> = recentIsprave()

/** The started pregledi that the celina overview offers to continue (the overview picks its oblast's). */
suspend fun ServisLocalRepository.getSummaries(@Suppress("UNUSED_PARAMETER") entityType: String): List<IspravaSummaryLocal> = recentIsprave()
