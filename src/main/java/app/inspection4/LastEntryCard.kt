package app.inspection4

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.forms.ManualEquipmentUiState
import theme.SecondaryText

/**
 * The previous manual entry, offered as the start of the next one: its model, technical and
 * location data are taken over, the identity of the single aparat is not.
 */
@Composable
fun ColumnScope.LastEntryCard(lastEntry: ManualEquipmentUiState, onCopyLast: () -> Unit) {
    Text("Ubrzani unos sledećeg aparata", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
    val summary = listOf(
        lastEntry.tipAparata,
        lastEntry.proizvodjac,
        listOf(lastEntry.celinaNaziv, lastEntry.pogonNaziv, lastEntry.objekatNaziv, lastEntry.lokacija).filter { it.isNotBlank() }.joinToString(" / "),
    ).filter { it.isNotBlank() }.joinToString(" • ")
    Text(if (summary.isBlank()) "Sačuvan je prethodni ručni unos." else summary, style = MaterialTheme.typography.bodyMedium)
    Text(
        "Preuzimaju se model, tehnički i lokacijski podaci. Fabrički broj, oznaka, QR/GPS, pregled, servis i pojedinačna napomena se ne kopiraju.",
        color = SecondaryText,
        style = MaterialTheme.typography.bodySmall,
    )
    OutlinedActionButton("Preuzmi podatke prethodnog PP aparata", onCopyLast)
}
