package app.ppa.service

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.servis.ui.ZopServiceContent
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.db.ServisPpaWorkOrderLocalEntity
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.service.PpaServicePartSelection
import com.veltavio.zopservis.data.service.PpaServiceSteps
import com.veltavio.zopservis.data.service.PpaServiceUpdateRequest
import kotlinx.coroutines.CoroutineScope

// The work-order screen's parts under the names ServiceScreen calls them by; each is drawn by its
// compiled twin in this package or in ZopServiceContent.

/** A serviced device waiting to go back to its user (ZopServiceContent kind 8). */
@Composable
fun ColumnScope.CompletedWorkOrderContent(dto: ServisMobileCardDto, onBack: () -> Unit) {
    ZopServiceContent(onBack, 8, dto).invoke(this, currentComposer, 0)
}

/** The order's first step: date, worker, number, procedure and the fault (ZopServiceContent kind 9). */
@Composable
fun ColumnScope.SummaryContent(request: PpaServiceUpdateRequest, onUpdate: (PpaServiceUpdateRequest) -> Unit) {
    ZopServiceContent(request, 9, onUpdate).invoke(this, currentComposer, 0)
}

/** The control procedure V to X ([ServiceStepsContent]). */
@Composable
fun ColumnScope.ServiceChecklistContent(
    generalIssuesOk: Boolean, steps: PpaServiceSteps, isCO2: Boolean, isConstantPressure: Boolean, isBottleGas: Boolean,
    pressureIssuesOk: Boolean, massUnit: MutableState<String>, definedGasMass: Double?, actualGasMass: Double?,
    gasMassOk: Boolean?, onUpdate: (PpaServiceUpdateRequest) -> Unit, request: PpaServiceUpdateRequest,
) {
    ServiceStepsContent(
        generalIssuesOk, steps, isCO2, isConstantPressure, isBottleGas, pressureIssuesOk, massUnit, definedGasMass,
        actualGasMass, gasMassOk, onUpdate, request,
    ).invoke(this, currentComposer, 0)
}

/** The cylinder's data and the final check ([DeviceInfoContent]). */
@Composable
fun ColumnScope.CylinderDataContent(
    extinguisherCode: String?, dto: ServisMobileCardDto, isConstantPressure: Boolean, isCO2: Boolean,
    steps: PpaServiceSteps, onUpdate: (PpaServiceUpdateRequest) -> Unit, request: PpaServiceUpdateRequest,
) {
    DeviceInfoContent(extinguisherCode ?: "", dto, isConstantPressure, isCO2, steps, onUpdate, request).invoke(this, currentComposer, 0)
}

/** The order being worked on, step by step ([WorkOrderScreen]); the part search keeps its text, quantity and results. */
@Composable
fun ColumnScope.ServiceWizardContent(
    workOrder: ServisPpaWorkOrderLocalEntity, card: ServisMobileCardDto, isHvpControl: Boolean, steps: List<String>,
    request: PpaServiceUpdateRequest, onScanPart: () -> Unit, onBack: () -> Unit, currentStep: MutableState<String>,
    onMessage: (String) -> Unit, scope: CoroutineScope, repo: ServisRepository, workOrderId: String?,
    localRepo: ServisLocalRepository, workOrderState: MutableState<ServisPpaWorkOrderLocalEntity?>,
    requestState: MutableState<PpaServiceUpdateRequest?>, partQuery: MutableState<String>,
    partQuantity: MutableState<String>, partResults: MutableState<List<Any>>,
) {
    @Suppress("UNCHECKED_CAST")
    WorkOrderScreen(
        workOrder, card, isHvpControl, steps, request, onScanPart, onBack, currentStep, { message -> if (message != null) onMessage(message) },
        scope, repo, workOrderId ?: workOrder.localId, localRepo, workOrderState, requestState, partQuery, partQuantity,
        partResults as MutableState<List<String>>,
    )
}

/** Saves the order ([SaveWorkOrderTask]). */
suspend fun submitRequest(
    remote: ServisRepository, workOrderId: String?, request: PpaServiceUpdateRequest, repository: ServisLocalRepository,
    onMessage: (String) -> Unit, successMessage: String?, complete: Boolean, onFinish: () -> Unit,
    workOrderState: MutableState<ServisPpaWorkOrderLocalEntity?>, requestState: MutableState<PpaServiceUpdateRequest?>,
) {
    val id = workOrderId ?: workOrderState.value?.localId ?: return
    kotlinx.coroutines.coroutineScope {
        SaveWorkOrderTask(remote, id, request, repository, { message -> if (message != null) onMessage(message) }, successMessage, complete, onFinish, workOrderState, requestState)
            .invoke(this)
    }
}

/** A part as the summary lists it ([PartLabelMapper]). */
fun partSummaryLabel(part: PpaServicePartSelection): String = PartLabelMapper(part)
