package app.inspection4

import androidx.compose.runtime.Composable
import app.measurement.FlowMeasurementMethod
import app.servis.workflow.IspravaWorkflow
import app.servis.workflow.KontrolaActionLambda
import app.servis.workflow.KontrolaStartChecker
import app.servis.workflow.ReviewStepLambda
import app.servis.workflow.ReviewSyncLambda
import app.servis.workflow.ServisState
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.photo.ServisPhotoRepository
import kotlinx.coroutines.CoroutineScope

/**
 * The "hidrant" route: the inspection of the selected hydrant with its kontrolisanje, the isprava it
 * belongs to and the flow method chosen for the isprava's hydrants.
 */
@Composable
internal fun HidrantInspectionScreen(
    state: ServisState,
    controller: IspravaWorkflow,
    repo: ServisRepository,
    localRepo: ServisLocalRepository,
    photoRepo: ServisPhotoRepository,
    scope: CoroutineScope,
    configuredMeasurementMethod: FlowMeasurementMethod?,
    onMeasurementMethodChosen: (FlowMeasurementMethod) -> Unit,
) {
    HydrantInspectionScreen.renderInspection(
        task = state.selectedCard,
        card = state.startResponse,
        preview = state.validation.value,
        session = state.localIsprava,
        ispravaRows = state.items,
        photoRepo = photoRepo,
        localRepo = localRepo,
        offlinePayload = state.hidrantPayload.value,
        fieldMethod = configuredMeasurementMethod,
        onFlowMethodSelected = onMeasurementMethodChosen,
        addPhoto = KontrolaStartChecker(state),
        deletePhoto = KontrolaActionLambda(state, scope, repo, controller),
        regenerateCard = ReviewSyncLambda(state, scope, repo, controller, localRepo),
        onSubmit = state,
        primaryAction = ReviewStepLambda(state, controller, 0),
        secondaryAction = ReviewStepLambda(state, controller, 1),
    )
}
