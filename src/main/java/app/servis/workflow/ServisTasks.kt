package app.servis.workflow

import app.update.AppUpdateManager
import kotlinx.coroutines.CoroutineScope

/** Installs the downloaded app update. */
class UpdateInstallTask(private val manager: AppUpdateManager, @Suppress("UNUSED_PARAMETER") completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = manager.installUpdate()
}

/** Reopens the saved version of the selected row through the controller (kind 0: a hydrant). */
class ServisControllerTask(private val controller: IspravaWorkflow, @Suppress("UNUSED_PARAMETER") completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = controller.openLocalDetail(kind)
}
