/*
 * Builds the hydrant inspection screen as a fixed vertical sequence of cards inside the caller's
 * Column. The caller passes the inspection row, the optional offline hydrant payload, the local
 * service record and labels and measurements it has already derived. This function only picks
 * fallback text and decides which optional cards appear. Remark text is parsed once, and the
 * result is shared by the equipment and checklist cards. The back button always comes last.
 */
package app.hydrant.ui

import app.inspection4.ActionButton
import app.inspection4.ContentModifier
import app.inspection4.RemarkParser
import app.inspection4.TitledCard
import app.inspection4.hydrantTypeUniversal
import servis.ui.ServisCardContent
import app.servis.ui.ZopServiceContent
import app.servis.ui2.VerdictLabel
import app.device.edit.MissingDetailCard
import app.device.edit.ResultStatusCard
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity
import com.veltavio.zopservis.data.offline.OfflineHidrantPayload
import alnovik.HydrantMeasurementPreview
import alnovik.PressureFlowResult
import hvpmeasurement.FlowMeasurementMethod
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedButton
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable

@Composable
internal fun ColumnScope.InspectionScreenContent(
    row: IspravaPrikazRow,
    detail: OfflineHidrantPayload?,
    localService: ServisIspravaLocalEntity?,
    sync: Boolean,
    actionLambda: () -> Unit,
    onBack: () -> Unit,
    isOk: Boolean,
    isVerified: Boolean,
    hasPhotos: Boolean,
    reviewStatus: String,
    resultLabel: String,
    resultNote: String,
    measurementPreview: HydrantMeasurementPreview,
    servisTitle: String,
    servisSubtitle: String,
    servisNote: String,
    pressureFlow: PressureFlowResult,
    servisCard: ServisMobileCardDto?,
    flowMethod: FlowMeasurementMethod,
) {
    // Only a null oznaka triggers the fallback, so redniBroj 7 gives "Hidrant 7" while an empty
    // oznaka stays empty.
    val title = row.oznaka ?: "Hidrant ${row.redniBroj}"
    // Prefers the normalized type from hydrantTypeUniversal, then the raw tip, then a placeholder
    // when tip is null.
    val type = row.tip.hydrantTypeUniversal() ?: row.tip ?: "tip nije unet"

    val subtitle = "$title • $type"
    // Empty or whitespace-only status text is replaced by the placeholder.
    val body = reviewStatus.ifBlank { "status pregleda iz isprave" }

    TitledCard(
        title = subtitle,
        body = body,
        badge = "H",
        tag = { VerdictLabel(isOk, isVerified) }
    )

    ContentModifier {
        ResultStatusCard(isVerified, isOk, hasPhotos, row, resultLabel, localService, resultNote, detail)
    }

    ContentModifier {
        ZopServiceContent(row, localService)
    }

    // This card appears only when no offline payload exists for this hydrant.
    if (detail == null) {
        ContentModifier {
            MissingDetailCard(row)
        }
    }

    ContentModifier {
        ServisCardContent(
            measurementPreview,
            servisTitle,
            servisSubtitle,
            servisNote,
            pressureFlow,
            row,
            servisCard,
            detail,
            flowMethod
        )
    }

    // Uses the payload's remark when both the payload and its napomena are non-null, otherwise the
    // row's remark; the key lookups below read the same source.
    val remarks = RemarkParser.parse(detail?.napomena ?: row.napomena)

    // Equipment card is shown only when the remark carries equipment data
    if (remarks.isNotEmpty() ||
        RemarkParser.value(detail?.napomena ?: row.napomena, "OPREMA_ORMAN") != null ||
        RemarkParser.value(detail?.napomena ?: row.napomena, "OPREMA_OZNAKA") != null
    ) {
        ContentModifier {
            EquipmentCard(remarks, detail, row)
        }
    }

    ContentModifier {
        // Always shown, and it receives the same parsed remarks as the equipment card.
        ChecklistCard(isVerified, detail, row, flowMethod, remarks)
    }

    // The edit action is offered only when sync is true.
    if (sync) {
        ActionButton("Izmeni pregled", actionLambda)
    }

    OutlinedButton(
        onClick = onBack,
        modifier = Modifier.fillMaxWidth(),
        content = BackButtonContent.BACK_BUTTON_CORRECTION
    )
}
