package screens

import app.update.AppUpdateManager
import kotlinx.coroutines.CoroutineScope

/** The update work a screen starts; kind 3 downloads and installs the available update. */
class ScreenCoroutine(
    private val manager: AppUpdateManager,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 3) manager.installUpdate()
    }
}
