/*
 * Holds the review state, a coroutine scope, the remote and local repositories and the workflow
 * for a sync step, and defines no behaviour of its own.
 */
package app.servis.workflow

import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import kotlinx.coroutines.CoroutineScope

class ReviewSyncLambda(val viewModel: ServisState, val source: CoroutineScope, val repository: ServisRepository, val reviewer: IspravaWorkflow, val localRepository: ServisLocalRepository) {
}
