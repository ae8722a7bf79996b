package app.inspection

import app.servis.workflow.IspravaWorkflow
import app.servis.workflow.ServisState
import com.veltavio.zopservis.data.ServisRepository
import kotlinx.coroutines.CoroutineScope

/** The hydrant screen's submit actions on the state (kind 2); the screen takes them as its `onSubmit`. */
class InspectionActions(
    val state: ServisState,
    @Suppress("UNUSED_PARAMETER") scope: CoroutineScope,
    @Suppress("UNUSED_PARAMETER") repository: ServisRepository,
    @Suppress("UNUSED_PARAMETER") controller: IspravaWorkflow,
    @Suppress("UNUSED_PARAMETER") kind: Int,
)
