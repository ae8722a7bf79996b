package app.ppa.service

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.veltavio.zopservis.data.service.PpaServiceUpdateRequest

/**
 * The parts built in (each can be taken off the order) and the completion card
 * ([CompletionCardContent]): save, complete as serviced, or write the device off.
 */
@Composable
fun ColumnScope.PartsListContent(
    request: PpaServiceUpdateRequest,
    onSave: () -> Unit,
    onComplete: () -> Unit,
    onScrap: () -> Unit,
    onUpdate: (PpaServiceUpdateRequest) -> Unit,
) {
    for (part in request.rezervniDelovi) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(partSummaryLabel(part), Modifier.weight(1f))
            TextButton(onClick = { onUpdate(request.copy(rezervniDelovi = request.rezervniDelovi - part)) }) { Text("Ukloni") }
        }
    }
    CompletionCardContent(request, onSave, onComplete, onScrap, onUpdate).invoke(this, currentComposer, 0)
}
