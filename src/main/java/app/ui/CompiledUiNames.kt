// The runtime and material names the compiled-form cards of the PPA screens import from app.ui.
package app.ui

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer as RuntimeComposer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import j1.asFunction
import j1.emit

typealias Composer = RuntimeComposer
typealias AppTypography = Typography

/** material3's typography local. */
object ThemeKey {
    @JvmField val LOCAL_TYPOGRAPHY: ProvidableCompositionLocal<Typography> = g1.e5_2.a
}

/** The weight of section headings. */
object FontWeights {
    @JvmField val HEADING: FontWeight = FontWeight.SemiBold
}

/** material3 `Text` in its compiled form (see g1.z4_2.b). */
object AppText {
    @JvmStatic fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?,
        letterSpacing: Long, textDecoration: TextDecoration?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: RuntimeComposer, changed: Int, changed1: Int, default: Int,
    ) = g1.z4_2.b(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, default)
}

/** The runtime helpers under the name the restart lambdas import from app.ui (see j1.ComposeRuntime). */
typealias ComposeRuntime = j1.ComposeRuntime

/** The runtime's "nothing remembered yet" marker. */
object ComposerEmptyKey {
    @JvmField val EMPTY: Any? = RuntimeComposer.Empty
}

/** Packed text colours of the compiled-form cards: [MUTED] is the hint grey. */
object TextColor {
    @JvmField val MUTED: Long = theme.ZopColors.muted
}

/**
 * material3 `OutlinedTextField` in compiled form: (value, onValueChange, modifier, enabled, readOnly,
 * textStyle, label, placeholder, leadingIcon, trailingIcon, isError, visualTransformation,
 * keyboardOptions, keyboardActions, singleLine, maxLines, minLines, interactionSource, shape, colors,
 * composer, changed, changed1, default); the value, the callback, the modifier, the label and a
 * positive [minLines] are used, the rest keep their defaults.
 */
object FormTextField {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun field(
        value: String, onValueChange: Function1<*, *>, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
        textStyle: TextStyle?, label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, isError: Boolean,
        visualTransformation: Any?, keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int,
        minLines: Int, interactionSource: Any?, shape: Any?, colors: Any?,
        composer: RuntimeComposer, changed: Int, changed1: Int, default: Int,
    ) = composer.emit {
        androidx.compose.material3.OutlinedTextField(
            value = value,
            onValueChange = onValueChange as (String) -> Unit,
            modifier = modifier ?: Modifier,
            label = label?.asFunction<@androidx.compose.runtime.Composable () -> Unit>(),
            minLines = if (minLines > 0) minLines else 1,
        )
    }
}
