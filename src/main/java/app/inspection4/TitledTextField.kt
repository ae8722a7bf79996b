package app.inspection4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import j1.emit

/**
 * A field under its title: [label] above a one-line outlined field that shows [placeholder] while
 * empty. Compiled form, as its restart lambda ([app.ui.TextFieldContent]) calls it.
 */
fun TitledTextField(
    label: String, onValueChange: (String) -> Unit, value: String, modifier: Modifier, placeholder: String, enabled: Boolean,
    composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
) = composer.emit {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(label, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
        OutlinedTextField(value, onValueChange, Modifier.fillMaxWidth(), enabled = enabled, placeholder = { Text(placeholder) }, singleLine = true)
    }
}
