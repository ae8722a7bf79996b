/*
 * Hands the whole hydrant inspection state to InspectionScreen and runs the result in the caller's
 * column. The card, measurement state, flow method, pressure check, equipment and conclusion
 * values, and the repositories pass through unchanged. The four nullable actions must not be null.
 */
package app.inspection4

import actions.DeletePhotoAction
import actions.RegenerateCardAction
import actions.ScreenAction
import alnovik.PressureFlowResult
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.hydrant.measure.InspectionScreen
import app.hydrant.measure.MeasurementCard
import app.measurement.FlowMeasurementMethod
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.StartKontrolisanjeResponse
import com.veltavio.zopservis.data.ValidationResponse
import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.photo.ServisPhotoRepository
import j1.asFunction
import kotlinx.coroutines.CoroutineScope

/** The body of the hydrant inspection: the compiled-form screen with its header, step tabs and steps. */
@Composable
fun ColumnScope.HydrantInspectionContent(
    card: ServisMobileCardDto,
    hydrantSatisfies: Boolean,
    state: MeasurementCard,
    startResponse: StartKontrolisanjeResponse?,
    photoRepo: ServisPhotoRepository,
    session: ServisIspravaLocalEntity?,
    ispravaRows: List<Any>,
    flowMethod: FlowMeasurementMethod?,
    onFlowMethodSelected: (FlowMeasurementMethod) -> Unit,
    typeKnown: Boolean,
    calculatedFlowInput: String,
    calculatedFlow: Double?,
    nominalDiameter: Int,
    pressureCheck: PressureFlowResult,
    pressureSatisfies: Boolean,
    measurementsValid: Boolean,
    flowInput: String,
    reachM: Double,
    hydrantTypeCode: String,
    equipmentSatisfies: Boolean,
    conclusion: String,
    validation: ValidationResponse?,
    validationCurrent: Boolean,
    primaryAction: ScreenAction?,
    secondaryAction: ScreenAction?,
    scope: CoroutineScope,
    localRepo: ServisLocalRepository,
    deletePhoto: DeletePhotoAction?,
    conclusionWithNote: String,
    equipmentSummary: String,
    regenerateCard: RegenerateCardAction?,
) {
    // The same MeasurementCard fills two argument positions. requireNotNull throws
    // IllegalArgumentException if primaryAction, secondaryAction, deletePhoto or regenerateCard is
    // null, so callers must supply all four despite the nullable types. The returned object is
    // cast to a ColumnScope lambda and invoked with this receiver.
    InspectionScreen(
        card, hydrantSatisfies, state, startResponse, photoRepo, state, session, ispravaRows, flowMethod,
        onFlowMethodSelected, typeKnown, calculatedFlowInput, calculatedFlow, nominalDiameter, pressureCheck,
        pressureSatisfies, measurementsValid, flowInput, reachM, hydrantTypeCode, equipmentSatisfies, conclusion,
        validation, validationCurrent, requireNotNull(primaryAction), requireNotNull(secondaryAction), scope, localRepo,
        requireNotNull(deletePhoto), conclusionWithNote, equipmentSummary, requireNotNull(regenerateCard),
    ).asFunction<@Composable ColumnScope.() -> Unit>()(this)
}
