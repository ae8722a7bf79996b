package com.veltavio.zopservis.data.sync

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.WorkManager

object ServisSyncScheduler {
    // Automatska sinhronizacija je ugasena: request i schedulePeriodic ne zakazuju WorkManager zadatke.
    private const val UNIQUE_PERIODIC = "zop-servis-periodic-sync"
    private const val UNIQUE_ONE_TIME = "zop-servis-one-time-sync"

    private val networkConstraints = Constraints(
        requiredNetworkType = NetworkType.CONNECTED,
        requiresBatteryNotLow = false,
        requiresCharging = false,
        requiresDeviceIdle = false,
        requiresStorageNotLow = false,
    )

    @Suppress("UNUSED_PARAMETER")
    fun request(context: Context, pullCatalog: Boolean = false, forceFullBootstrap: Boolean = false) {
        // Namerno ne radi nista: sinhronizacija se ne zakazuje automatski.
    }

    /**
     * Cancelling by unique name also stops work that was enqueued earlier under these names, even
     * though request and schedulePeriodic now enqueue nothing.
     */
    fun cancelUserWork(context: Context) {
        // Using the application context means no Activity is passed into WorkManager.
        val workManager = WorkManager.getInstance(context.applicationContext)
        workManager.cancelUniqueWork(UNIQUE_ONE_TIME)
        workManager.cancelUniqueWork(UNIQUE_PERIODIC)
    }

    @Suppress("UNUSED_PARAMETER")
    fun schedulePeriodic(context: Context) {
        // Periodicni worker se ne zakazuje.
    }
}
