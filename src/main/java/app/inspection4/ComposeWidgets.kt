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
    /** A mark ([title]) in [valueColor] on a round [titleColor] badge [fontSize] dp wide (the stat card's icon). */
    @Composable fun IconWithLabel(title: String, titleColor: Color, valueColor: Color, fontSize: Int) = IconBadge(title, titleColor, valueColor, fontSize.dp)

    /** A label and its value on one row; a missing value shows "-". */
    @JvmStatic fun LabelWithDescription(label: String, value: String?, modifier: Modifier?, composer: Composer, changed: Int) {
        composer.emit { LabelValueRow(label, value, modifier ?: Modifier) }
    }

    /** A full-width outlined button; default bits: 2 modifier, 3 enabled. */
    @JvmStatic fun OutlinedActionButton(label: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, composer: Composer, changed: Int, default: Int) =
        app.inspection4.OutlinedActionButton(label, onClick, if (default and 4 != 0) null else modifier, enabled, composer, changed, default)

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

    /** A badge: [TintedText] with the background ([container]) given first; default bit 3: modifier. */
    @JvmStatic fun badge(text: String, container: Long, content: Long, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
        TintedText(text, content, container, modifier, composer, changed, default)

    /** The main action button of the compiled-form cards: [ActionButton]; default bits 2 modifier, 3 enabled. */
    @JvmStatic fun primaryButton(label: String, onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, composer: Composer, changed: Int, default: Int) =
        ActionButton(label, { onClick() }, modifier, enabled, composer, changed, default)

    /** The second action of the compiled-form cards: [OutlinedActionButton]; default bits 2 modifier, 3 enabled. */
    @JvmStatic fun secondaryButton(label: String, onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, composer: Composer, changed: Int, default: Int) =
        OutlinedActionButton(label, { onClick() }, modifier, enabled, composer, changed, default)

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
    fun LabelWithDescription(label: String, value: String?, modifier: Modifier? = null) = app.inspection4.LabelWithDescription(label, value, modifier)

    /**
     * A full-width main action. Like the compiled call it stands for, the caller passes its
     * defaulted slots (modifier null, [defaulted] false): the button keeps the default modifier and
     * is enabled.
     */
    @Composable
    @JvmName("ActionButtonContent")
    fun ActionButton(text: String, onClick: () -> Any?, modifier: Modifier? = null, @Suppress("UNUSED_PARAMETER") defaulted: Boolean = false, enabled: Boolean = true) {
        Button(onClick = { onClick() }, modifier = (modifier ?: Modifier).fillMaxWidth(), enabled = enabled) { Text(text) }
    }

    /** The outlined action, with the same defaulted slots as [ActionButton]. */
    @Composable
    @JvmName("OutlinedActionButtonContent")
    fun OutlinedActionButton(text: String, onClick: () -> Unit, modifier: Modifier? = null, @Suppress("UNUSED_PARAMETER") defaulted: Boolean = false, enabled: Boolean = true) =
        app.inspection4.OutlinedActionButton(text, onClick, modifier ?: Modifier, enabled)

    /** A small chip: [label] in [textColor] on [background]. */
    @Composable
    fun TintedText(label: String, textColor: Color, background: Color, modifier: Modifier?) {
        Text(
            label,
            (modifier ?: Modifier).background(background, RoundedCornerShape(50)).padding(horizontal = 10.dp, vertical = 4.dp),
            color = textColor,
            fontWeight = FontWeight.SemiBold,
        )
    }

    /** A full-width main action as compiled-form code calls it; a set bit of [default] (2 modifier, 3 enabled) takes that parameter's default. */
    @JvmStatic @JvmName("actionButtonCompiled")
    fun ActionButton(label: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, default: Int) {
        composer.emit { ActionButton(label, onClick, if (default and 4 != 0) null else modifier, enabled = default and 8 != 0 || enabled) }
    }

    /** A secondary (outlined) action as compiled-form code calls it ([app.widgets.SecondaryButton]). */
    @JvmStatic fun SecondaryButton(text: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, composer: Composer, changed: Int, default: Int) =
        app.widgets.SecondaryButton(text, onClick, modifier, enabled, composer, changed, default)

    /** The titled card at the head of a screen, as compiled-form code calls it: [ItemCardsKt.TitledCard]. */
    operator fun invoke(
        title: String, subtitle: String, value: String?, modifier: Modifier?, action: Any?,
        composer: Composer, changed: Int, default: Int,
    ) = ItemCardsKt.TitledCard(title, subtitle, value, modifier, action, composer, changed, default)

    /** A caption above its value in a bordered box ([app.inspection.ui.LabeledValue]); nothing when the value is blank. */
    @Composable @JvmName("LabeledValueContent")
    fun LabeledValue(label: String, value: String?, modifier: Modifier? = null) {
        androidx.compose.foundation.layout.Box(modifier ?: Modifier) { app.inspection.ui.LabeledValue(label, value) }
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
    /** A text button in compiled form (see LinkButton). */
    @JvmStatic fun textButton(label: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, composer: Composer, changed: Int, default: Int) =
        LinkButton(label, onClick, modifier, enabled, composer, changed, default)

    /** A caption and its value on one line, in compiled form: (label, value, modifier, composer, changed). */
    @JvmStatic fun infoRow(label: String, value: String?, modifier: Modifier?, composer: Composer, changed: Int) =
        LabeledValue(label, value, modifier, composer, changed)


    /** [checkboxRow] with a description slot, as the bottle card calls it: (label, description, checked, onCheckedChange, composer, changed, default). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun checkboxRow(label: String, description: String?, checked: Boolean, onCheckedChange: Function1<*, *>, composer: Composer, changed: Int, default: Int) =
        checkboxRow(label, checked, onCheckedChange as (Boolean) -> Unit, composer, changed)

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

    /** A yes/no check with its label: [app.inspection4.LabeledSwitch] in the frame of [modifier]. */
    @Composable @JvmName("LabeledSwitchContent")
    fun LabeledSwitch(label: String, modifier: Modifier? = null, checked: Boolean, onCheckedChange: (Boolean) -> Unit) =
        androidx.compose.foundation.layout.Box(modifier ?: Modifier) { app.inspection4.LabeledSwitch(label, null, checked, onCheckedChange) }

    /** [app.inspection4.LabeledSwitch] with its subtitle, as [app.ui.LambdaAdapter] calls it. */
    @Composable @JvmName("LabeledSwitchSubtitled")
    fun LabeledSwitch(label: String, subtitle: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) =
        app.inspection4.LabeledSwitch(label, subtitle, checked, onCheckedChange)
}
