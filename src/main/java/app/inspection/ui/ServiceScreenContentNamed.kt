package app.inspection.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import alnovik.PpaFieldInspectionBlock
import app.servis.workflow.ReviewStepLambda
import com.veltavio.zopservis.data.ServisMobileCardDto
import java.time.format.DateTimeFormatter

/** The mandatory-HVP / withdrawal card (app.servis.ui2.ServiceScreenContent) under the argument names its host passes. */
@Composable
internal fun ColumnScope.ServiceScreenContent(
    dto: ServisMobileCardDto?,
    vanUpotrebe: Boolean,
    evidencijaId: String?,
    branch: () -> Unit,
    reviewer: ReviewStepLambda,
    onBack: () -> Unit,
    block: PpaFieldInspectionBlock?,
    formatter: DateTimeFormatter,
    cekaServer: Boolean,
) = app.servis.ui2.ServiceScreenContent(dto, vanUpotrebe, evidencijaId, branch, reviewer, onBack, block, formatter, cekaServer)(this, currentComposer, 0)
