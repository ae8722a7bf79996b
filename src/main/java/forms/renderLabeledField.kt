/*
 * Shows a single-line outlined text field for a number with a decimal keyboard, once as a plain
 * composable and once as an entry point that takes the composer and change flags as arguments and
 * hands the same call to emit.
 */
package forms

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import j1.emit

/** A full-width field for a number, with its label; a decimal comma is accepted by the readers. */
@Composable
fun LabeledNumberField(label: String, value: String, modifier: Modifier?, onValueChange: (String) -> Unit) {
    // A null modifier falls back to the plain Modifier, and either way the field fills the width;
    // each keystroke's text goes to onValueChange unchanged, with no filtering here.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = (modifier ?: Modifier).fillMaxWidth(),
        label = { Text(label) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
    )
}

/** Compiled-form call of [LabeledNumberField]. */
fun renderLabeledField(label: String, value: String, modifier: Modifier?, onValueChange: (String) -> Unit, composer: Composer, changed: Int) {
    // The four field arguments reach LabeledNumberField unchanged inside the block passed to emit
    // with this composer.
    composer.emit { LabeledNumberField(label, value, modifier, onValueChange) }
}
