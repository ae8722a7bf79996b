package servis.ui

import androidx.compose.runtime.MutableState
import app.servis.workflow.LocalEntityCallback
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Starts the inspection of a new celina: the local isprava is created for the celina and handed to
 * [onCreated]; [busy] is on meanwhile, the outcome is told through [onMessage].
 */
class StartInspectionTask(
    private val busy: MutableState<Any?>,
    private val repository: ServisLocalRepository,
    private val entityType: String,
    private val celinaName: String,
    private val onMessage: (String) -> Unit,
    private val kindLabel: String,
    private val onCreated: LocalEntityCallback,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CreateInspectionAction(busy, repository, entityType, celinaName, onMessage, kindLabel, onCreated).invoke(scope)
    }
}
