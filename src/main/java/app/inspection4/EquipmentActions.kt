package app.inspection4

import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The Excel imports of the entry screen and the way back. */
@Composable
fun EquipmentActions(onBack: () -> Unit, onImportExcelServis: () -> Unit, onImportExcelObjekti: () -> Unit) {
    PrimaryButton("Uvezi PP aparate/hidrante", onImportExcelServis)
    OutlinedButton(onClick = onImportExcelObjekti, modifier = Modifier.fillMaxWidth()) { Text("Uvezi celine/objekte/pogone/lokacije") }
    OutlinedButton(onClick = onBack, modifier = Modifier.fillMaxWidth()) { Text("Nazad") }
}
