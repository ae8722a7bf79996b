/*
 * Puts a material3 Button around one Text label and passes every argument straight through.
 */
package app.components

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The main action of a card. */
@Composable
fun PrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    // When enabled is false, the Button ignores clicks and draws in its disabled colours.
    Button(onClick = onClick, modifier = modifier, enabled = enabled) { Text(text) }
}
