/*
 * Runs as a WorkManager coroutine worker whose doWork returns success at its first statement. The
 * statements after that run the offline sync engine, check pending local counts, and map the
 * outcome to success or retry.
 */
package com.veltavio.zopservis.data.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.veltavio.zopservis.data.local.db.ServisLocalDatabase
import com.veltavio.zopservis.data.offline.OfflineSyncResult
import java.util.concurrent.CancellationException

/**
 * Worker za sinhronizaciju u pozadini; trenutno odmah zavrsava uspesno.
 */
class ServisSyncWorker(
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params) {

    @Suppress("UNREACHABLE_CODE")
    override suspend fun doWork(): Result {
        return Result.success()
        return try {
            val result = runOfflineSync()
            val db = ServisLocalDatabase.get(applicationContext).offlineDao()
            val pendingKontrolisanja = db.countPendingKontrolisanja() +
                db.countPendingInspectionItems() +
                db.countPendingOutbox()
            // Any failure or any pending row asks WorkManager to retry. For example, failed 0 with
            // pending 0+2+0 gives retry.
            if (result.failed > 0 || pendingKontrolisanja > 0) Result.retry() else Result.success()
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation from being turned into a retry.
            throw e
        } catch (_: Throwable) {
            Result.retry()
        }
    }

    private suspend fun runOfflineSync(): OfflineSyncResult =
        ServisSyncEngine(applicationContext).synchronize(forceCatalogPull = inputData.getBoolean(KEY_PULL_CATALOG, false))

    companion object {
        // When this key is absent from the input, runOfflineSync reads it as false.
        const val KEY_PULL_CATALOG = "pull_catalog"
        const val KEY_FORCE_FULL_BOOTSTRAP = "force_full_bootstrap"
    }
}
