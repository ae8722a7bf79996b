/*
 * Small Compose building blocks for inspection forms: a text field with a decimal keyboard, a
 * fixed-width bordered label cell and an optional card that shows a validation error. They hold no
 * state of their own. Field values come in through parameters, and edits go back out through the
 * caller's callback.
 */
package app.inspection.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.inspection4.cellBorder
import com.veltavio.zopservis.data.ValidationResponse

@Composable
internal fun renderLabeledField(
    label: String,
    value: String,
    modifier: Modifier = Modifier.fillMaxWidth(),
    onChange: (String) -> Unit
) {
    // The text typed reaches onChange exactly as entered, because the decimal keyboard type only
    // hints at which keys to show. The caller owns the value and must pass the updated string back
    // for the field to change.
    TextField(
        value = value,
        onValueChange = onChange,
        modifier = modifier,
        label = { Text(label) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal)
    )
}

@Composable
internal fun renderLabelText(text: String, width: Dp, active: Boolean = false) {
    // The active cell is taller (at least 58 dp instead of 44 dp), uses the surfaceVariant
    // background and has bold labelSmall text. Padding comes last in the chain, so it sits inside
    // the border and background.
    Box(
        modifier = Modifier
            .width(width)
            .heightIn(min = if (active) 58.dp else 44.dp)
            .cellBorder(1.dp, MaterialTheme.colorScheme.outline)
            .background(if (active) MaterialTheme.colorScheme.surfaceVariant else MaterialTheme.colorScheme.surface)
            .padding(horizontal = 4.dp, vertical = 6.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            fontWeight = if (active) FontWeight.Bold else FontWeight.Normal,
            textAlign = TextAlign.Center,
            style = if (active) MaterialTheme.typography.labelSmall else MaterialTheme.typography.bodySmall
        )
    }
}

@Composable
internal fun renderValidationError(value: ValidationResponse?) {
    // A null response draws nothing, so callers can always place this composable and let the value
    // decide whether the card appears.
    if (value != null) {
        Card(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            ErrorText(value)
        }
    }
}
