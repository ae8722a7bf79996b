package app.servis.workflow

import app.update.AppUpdateManager
import kotlinx.coroutines.CoroutineScope

class ServisCoroutine(
    private val source: AppUpdateManager,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit {
    /** As a launched block (the completion slot of the compiled lambda is unused). */
    constructor(source: AppUpdateManager, @Suppress("UNUSED_PARAMETER") completion: Any?, index: Int) : this(source, index)

    override suspend fun invoke(scope: CoroutineScope) {
        // 0 checks and reports the outcome, 1 checks silently, and 2 or above installs.
        when (index) {
            0 -> source.checkForUpdate(silent = false)
            1 -> source.checkForUpdate(silent = true)
            2 -> source.installUpdate()
            else -> source.installUpdate()
        }
    }
}
