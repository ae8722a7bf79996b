package app.inspection4

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.FontSize
import j1.emit

/** A label and its value on one row; a missing value shows "-". */
@Composable
fun LabelValueRow(label: String, value: String?, modifier: Modifier = Modifier) {
    Row(modifier.fillMaxWidth().padding(vertical = 2.dp), verticalAlignment = Alignment.Top) {
        Text(label, Modifier.weight(0.45f), color = FontSize.secondaryText, style = MaterialTheme.typography.bodyMedium)
        Text(value?.takeIf { it.isNotBlank() } ?: "-", Modifier.weight(0.55f), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * Small widgets called in compiled form (trailing composer, changed and, where the caller passes
 * one, the default mask in the widget's parameter positions).
 */
object ComposeWidgets {
    /** A label and its value on one row; a missing value shows "-". */
    @JvmStatic fun LabelWithDescription(label: String, value: String?, modifier: Modifier?, composer: Composer, changed: Int) {
        composer.emit { LabelValueRow(label, value, modifier ?: Modifier) }
    }

    /** A full-width outlined button; default bits: 2 modifier, 3 enabled. */
    @JvmStatic fun OutlinedActionButton(label: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, composer: Composer, changed: Int, default: Int) {
        composer.emit {
            OutlinedButton(
                onClick = onClick,
                modifier = (if (default and 4 != 0) Modifier else modifier ?: Modifier).fillMaxWidth(),
                enabled = if (default and 8 != 0) true else enabled,
            ) { Text(label) }
        }
    }

    /** A short text on a tinted chip; colours are packed `Color`s; default bit 3: modifier. */
    @JvmStatic fun TintedText(text: String, textColor: Long, background: Long, modifier: Modifier?, composer: Composer, changed: Int, default: Int) {
        composer.emit {
            Surface(
                modifier = if (default and 8 != 0) Modifier else modifier ?: Modifier,
                color = Color(background.toULong()),
                contentColor = Color(textColor.toULong()),
                shape = RoundedCornerShape(50),
            ) {
                Text(text, Modifier.padding(horizontal = 10.dp, vertical = 4.dp), style = MaterialTheme.typography.labelMedium)
            }
        }
    }

    /** [app.inspection4.LabeledSwitch] in compiled form. */
    @JvmStatic fun LabeledSwitch(label: String, subtitle: String?, checked: Boolean, onCheckedChange: (Boolean) -> Unit, composer: Composer, changed: Int, default: Int) {
        composer.emit { app.inspection4.LabeledSwitch(label, subtitle, checked, onCheckedChange) }
    }

    /** The steps of a screen as chips; the chip of [current] is selected and a tap picks a step. */
    @JvmStatic fun StepTabs(steps: List<String>, current: String, onSelect: (String) -> Unit, composer: Composer, changed: Int) {
        composer.emit {
            Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                steps.forEach { step ->
                    FilterChip(selected = step == current, onClick = { onSelect(step) }, label = { Text(step) })
                }
            }
        }
    }

    @Composable
    @JvmName("LabelWithDescriptionComposable")
    fun LabelWithDescription(label: String, value: String?, modifier: Modifier?) = app.inspection4.LabelWithDescription(label, value, modifier)

    /**
     * A full-width main action. Like the compiled call it stands for, the caller passes its
     * defaulted slots (modifier null, [defaulted] false): the button keeps the default modifier and
     * is enabled.
     */
    @Composable
    fun ActionButton(text: String, onClick: () -> Unit, modifier: Modifier?, @Suppress("UNUSED_PARAMETER") defaulted: Boolean) {
        Button(onClick = onClick, modifier = (modifier ?: Modifier).fillMaxWidth()) { Text(text) }
    }

    /** The outlined action, with the same defaulted slots as [ActionButton]. */
    @Composable
    fun OutlinedActionButton(text: String, onClick: () -> Unit, modifier: Modifier?, @Suppress("UNUSED_PARAMETER") defaulted: Boolean) =
        app.inspection4.OutlinedActionButton(text, onClick, modifier ?: Modifier)

    /** A small chip: [text] in [color] on [background]. */
    @Composable
    fun TintedText(text: String, color: Color, background: Color, modifier: Modifier?) {
        Text(
            text,
            (modifier ?: Modifier).background(background, RoundedCornerShape(50)).padding(horizontal = 10.dp, vertical = 4.dp),
            color = color,
            fontWeight = FontWeight.SemiBold,
        )
    }

    /** A full-width main action as compiled-form code calls it; a set bit of [default] (2 modifier, 3 enabled) takes that parameter's default. */
    @JvmStatic @JvmName("actionButtonCompiled")
    fun ActionButton(label: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, default: Int) {
        composer.emit {
            Button(onClick = onClick, modifier = (if (default and 4 != 0) Modifier else modifier ?: Modifier).fillMaxWidth(), enabled = default and 8 != 0 || enabled) { Text(label) }
        }
    }

    /** The titled card at the head of a screen, as compiled-form code calls it: [ItemCardsKt.TitledCard]. */
    operator fun invoke(
        title: String, subtitle: String, value: String?, modifier: Modifier?, action: Any?,
        composer: Composer, changed: Int, default: Int,
    ) = ItemCardsKt.TitledCard(title, subtitle, value, modifier, action, composer, changed, default)
}
