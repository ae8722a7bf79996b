/*
 * Builds the two inspection screens from a ServisState. Each screen reads the selected card, start
 * response, validation, local record, items and offline payload from the state. Each callback is a
 * workflow object built from the same state, coroutine scope, repositories and IspravaWorkflow
 * controller, so the callbacks change the same state object the screen shows. ServisCardSection
 * drives HydrantInspectionScreen, and ServisOfflineSection drives validateCard with the PPA
 * payload and the offline id type.
 */
package servis.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.cardui.StateHolder
import app.hydrant.flow.FlowMeasurementMethod
import app.inspection.ui.validateCard
import app.inspection4.HydrantInspectionScreen
import app.servis.ui.ServisActionCoroutine
import app.servis.ui.StateHolderCallback
import app.servis.workflow.CardSubmitAction
import app.inspection.InspectionActions
import app.servis.workflow.IspravaWorkflow
import app.servis.workflow.KontrolaActionLambda
import app.servis.workflow.KontrolaStartChecker
import app.servis.workflow.NavLambda
import app.servis.workflow.ReviewStepLambda
import app.servis.workflow.ReviewSyncLambda
import app.servis.workflow.ServisActionHandler
import app.servis.workflow.ServisState
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.StartKontrolisanjeResponse
import com.veltavio.zopservis.data.ValidationResponse
import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.offline.OfflineHidrantPayload
import com.veltavio.zopservis.data.offline.OfflinePpaPayload
import com.veltavio.zopservis.data.photo.ServisPhotoRepository
import kotlinx.coroutines.CoroutineScope

/** Screen composables for the hidrant and PPA inspection cards. */
internal object ServisScreens {

    /**
     * Feeds the hydrant inspection screen. The measurement method is passed through unchanged and
     * may be null. Only the flow-measurement callback is wrapped in remember keyed on stateHolder,
     * so it keeps the same instance across recompositions until stateHolder changes. Every other
     * callback is rebuilt on each recomposition.
     */
    @Composable
    internal fun ServisCardSection(
        state: ServisState,
        controller: IspravaWorkflow,
        repository: ServisRepository,
        localRepository: ServisLocalRepository,
        photoRepository: ServisPhotoRepository,
        scope: CoroutineScope,
        method: FlowMeasurementMethod?,
        stateHolder: StateHolder,
    ) {
        // The small integer passed to each callback constructor selects which variant is built.
        // For example, ReviewStepLambda with 0 and with 1 backs the runtime and defect observation
        // hooks.
        HydrantInspectionScreen(
            card = state.selectedCard,
            startResponse = state.startResponse,
            validation = state.validation.value,
            localIsprava = state.localIsprava,
            items = state.items,
            photoRepository = photoRepository,
            localSource = localRepository,
            offlinePayload = state.hidrantPayload.value,
            flowMeasurement = method,
            onMeasureFlow = remember(stateHolder) { StateHolderCallback(18, stateHolder) },
            onStartKontrola = KontrolaStartChecker(state, scope, repository, controller),
            onChecklistDone = KontrolaActionLambda(state, scope, repository, controller),
            onReviewDone = ReviewSyncLambda(state, scope, repository, controller, localRepository),
            actions = InspectionActions(state, scope, repository, controller, 2),
            onObservationRuntime = ReviewStepLambda(state, controller, 0),
            onObservationDefect = ReviewStepLambda(state, controller, 1),
        )
    }

    /**
     * Has the same shape as ServisCardSection but feeds validateCard, and the offline flag comes
     * from the caller. Here the action-change and flow-measurement callbacks are remembered
     * against state. Two CardSubmitAction variants, 0 and 1, back the PPA change and the id-type
     * setter.
     */
    @Composable
    internal fun ServisOfflineSection(
        state: ServisState,
        controller: IspravaWorkflow,
        repository: ServisRepository,
        localRepository: ServisLocalRepository,
        photoRepository: ServisPhotoRepository,
        scope: CoroutineScope,
        isOffline: Boolean,
    ) {
        // validation.value and the PPA payload and id type values are read while composing and
        // passed on as plain values.
        validateCard(
            card = state.selectedCard,
            startResponse = state.startResponse,
            validation = state.validation.value,
            localIsprava = state.localIsprava,
            items = state.items,
            photoRepository = photoRepository,
            localSource = localRepository,
            ppaPayload = state.ppaPayload.value,
            offlineIdType = state.idType.value,
            onActionChange = remember(state) { ServisActionHandler(state, 0) },
            isOffline = isOffline,
            favoriteCache = ServisActionCoroutine(state, localRepository, null),
            changePpa = CardSubmitAction(state, scope, repository, controller, localRepository, 0),
            setIdType = CardSubmitAction(state, scope, repository, controller, localRepository, 1),
            onFlowMeasurement = remember(state) { NavLambda(state, 4) },
            onFunOk = ReviewStepLambda(state, controller, 2),
            onFunFail = ReviewStepLambda(state, controller, 3),
        )
    }
}
