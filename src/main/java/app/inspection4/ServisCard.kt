package app.inspection4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.inspection3.InspectionGpsKind
import app.inspection3.InspectionGpsUiStatus
import com.veltavio.zopservis.data.ServisMobileCardDto
import java.util.Locale

/**
 * The device card: which device was scanned, linked or chosen (its identity), the proof of the
 * field identification (QR and GPS), its photos, and the start of the work on it.
 */
@Composable
fun ServisCard(
    selectedCard: ServisMobileCardDto?,
    gpsStatus: InspectionGpsUiStatus,
    onStart: () -> Unit,
    onBack: () -> Unit,
    photos: @Composable (ServisMobileCardDto) -> Unit,
) {
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        if (selectedCard == null) {
            WarningBanner("Oprema nije izabrana. Skeniraj QR ili izaberi opremu ručno.", "warn")
        } else {
            val hydrant = selectedCard.entityType == "HIDRANT_MESTO"
            TitledCard(MobileCardView.buildTitle(selectedCard), if (hydrant) "Hidrantsko mesto" else "PP aparat", null)
            ContentBox {
                Column(Modifier.padding(16.dp)) { MobileCardView.RenderCard(selectedCard) }
            }
            ContentBox {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text("QR i GPS dokaz", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
                    LabelWithDescription("QR", if (selectedCard.qrPayload.isNullOrBlank()) "Nije evidentiran" else "Evidentiran")
                    // The lookup of this scan first; without one, the position stored on the card.
                    val stored = selectedCard.gpsLatitude?.let { lat ->
                        String.format(Locale.US, "%.5f, %.5f", lat, selectedCard.gpsLongitude ?: 0.0) +
                            (selectedCard.gpsAccuracyM?.let { " ±${it.toInt()} m" } ?: "")
                    }
                    LabelWithDescription("GPS", gpsStatus.message.takeIf { gpsStatus.kind != InspectionGpsKind.IDLE } ?: stored)
                }
            }
            photos(selectedCard)
            ActionButton("Nastavi pregled", onStart)
        }
        OutlinedActionButton("Nazad", onBack)
    }
}
