package app.inspection4

import actions.AddPhotoAction
import actions.DeletePhotoAction
import actions.RegenerateCardAction
import actions.ScreenAction
import androidx.compose.runtime.Composable
import app.inspection.InspectionActions
import app.measurement.FlowMeasurementMethod
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.StartKontrolisanjeResponse
import com.veltavio.zopservis.data.ValidationResponse
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.offline.OfflineHidrantPayload
import com.veltavio.zopservis.data.photo.ServisPhotoRepository

/** The hydrant inspection ([HydrantInspectionScreen.renderInspection]) under the argument names its host passes. */
@Composable
fun HydrantInspectionScreen(
    card: ServisMobileCardDto?,
    startResponse: StartKontrolisanjeResponse?,
    validation: ValidationResponse?,
    localIsprava: ServisIspravaLocalEntity?,
    items: List<IspravaPrikazRow>,
    photoRepository: ServisPhotoRepository,
    localSource: ServisLocalRepository,
    offlinePayload: OfflineHidrantPayload?,
    flowMeasurement: FlowMeasurementMethod?,
    onMeasureFlow: (FlowMeasurementMethod) -> Unit,
    onStartKontrola: AddPhotoAction?,
    onChecklistDone: DeletePhotoAction?,
    onReviewDone: RegenerateCardAction?,
    actions: InspectionActions,
    onObservationRuntime: ScreenAction?,
    onObservationDefect: ScreenAction?,
) = HydrantInspectionScreen.renderInspection(
    card, startResponse, validation, localIsprava, items, photoRepository, localSource, offlinePayload, flowMeasurement,
    onMeasureFlow, onStartKontrola, onChecklistDone, onReviewDone, actions.state, onObservationRuntime, onObservationDefect,
)
