package app.ppa.service

import androidx.compose.runtime.Composer
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.service.PpaServiceUpdateRequest
import androidx.compose.foundation.layout.fillMaxWidth
import j1.emit
import androidx.compose.runtime.MutableState
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.local.db.ServisPpaWorkOrderLocalEntity
import kotlinx.coroutines.CoroutineScope

/** The compiled-form calls of ServiceScreenKt.kt's screens (the restart lambdas pass the composer). */
object ServiceScreenKt {
    @JvmStatic fun ServiceScreen(
        workOrderId: String?, scannedPartCode: String?, repo: ServisRepository, localRepo: ServisLocalRepository,
        onPartScanConsumed: () -> Unit, onScanPart: () -> Unit, onBack: () -> Unit, onMessage: (String) -> Unit,
        composer: Composer, changed: Int,
    ) = composer.emit { app.ppa.service.ServiceScreen(workOrderId, scannedPartCode, repo, localRepo, onPartScanConsumed, onScanPart, onBack, onMessage) }

    @JvmStatic fun HvpStepsSection(request: PpaServiceUpdateRequest, onValueChange: (PpaServiceUpdateRequest) -> Unit, composer: Composer, changed: Int) =
        composer.emit { app.ppa.service.HvpStepsSection(request, onValueChange) }

    @JvmStatic fun SummarySection(request: PpaServiceUpdateRequest, onFinish: (PpaServiceUpdateRequest) -> Unit, composer: Composer, changed: Int) =
        composer.emit { app.ppa.service.SummarySection(request, onFinish) }
    /** The workshop screen's text field: (label, value, onValueChange, composer, changed). */
    @JvmStatic fun TextInputField(label: String, value: String?, onValueChange: (String) -> Unit, composer: Composer, changed: Int) {
        composer.emit {
            androidx.compose.material3.OutlinedTextField(value = value ?: "", onValueChange = onValueChange, modifier = androidx.compose.ui.Modifier.fillMaxWidth(), label = { androidx.compose.material3.Text(label) })
        }
    }

    /** The HVP checklist's rows: a check box, a number in bar, the hold time in seconds. */
    @JvmStatic fun checkRow(label: String, value: Boolean?, onValueChange: (Boolean) -> Unit, composer: Composer, changed: Int) =
        composer.emit { CheckboxField(label, value, onValueChange) }

    @JvmStatic fun numberRow(label: String, value: Double?, onValueChange: (Double?) -> Unit, composer: Composer, changed: Int) =
        composer.emit { NumericField(label, value, onValueChange) }

    @JvmStatic fun holdSecondsRow(seconds: Int?, onValueChange: (Int?) -> Unit, composer: Composer, changed: Int) =
        composer.emit { HoldTimeField(seconds, onValueChange) }

    @JvmField val numberPattern: Regex = NumberPattern

    /** A chosen spare part ([addOrIncrementPart]) with its quantity. */
    @JvmStatic fun updateRequest(request: PpaServiceUpdateRequest, partId: String, code: String, quantity: Double, unit: String?) =
        addOrIncrementPart(request, partId, code, quantity, unit.orEmpty())

    /**
     * [completeRequest] in its compiled call form: after the nine leading arguments come the status,
     * the success message and the step to go on to, then the default mask (bit 9 status "U_SERVISU",
     * bit 10 not completing, bit 11 no message, bit 12 nothing to go on to).
     */
    @JvmStatic fun completeRequest(
        request: PpaServiceUpdateRequest, dto: ServisMobileCardDto?, onMessage: (String) -> Unit, scope: CoroutineScope,
        remote: ServisRepository, workOrderId: String, repository: ServisLocalRepository,
        workOrderState: MutableState<ServisPpaWorkOrderLocalEntity?>, requestState: MutableState<PpaServiceUpdateRequest?>,
        status: String?, successMessage: String?, onFinish: (() -> Any?)?, mask: Int,
    ) {
        app.ppa.service.completeRequest(
            request, dto ?: return, onMessage, scope, remote, workOrderId, repository, workOrderState, requestState,
            if (mask and 512 != 0) "U_SERVISU" else status ?: "U_SERVISU", mask and 1024 == 0,
            successMessage.takeIf { mask and 2048 == 0 }, { if (mask and 4096 == 0) onFinish?.invoke() },
        )
    }
    /**
     * [StepsContent] in its compiled call form ([ServiceSubmitLambda] case 0): the part search texts
     * and results, their callbacks, then save, complete as serviced and write off (the workshop order's last step
     * calls it so); its restart lambda is [ServiceSubmitLambda].
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun StepsContent(
        request: PpaServiceUpdateRequest, query: String, quantity: String, results: List<*>, onQueryChange: (String) -> Unit,
        onQuantityChange: (String) -> Unit, onAdd: Any, onUpdate: Any, onScanPart: () -> Unit, onChange: Any,
        onSave: () -> Unit, onComplete: () -> Unit, onScrap: () -> Unit, composer: Composer, changed: Int, default: Int,
    ) {
        val restart = composer.startRestartGroup(-1520133404)
        restart.emit {
            app.ppa.service.StepsContent(
                request, query, quantity, results as List<Any>, onQueryChange, onQuantityChange,
                onAdd as (PpaServiceUpdateRequest, String, List<String>) -> Unit, onUpdate as (PpaServiceUpdateRequest) -> Unit,
                onScanPart, onChange as (PpaServiceUpdateRequest) -> Unit, onSave, onComplete, onScrap,
            )
        }
        restart.endRestartGroup()?.updateScope(
            ServiceSubmitLambda(
                request, query, quantity, results, onQueryChange, onQuantityChange, onAdd as (Any?, Composer, Int) -> Unit, onUpdate as (String) -> Unit,
                onScanPart, onChange as (String) -> Unit, onSave as ServiceStartAction, onComplete as ServiceStartAction, onScrap as ServiceStartAction,
                changed, default,
            ),
        )
    }
}


