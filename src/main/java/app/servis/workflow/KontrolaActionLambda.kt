/*
 * Bundles the state, coroutine scope, repository and workflow callbacks, all given through the
 * constructor.
 */
package app.servis.workflow

import com.veltavio.zopservis.data.ServisRepository
import kotlinx.coroutines.CoroutineScope

class KontrolaActionLambda(
    val viewModel: ServisState,
    val scope: CoroutineScope,
    val repository: ServisRepository,
    val callbacks: IspravaWorkflow,
)
