package app.inspection4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import app.ui.FontSize
import j1.emit

/**
 * The small widgets of the card screens, in source form and in the compiled form (…, composer,
 * changed[, default]) the compiled-form screens call; a set default bit takes the widget's default
 * (modifier: full width, enabled: true).
 */
object ComposeWidgets {
    /** A caption over its value; a missing value shows as "—". */
    @Composable @JvmName("LabelWithDescriptionContent")
    fun LabelWithDescription(title: String, description: String?, modifier: Modifier? = null) {
        Column(modifier ?: Modifier) {
            Text(title, style = MaterialTheme.typography.labelMedium, color = FontSize.secondaryText)
            Text(description ?: "—", style = MaterialTheme.typography.bodyLarge, fontWeight = FontWeight.SemiBold)
        }
    }

    @JvmStatic fun LabelWithDescription(title: String, description: String?, modifier: Modifier?, composer: Composer, changed: Int) {
        composer.emit { LabelWithDescription(title, description, modifier) }
    }

    /** A full-width filled button. */
    @Composable @JvmName("ActionButtonContent")
    fun ActionButton(label: String, onClick: () -> Unit, modifier: Modifier? = null, enabled: Boolean = true) {
        Button(onClick = onClick, modifier = (modifier ?: Modifier).fillMaxWidth(), enabled = enabled) { Text(label) }
    }

    @JvmStatic fun ActionButton(label: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, composer: Composer, changed: Int, default: Int) {
        composer.emit { ActionButton(label, onClick, if (default and 4 != 0) null else modifier, if (default and 8 != 0) true else enabled) }
    }

    /** A full-width outlined button. */
    @Composable @JvmName("OutlinedActionButtonContent")
    fun OutlinedActionButton(label: String, onClick: () -> Unit, modifier: Modifier? = null, enabled: Boolean = true) {
        OutlinedButton(onClick = onClick, modifier = (modifier ?: Modifier).fillMaxWidth(), enabled = enabled) { Text(label) }
    }

    @JvmStatic fun OutlinedActionButton(label: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, composer: Composer, changed: Int, default: Int) {
        composer.emit { OutlinedActionButton(label, onClick, if (default and 4 != 0) null else modifier, if (default and 8 != 0) true else enabled) }
    }
    /** A caption and its value on one line. */
    @Composable @JvmName("LabeledValueContent")
    fun LabeledValue(label: String, value: String?, modifier: Modifier? = null) {
        androidx.compose.foundation.layout.Row(modifier ?: Modifier) {
            Text("$label: ", style = MaterialTheme.typography.bodyMedium, color = FontSize.secondaryText)
            Text(value ?: "—", style = MaterialTheme.typography.bodyMedium, fontWeight = FontWeight.SemiBold)
        }
    }

    @JvmStatic fun LabeledValue(label: String, value: String?, modifier: Modifier?, composer: Composer, changed: Int) {
        composer.emit { LabeledValue(label, value, modifier) }
    }

    /** A text button that reads as a link. */
    @Composable @JvmName("LinkButtonContent")
    fun LinkButton(label: String, onClick: () -> Unit, modifier: Modifier? = null, enabled: Boolean = true) {
        androidx.compose.material3.TextButton(onClick = onClick, modifier = modifier ?: Modifier, enabled = enabled) { Text(label) }
    }

    @JvmStatic fun LinkButton(label: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, composer: Composer, changed: Int, default: Int) {
        composer.emit { LinkButton(label, onClick, if (default and 4 != 0) null else modifier, if (default and 8 != 0) true else enabled) }
    }
    /** A caption and its value on one line, in compiled form: (label, value, modifier, composer, changed). */
    @JvmStatic fun infoRow(label: String, value: String?, modifier: Modifier?, composer: Composer, changed: Int) {
        composer.emit { LabeledValue(label, value, modifier) }
    }

    /** A chip with a coloured text (packed colours), in compiled form: (text, foreground, background, modifier, composer, changed, default). */
    @JvmStatic fun TintedText(text: String, foreground: Long, background: Long, modifier: Modifier?, composer: Composer, changed: Int, default: Int) {
        composer.emit {
            androidx.compose.material3.Surface(
                modifier = modifier ?: Modifier,
                color = androidx.compose.ui.graphics.Color(background.toULong()),
                shape = androidx.compose.foundation.shape.RoundedCornerShape(8.dp),
            ) {
                Text(text, modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp), color = androidx.compose.ui.graphics.Color(foreground.toULong()), fontWeight = FontWeight.Bold)
            }
        }
    }

    /** A yes/no check with its switch. */
    @Composable @JvmName("LabeledSwitchContent")
    fun LabeledSwitch(label: String, modifier: Modifier? = null, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
        androidx.compose.foundation.layout.Row((modifier ?: Modifier).fillMaxWidth(), verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            Text(label, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
            androidx.compose.material3.Switch(checked = checked, onCheckedChange = onCheckedChange)
        }
    }

    /** LabeledSwitch in compiled form: (label, modifier, checked, onCheckedChange, composer, changed, default). */
    @JvmStatic fun LabeledSwitch(label: String, modifier: Modifier?, checked: Boolean, onCheckedChange: (Boolean) -> Unit, composer: Composer, changed: Int, default: Int) {
        composer.emit { LabeledSwitch(label, modifier, checked, onCheckedChange) }
    }

    /** A check box with its label, in compiled form: (label, checked, onCheckedChange, composer, changed). */
    @JvmStatic fun checkboxRow(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit, composer: Composer, changed: Int) {
        composer.emit {
            androidx.compose.foundation.layout.Row(Modifier.fillMaxWidth(), verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                androidx.compose.material3.Checkbox(checked = checked, onCheckedChange = onCheckedChange)
                Text(label, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }

    /** An outlined button in compiled form (see OutlinedActionButton). */
    @JvmStatic fun LabelButton(label: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, composer: Composer, changed: Int, default: Int) =
        OutlinedActionButton(label, onClick, modifier, enabled, composer, changed, default)
}
