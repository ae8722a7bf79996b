/*
 * A ColumnScope extension with named parameters that reorders its arguments into the positional
 * ServisCardContent form. It then calls the returned composable with this scope, the current
 * composer and a changed mask of 0.
 */
package servis.ui

import alnovik.HidrantMeasurementPreview
import alnovik.PressureFlowResult
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.measurement.FlowMeasurementMethod
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.offline.OfflineHidrantPayload

/** The measured values of a hydrant row, what they had to reach, and whether they did: [ServisCardContent] mode 2. */
@Composable
fun ColumnScope.ServisCardContent(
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
    // The positional form takes method first and preview fifth. The card must not be null, because
    // the cast to the non-null type throws on null.
    ServisCardContent(method, staticPressure, dynamicPressure, flow, preview, row, card as ServisMobileCardDto, payload, result)
        .invoke(this, currentComposer, 0)
}
