/*
 * Shows a dialog for one card: the confirm button comes from the given action, while the dismiss
 * button and taps outside both call onDismiss; the text shows the card's inspection hint.
 */
package app.inspection.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import app.servis.ui.ServisDialogAction
import com.veltavio.zopservis.data.ServisMobileCardDto

@Composable
fun ServisCardDialog(dto: ServisMobileCardDto, action: ServisDialogAction, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { ServisCardDialogContent(action) },
        dismissButton = { ServisCardDialogDismiss(onDismiss) },
        title = { EmptyDialogContent() },
        text = { InspectionHintContent(dto) })
}
