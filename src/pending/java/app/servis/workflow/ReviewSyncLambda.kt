package app.servis.workflow

import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import kotlinx.coroutines.CoroutineScope

/**
 * This class only keeps its constructor arguments and declares no members.
 */
class ReviewSyncLambda(private val viewModel: ServisState, private val source: CoroutineScope, private val repository: ServisRepository, private val reviewer: IspravaWorkflow, private val localRepository: ServisLocalRepository) {
}
