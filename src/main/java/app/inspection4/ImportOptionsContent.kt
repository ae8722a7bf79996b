package app.inspection4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.FontSize

/**
 * The data-import card: its title with the options menu ([menuOpen] holds whether it is open),
 * what can be imported, the two imports and the way back.
 */
@Composable
fun ImportOptionsContent(onBack: () -> Unit, onImportServis: () -> Unit, onImportObjekti: () -> Unit, menuOpen: MutableState<Boolean>) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Text("Uvoz podataka", Modifier.weight(1f), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        SwitchRow(menuOpen.value, { menuOpen.value = true }, { menuOpen.value = false })
    }
    Text(
        "Uvezi postojeći Excel/CSV registar opreme i lokacija. Za veće sisteme dostupan je integracioni paket za API ili ERP povezivanje.",
        color = FontSize.secondaryText,
        style = MaterialTheme.typography.bodySmall,
    )
    PrimaryButton("Uvezi PP aparate/hidrante", onImportServis)
    OutlinedButton(onClick = onImportObjekti, modifier = Modifier.fillMaxWidth()) { Text("Uvezi celine/objekte/pogone/lokacije") }
    OutlinedButton(onClick = onBack, modifier = Modifier.fillMaxWidth()) { Text("Nazad") }
}
