package app.inspection4

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.servis.ui.ServisScreenLambda

/**
 * The data-import card ([ServisScreenLambda] switchId 10: its title with the options menu, which
 * [menuOpen] holds open, what can be imported and the two imports), then the way back.
 */
@Composable
fun ImportOptionsContent(onBack: () -> Unit, onImportServis: () -> Unit, onImportObjekti: () -> Unit, menuOpen: MutableState<Boolean>) {
    ServisScreenLambda(onImportServis, onImportObjekti, menuOpen, 10).invoke(null, currentComposer, 0)
    OutlinedButton(onClick = onBack, modifier = Modifier.fillMaxWidth()) { Text("Nazad") }
}
