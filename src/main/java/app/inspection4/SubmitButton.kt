package app.inspection4

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The button that sends a form; it stays off until the form is complete. */
@Composable
fun SubmitButton(label: String?, onSubmit: () -> Unit, enabled: Boolean) {
    Button(onClick = onSubmit, modifier = Modifier.fillMaxWidth(), enabled = enabled) { Text(label ?: "Sačuvaj") }
}
