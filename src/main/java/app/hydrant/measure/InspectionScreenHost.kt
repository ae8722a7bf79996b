/*
 * Wraps one call to HydrantInspectionScreen.Content as a two-argument function. All screen inputs
 * are captured in the constructor: card data, repositories, the offline payload, workflow lambdas
 * and the two review steps. They are handed on unchanged, in the order Content expects, each time
 * the function is invoked with a composer. Only the flags value is computed per call, and it comes
 * from the captured changed rather than from p2.
 */
package app.hydrant.measure

import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.StartKontrolisanjeResponse
import com.veltavio.zopservis.data.ValidationResponse
import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.offline.OfflineHidrantPayload
import com.veltavio.zopservis.data.photo.ServisPhotoRepository

import app.measurement.FlowMeasurementMethod
import app.state.KontrolaWorkflowState
import app.servis.workflow.KontrolaActionLambda
import app.servis.workflow.KontrolaStartChecker
import app.servis.workflow.ReviewStepLambda
import app.servis.workflow.ReviewSyncLambda

import app.inspection4.HydrantInspectionScreen

/**
 * Recomposes the hydrant inspection screen with the captured arguments.
 */
class InspectionScreenHost(
    private val dto: ServisMobileCardDto,
    private val start: StartKontrolisanjeResponse?,
    private val validation: ValidationResponse?,
    private val entity: ServisIspravaLocalEntity?,
    private val items: List<*>,
    private val photoRepository: ServisPhotoRepository,
    private val localRepository: ServisLocalRepository,
    private val payload: OfflineHidrantPayload?,
    private val flowMethod: FlowMeasurementMethod?,
    private val onFlowMethodChange: (FlowMeasurementMethod) -> Unit,
    private val startChecker: KontrolaStartChecker,
    private val measurementSaver: KontrolaActionLambda,
    private val workflow: ReviewSyncLambda,
    private val workflowState: KontrolaWorkflowState,
    private val firstReviewStep: ReviewStepLambda,
    private val secondReviewStep: ReviewStepLambda,
    private val changed: Int
) : Function2<j1.p_2?, Int, Unit> {
    /**
     * The composer, possibly null, is forwarded as-is to the screen together with the computed
     * flags.
     */
    override fun invoke(composer: j1.p_2?, p2: Int) {
        // Bit 0x1 is forced on before the value goes to j1.q_2.Q: a captured changed of 16 becomes
        // 17, and one that is already odd stays the same.
        val flags = j1.q_2.Q(changed or 0x1)
        HydrantInspectionScreen.Content(
            dto, start, validation, entity, items, photoRepository, localRepository, payload, flowMethod,
            onFlowMethodChange, startChecker, measurementSaver, workflow, workflowState, firstReviewStep,
            secondReviewStep, composer, flags
        )
    }
}
