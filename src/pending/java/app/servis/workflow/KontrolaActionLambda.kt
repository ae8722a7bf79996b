package app.servis.workflow

import com.veltavio.zopservis.data.ServisRepository
import kotlinx.coroutines.CoroutineScope

internal class KontrolaActionLambda(
    private val viewModel: ServisState,
    private val locationSource: CoroutineScope,
    private val repository: ServisRepository,
    private val callbacks: IspravaWorkflow,
)
