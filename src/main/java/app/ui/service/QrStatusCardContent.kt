/*
 * Renders the QR and GPS evidence section inside a column: a heading, a row of two tinted status
 * labels, a GPS coordinate line, and a fixed explanatory note. The QR label and its colour pair
 * depend only on qrRecorded. The GPS label, its colour pair and the coordinate value depend on
 * gpsEnabled, and read accuracy and position from the optional card.
 */
package app.ui.service

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.inspection4.ComposeWidgets
import app.ui.FontSize
import app.ui.okPrimary
import app.ui.okSecondary
import app.ui.badPrimary
import app.ui.badSecondary
import app.ui.accentPrimary
import app.ui.accentSecondary
import app.ui.mutedPrimary
import app.ui.mutedSecondary
import g1.h
import g1.l
import com.veltavio.zopservis.data.ServisMobileCardDto

@Composable
fun ColumnScope.QrStatusCardContent(
    gpsEnabled: Boolean,
    card: ServisMobileCardDto?,
    qrRecorded: Boolean
) {
    val pT = MaterialTheme.typography.h
    Text("QR i GPS dokaz", fontWeight = d3.l_2.Q, style = pT)

    Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = v1.b_2.O) {
        val qrLabel = if (qrRecorded) "QR evidentiran" else "QR nije evidentiran"
        // Each state picks a matched primary and secondary token, and these are passed together to
        // TintedText.
        val qrColor = if (qrRecorded) FontSize.okPrimary else FontSize.badPrimary
        val qrSize = if (qrRecorded) FontSize.okSecondary else FontSize.badSecondary
        ComposeWidgets.TintedText(qrLabel, qrColor, qrSize, null)

        // With GPS enabled but a null card or a null accuracy, the label falls back to "GPS ±?m".
        val gpsLabel = if (gpsEnabled) "GPS ±${card?.gpsAccuracyM ?: "?"}m" else "GPS nije upisan"
        val gpsColor = if (gpsEnabled) FontSize.accentPrimary else FontSize.mutedPrimary
        val gpsSize = if (gpsEnabled) FontSize.accentSecondary else FontSize.mutedSecondary
        ComposeWidgets.TintedText(gpsLabel, gpsColor, gpsSize, null)
    }

    // Safe calls on a null card interpolate as the text "null", so an enabled GPS without a card
    // shows "null, null". When GPS is disabled the value itself is null.
    val gpsValue = if (gpsEnabled) "${card?.gpsLatitude}, ${card?.gpsLongitude}" else null
    ComposeWidgets.LabelWithDescription("GPS", gpsValue, null)

    val muted = MaterialTheme.typography.l
    Text(
        "Skeniranje QR koda ostaje dokaz rada: vreme, korisnik, uređaj i lokacija čuvaju se i potvrđuju automatski.",
        color = FontSize.secondaryText,
        style = muted
    )
}
