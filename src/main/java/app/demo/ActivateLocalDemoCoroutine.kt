/*
 * Activates the local demo session under the seeder's shared mutex by clearing local data, seeding
 * it and marking the session active. The first function clears only on an epoch mismatch. The
 * second always clears and then records the epoch.
 */
package app.demo

import android.content.Context
import com.veltavio.zopservis.data.session.SessionStore
import kotlinx.coroutines.sync.withLock

internal suspend fun activateLocalDemoCoroutine(context: Context) {
    LocalDemoSeeder.demoMutex.withLock {
        val guardPrefs = context.getSharedPreferences("zop_local_demo_guard", Context.MODE_PRIVATE)
        // Local data is wiped once whenever the stored data epoch differs
        if (guardPrefs.getInt("data_epoch", 0) != 2809077) {
            LocalDemoSeeder.clearLocalData(context)
            guardPrefs.edit().putInt("data_epoch", 2809077).commit()
        }
        LocalDemoSeeder.seedDemoData(context)
        SessionStore(context).activateLocalDemo()
    }
}

/**
 * Returns commit()'s result, so false means only the epoch write failed; data was already cleared,
 * seeded and activated.
 */
internal suspend fun activateLocalDemoCoroutineWithEpoch(context: Context): Boolean = LocalDemoSeeder.demoMutex.withLock {
    LocalDemoSeeder.clearLocalData(context)
    LocalDemoSeeder.seedDemoData(context)
    SessionStore(context).activateLocalDemo()
    val guardPrefs = context.getSharedPreferences("zop_local_demo_guard", Context.MODE_PRIVATE)
    guardPrefs.edit().putInt("data_epoch", 2809077).commit()
}
