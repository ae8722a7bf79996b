/*
 * Derives display flags for a service card from the DTO's detail map and the field inspection
 * block. It then passes them, with a fixed date format, into ServiceScreenContent inside a
 * SectionCard.
 */
package app.inspection.ui

import com.veltavio.zopservis.data.ServisMobileCardDto
import androidx.compose.runtime.Composable
import java.time.format.DateTimeFormatter
import alnovik.PpaFieldInspectionBlock
import alnovik.InspectionStatus
import app.servis.workflow.ReviewStepLambda
import app.inspection4.SectionCard

@Composable
internal fun renderCard(
    dto: ServisMobileCardDto?,
    block: PpaFieldInspectionBlock?,
    onBack: () -> Unit,
    branch: () -> Unit,
    reviewer: ReviewStepLambda,
) {
    val vanUpotrebe = block?.type == InspectionStatus.VAN_UPOTREBE
    // Detail values are turned into text with toString. A blank id becomes null, and so does a
    // missing DTO, map or entry.
    val evidencijaId = dto?.detalji?.get("servisiranjeEvidencijaId")?.toString()?.takeIf { it.isNotBlank() }
    val hvpOtpremanjeStatus = dto?.detalji?.get("hvpOtpremanjeStatus")?.toString()
    val cekaServer = hvpOtpremanjeStatus == "CEKA_POTVRDU_SERVERA"
    // The pattern is day.month.year, with a trailing dot after the year.
    val formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy.")
    SectionCard {
        ServiceScreenContent(
            dto = dto,
            vanUpotrebe = vanUpotrebe,
            evidencijaId = evidencijaId,
            branch = branch,
            reviewer = reviewer,
            onBack = onBack,
            block = block,
            formatter = formatter,
            cekaServer = cekaServer,
        )
    }
}
