/*
 * Shows what the isprava holds for the selected hydrant row. It reads the row, the hydrant payload
 * and the local isprava from ServisState. If no row is selected, it shows only a warning and a way
 * back. Pressure and flow values come from the payload and fall back to values decoded from the
 * napomena. These values and the flow method feed both checkHydrantPressure and
 * InspectionScreenContent. Going back calls controller.navigateBack, and the edit action launches
 * controller.openLocalDetail(0) in the given scope.
 */
package app.inspection4

import androidx.compose.runtime.Composable
import app.hydrant.ui.InspectionScreenContent
import app.measurement.FlowMeasurementMethod
import app.servis.workflow.IspravaWorkflow
import app.servis.workflow.ServisState
import com.veltavio.zopservis.data.ServisMobileCardDto
import inspection.PressureFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The "hidrant_status" route: what the isprava records for the selected hydrant row, its saved
 * measurements and equipment, and "Izmeni pregled" while the isprava is open and the profile may
 * inspect hydrants.
 */
@Composable
internal fun HidrantStatusScreen(state: ServisState, controller: IspravaWorkflow, scope: CoroutineScope, hydrantAccess: Boolean) {
    val row = state.selectedRow
    // Without a selected row nothing else can be read, so the screen stops after the warning and
    // the back button.
    if (row == null) {
        InspectionLayout {
            WarningBanner("Stavka isprave nije izabrana.", "warn")
            ActionButton("Nazad na ispravu") { controller.navigateBack() }
        }
        return
    }
    val detail = state.hidrantPayload.value
    val isprava = state.localIsprava
    // If no card is selected, a minimal DTO is built from the row's entity type, id, oznaka and
    // tip, so the pressure check and the content still get a card.
    val card = state.selectedCard ?: ServisMobileCardDto(entityType = row.entityType, id = row.entityId, oznaka = row.oznaka, tip = row.tip)
    // The portable flow meter is used when there is no payload or when fromValue returns null for
    // its stored method.
    val method = FlowMeasurementMethod.fromValue(detail?.metodOdredjivanjaProtoka) ?: FlowMeasurementMethod.PORTABLE_FLOW_METER
    // The payload's napomena is decoded first; the row's own napomena is used only when the
    // payload or its napomena is null.
    val preview = ProtokolCodec.decodeNapomena(detail?.napomena ?: row.napomena)
    // The formatted payload value wins. If the formatter returns a blank string, the value decoded
    // from the napomena is used, or an empty string if that is null. The same rule applies to
    // dynamic pressure and flow.
    val staticPressure = PressureFormatter.format(detail?.statickiPritisakBar).ifBlank { preview.stat.orEmpty() }
    val dynamicPressure = PressureFormatter.format(detail?.dinamickiPritisakBar).ifBlank { preview.dyn.orEmpty() }
    val flow = PressureFormatter.format(detail?.protokLS).ifBlank { preview.protok.orEmpty() }
    // Null when there is no payload. Otherwise it is taken from zadovoljava. For example, a
    // payload with zadovoljava true while the row says NEISPRAVNO makes hasPhotos true, because
    // both results exist and differ.
    val detailResult = detail?.let { if (it.zadovoljava) "ISPRAVNO" else "NEISPRAVNO" }
    InspectionLayout {
        // Editing is offered only when hydrant access is granted, a local isprava exists and
        // IspravaWorkflow reports it open.
        InspectionScreenContent(
            row = row,
            detail = detail,
            localService = isprava,
            sync = hydrantAccess && isprava != null && IspravaWorkflow.isIspravaOpen(isprava),
            actionLambda = { scope.launch { controller.openLocalDetail(0) } },
            onBack = { controller.navigateBack() },
            isOk = row.rezultat == "ISPRAVNO",
            isVerified = row.rezultat == "NEISPRAVNO",
            hasPhotos = detailResult != null && row.rezultat != null && detailResult != row.rezultat,
            reviewStatus = when (row.statusObrade) {
                "URADJENO" -> "Urađeno"
                "U_TOKU" -> "U toku"
                "NIJE_RADJENO" -> "Nije započeto"
                else -> row.statusObrade
            },
            resultLabel = detailResult.orEmpty(),
            resultNote = row.rezultat.orEmpty(),
            measurementPreview = preview,
            servisTitle = staticPressure,
            servisSubtitle = dynamicPressure,
            servisNote = flow,
            pressureFlow = checkHydrantPressure(card, staticPressure, dynamicPressure, flow, method),
            servisCard = card,
            flowMethod = method,
        )
    }
}
