package startup

import android.app.Application
import app.demo.activateLocalDemoCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The application's blocking start-up work: prepares the local DEMO data and session before any
 * screen reads them.
 */
class StartupTask(
    private val application: Application,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    @Suppress("UNUSED_PARAMETER") id: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activateLocalDemoCoroutine(application)
    }
}
