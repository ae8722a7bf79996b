package app.inspection4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.FontSize
import inspection.ApparatusCard

/** The title of the equipment check: the hydrant's type and how many pieces it needs. */
@Composable
fun EquipmentHeader(locationType: String, card: ApparatusCard) {
    Column(Modifier.padding(14.dp)) {
        Text("Oprema hidranta", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        Text(
            (HydrantTypeLabel.of(locationType) ?: "Tip nije prepoznat") + " · stavki opreme: " + card.checkItems().size,
            color = FontSize.secondaryText,
            style = MaterialTheme.typography.bodySmall,
        )
        Text("Uključi svaku stavku koja postoji i ispravna je.", style = MaterialTheme.typography.bodySmall)
    }
}
