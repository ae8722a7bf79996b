package app.inspection4

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A full-width secondary action. */
@Composable
fun OutlinedActionButton(label: String, onClick: () -> Unit, modifier: Modifier? = null, enabled: Boolean = true) {
    OutlinedButton(onClick = onClick, modifier = (modifier ?: Modifier).fillMaxWidth(), enabled = enabled) { Text(label) }
}
