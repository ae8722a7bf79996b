package servis.ui

import alnovik.HidrantMeasurementPreview
import alnovik.PressureFlowResult
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.inspection4.LabelValueRow
import app.inspection4.hydrantTypeOf
import app.measurement.FlowMeasurementMethod
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.offline.OfflineHidrantPayload

/** The measured values of a hydrant row, what they had to reach, and whether they did. */
@Composable
fun ServisCardContent(
    preview: HidrantMeasurementPreview,
    staticPressure: String,
    dynamicPressure: String,
    flow: String,
    result: PressureFlowResult,
    row: IspravaPrikazRow,
    card: ServisMobileCardDto?,
    payload: OfflineHidrantPayload?,
    method: FlowMeasurementMethod,
) {
    fun withUnit(value: String, unit: String) = if (value.isBlank()) "-" else "$value $unit"
    Text("Unete merne vrednosti", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
    LabelValueRow("Način određivanja protoka", method.title)
    LabelValueRow("Statički pritisak", withUnit(staticPressure, "bar"))
    LabelValueRow("Dinamički pritisak", withUnit(dynamicPressure, "bar"))
    LabelValueRow("Protok", withUnit(flow, "l/s"))
    // A nozzle read from the saved note wins; otherwise the one of the row's type.
    LabelValueRow("Prečnik usnika", "Ø" + (preview.nozzleMm ?: hydrantTypeOf(row.tip).nominalDiameter) + " mm")
    LabelValueRow("Zahtevani min. pritisak", "2,5 bar")
    LabelValueRow("Zahtevani min. protok", (if (hydrantTypeOf(card?.tip ?: row.tip).outdoor) "5" else "2.5") + " l/s")
    LabelValueRow("Istovremeni rad hidranata", if (payload?.istovremeniRadHidranata == true) "DA" else "NE")
    LabelValueRow("Pritisak zadovoljava", if (result.pressureOk) "DA" else "NE")
    LabelValueRow("Protok zadovoljava", if (result.flowOk) "DA" else "NE")
}
