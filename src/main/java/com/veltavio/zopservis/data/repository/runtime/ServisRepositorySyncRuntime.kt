/*
 * Starts synchronization in the background on a process-wide IO scope and returns at once. A
 * shared mutex makes overlapping requests wait in turn, so only one engine runs at a time.
 */
package com.veltavio.zopservis.data.repository.runtime

import android.content.Context
import com.veltavio.zopservis.data.remote.ApiClient
import com.veltavio.zopservis.data.session.SessionStore
import com.veltavio.zopservis.data.sync.ServisSyncEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object ServisRepositorySyncRuntime {
    /**
     * SupervisorJob keeps one failed sync from cancelling the scope, so later launches still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val mutex = Mutex()

    fun launch(context: Context, session: SessionStore, client: ApiClient, fullBootstrap: Boolean, pullCatalog: Boolean) {
        scope.launch {
            // Only one sync runs at a time; failures are swallowed
            mutex.withLock {
                runCatching {
                    // A new engine is built for each run, with the application context rather than
                    // the caller's context.
                    ServisSyncEngine(context.applicationContext, session, client).synchronize(fullBootstrap, pullCatalog)
                }
            }
        }
    }
}
