/*
 * Draws an outlined decimal text field for compiled-form callers and forwards each edit,
 * unchanged, to the callback.
 */
package app.inspection.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import j1.emit

/** Compiled form of the labelled decimal field: the raw text goes to [onChange]. */
fun renderLabeledField(label: String, value: String, modifier: Modifier?, onChange: Function1<Any?, Any?>, composer: Composer, changed: Int) {
    // The field is emitted through the passed composer, and the changed mask is not read here.
    composer.emit {
        // A null modifier falls back to full width.
        OutlinedTextField(
            value = value,
            onValueChange = { onChange(it) },
            modifier = modifier ?: Modifier.fillMaxWidth(),
            label = { Text(label) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
        )
    }
}
