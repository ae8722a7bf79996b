package app.inspection4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import alnovik.AlnoVikService
import alnovik.InspectionStatus
import app.servis.ui.ServisActionLambda
import app.servis.workflow.IspravaWorkflow
import app.servis.workflow.ServisState
import app.servis.workflow.StartWorkOrderAction
import app.ui.service.ServiceScreenContent
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ServisRepository
import kotlinx.coroutines.CoroutineScope
import java.time.LocalDate

/**
 * The device card (route card): the first commit's card body [ServiceScreenContent] with what its
 * parameters name, worked out from the selected card, and the card's photos.
 */
@Composable
fun ServisCard(
    state: ServisState,
    scope: CoroutineScope,
    repo: ServisRepository,
    controller: IspravaWorkflow,
    onBack: () -> Unit,
    photos: @Composable (ServisMobileCardDto) -> Unit,
) {
    val card = state.selectedCard
    val hydrant = card?.entityType == "HIDRANT_MESTO"
    val mandatoryHvp = AlnoVikService.buildFieldInspectionBlock(card)?.type == InspectionStatus.HVP_REQUIRED
    // The next HVP date (stored, else from the last evidence, as the block finds it) within 7 days is the near deadline.
    val today = LocalDate.now()
    val productionYear = AlnoVikService.productionYear(card)
    val lastHvp = if (productionYear != null) AlnoVikService.findEvidenceForYear(card, today.year)
        else AlnoVikService.findLastHvpEvidence(card) ?: AlnoVikService.findManufactureEvidence(card)
    val nextHvp = card?.let { AlnoVikService.nextHvpEvidence(it, lastHvp, productionYear, today.year) }?.exactDate
    val hvpSoon = nextHvp != null && !nextHvp.isAfter(today.plusDays(7))
    val workshopStatus = card?.detalji?.get("servisiranjeStatus")?.toString()?.trim()?.uppercase()
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        ServiceScreenContent(
            title = card?.let { MobileCardView.buildTitle(it) } ?: "Kartica opreme",
            subtitle = if (hydrant) "Hidrantsko mesto" else "PP aparat",
            critical = hydrant,
            // The deadline that is late on the card is its mandatory HVP; one due within 7 days warns.
            status = if (mandatoryHvp) "HITNO" else if (hvpSoon) "UPOZORENJE" else "",
            overdueCount = if (mandatoryHvp) 1 else 0,
            hasActiveOrder = workshopStatus in setOf("OTPREMLJEN_U_SERVIS", "U_SERVISU"),
            activeOrderId = card?.detalji?.get("servisiranjeEvidencijaId")?.toString(),
            mandatoryHvp = mandatoryHvp,
            startServiceAction = StartWorkOrderAction(state, scope, repo, "Serviser", false),
            hvpAction = StartWorkOrderAction(state, scope, repo, "Serviser", true),
            continueAction = ServisActionLambda(state, scope, controller, 6),
            backAction = onBack,
            showWarning = !card?.qrPayload.isNullOrBlank(),
            card = card,
            gpsEnabled = card?.gpsLatitude != null,
            modelRepository = card?.detalji?.get("razlogDopremanjaUServis")?.toString(),
        )
        card?.let { photos(it) }
    }
}
