package app.inspection.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.inspection.ConfirmationTextContent
import app.inspection4.MobileCardView
import app.servis.ui.ServisDialogAction
import com.veltavio.zopservis.data.ServisMobileCardDto

// The parts of the dialog that confirms linking the scanned QR to the chosen card.

@Composable
fun ServisCardDialogContent(action: ServisDialogAction) {
    TextButton(onClick = action) { Text("Poveži QR") }
}

@Composable
fun ServisCardDialogDismiss(onDismiss: () -> Unit) {
    TextButton(onClick = onDismiss) { Text("Odustani") }
}

/** The title: "Potvrdi povezivanje QR koda". */
@Composable
fun EmptyDialogContent() {
    ConfirmationTextContent(4)(currentComposer, 0)
}

/** Which device the QR is about to be linked to. */
@Composable
fun InspectionHintContent(dto: ServisMobileCardDto) {
    MobileCardView.RenderCard(dto)
}
