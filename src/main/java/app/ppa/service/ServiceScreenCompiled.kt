package app.ppa.service

import androidx.compose.runtime.Composer
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.service.PpaServiceUpdateRequest
import androidx.compose.foundation.layout.fillMaxWidth
import j1.emit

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
}
