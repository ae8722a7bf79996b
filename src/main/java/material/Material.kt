// Shim: androidx.compose.material3 names under the package name the rewrite gave them.
package material

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/** Compiled-form material3 `Text`, called as `AppText(…)` or `AppText.show(…)` (see g1.z4_2.b). */
object AppText {
    /**
     * Lets a call written as AppText(…) pass all seventeen arguments unchanged and in order to
     * g1.z4_2.b. These include the composer, the two changed flag ints and the default mask, so a
     * caller must supply them as a compiled composable call would.
     */
    operator fun invoke(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?,
        letterSpacing: Long, textDecoration: TextDecoration?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = g1.z4_2.b(
        text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, lineHeight, overflow,
        softWrap, maxLines, minLines, style, composer, changed, changed1, default,
    )

    /**
     * show is the static spelling of the same call and goes through invoke, so both spellings
     * share one forwarding point. A change to the argument list must be made in both signatures.
     */
    @JvmStatic fun show(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?,
        letterSpacing: Long, textDecoration: TextDecoration?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = invoke(
        text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, lineHeight, overflow,
        softWrap, maxLines, minLines, style, composer, changed, changed1, default,
    )
}

/** `LocalTypography` under the names the rewrite gave it. */
object ThemeKey {
    @JvmField val typography: ProvidableCompositionLocal<Typography> = g1.e5_2.a
    /**
     * local is the second name for that composition local.
     */
    @JvmField val local: ProvidableCompositionLocal<Typography> = g1.e5_2.a
}

/**
 * ThemeTypography is plain material3 Typography under this name.
 */
typealias ThemeTypography = Typography
/**
 * ThemeColors2 also stands for Typography, so values typed with it are typography objects whatever
 * the name suggests.
 */
typealias ThemeColors2 = Typography

/** Compiled-form material3 `OutlinedTextField` (see g1.e3_2.b). */
fun FormTextField(
    value: String, onValueChange: Function1<*, *>, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
    textStyle: TextStyle?, label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?,
    isError: Boolean, visualTransformation: androidx.compose.ui.text.input.VisualTransformation?,
    keyboardOptions: androidx.compose.foundation.text.KeyboardOptions?,
    keyboardActions: androidx.compose.foundation.text.KeyboardActions?, singleLine: Boolean, maxLines: Int,
    minLines: Int, interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?,
    shape: androidx.compose.ui.graphics.Shape?, colors: androidx.compose.material3.TextFieldColors?,
    composer: Composer, changed: Int, changed1: Int, default: Int,
) = g1.e3_2.b(
    value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon, trailingIcon,
    isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines,
    interactionSource, shape, colors, composer, changed, changed1, default,
)
