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
}
