/*
 * Gives material3 components, styles and theme locals short names, and exposes entry points that
 * take the composer, change flags and a default mask as plain arguments. Each entry point reads
 * its mask through bit, unpacks Long colours and text units through color, Color(ULong) and
 * textUnit, maps an Int overflow through textOverflow, and passes a block to emit with its
 * composer. The objects holding composition locals return the instances material3 itself uses, so
 * values provided by MaterialTheme are seen through them. The file-level suppressions let the code
 * name material3 internals such as LocalTypography, LocalColorScheme and LocalShapes.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST", "FunctionName", "ClassName")

// Shim for the R8 names of androidx.compose.material3 (package g1 of the minified build). Each
// compiled-form call (explicit composer, changed and default masks) calls the real composable with
// the composer it is given; a set bit in the default mask selects the library default.
package g1

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors as M3ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalShapes
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.MenuItemColors
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Shapes
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.Typography
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import j1.asFunction
import j1.emit

/** material3 `Typography`; the letters are its fields in declaration order. */
typealias d5_2 = Typography
/**
 * a to c are the display styles, large to small; each letter returns the style object stored in
 * that Typography, with no copy or merge.
 */
val Typography.a: TextStyle get() = displayLarge
val Typography.b: TextStyle get() = displayMedium
val Typography.c: TextStyle get() = displaySmall
/**
 * d to f are the headline styles, large to small.
 */
val Typography.d: TextStyle get() = headlineLarge
val Typography.e: TextStyle get() = headlineMedium
val Typography.f: TextStyle get() = headlineSmall
/**
 * g to i are the title styles; h is titleMedium, the same style the textColor property at the end
 * of this file returns.
 */
val Typography.g: TextStyle get() = titleLarge
val Typography.h: TextStyle get() = titleMedium
val Typography.i: TextStyle get() = titleSmall
/**
 * j to l are the body styles, large to small.
 */
val Typography.j: TextStyle get() = bodyLarge
val Typography.k: TextStyle get() = bodyMedium
val Typography.l: TextStyle get() = bodySmall
/**
 * m to o are the label styles, so o is labelSmall, the last and smallest.
 */
val Typography.m: TextStyle get() = labelLarge
val Typography.n: TextStyle get() = labelMedium
val Typography.o: TextStyle get() = labelSmall

/** material3 `ColorScheme`; the letters are its fields in declaration order. */
typealias z0_2 = ColorScheme
/**
 * Color.value holds the colour's packed bits as a ULong; toLong keeps those bits, so
 * Color(a.toULong()) gives back primary exactly, which is how the Long colour parameters below are
 * read.
 */
val ColorScheme.a: Long get() = primary.value.toLong()
val ColorScheme.b: Long get() = onPrimary.value.toLong()
/**
 * c and d are the primary container pair, following the primary pair a and b.
 */
val ColorScheme.c: Long get() = primaryContainer.value.toLong()
val ColorScheme.d: Long get() = onPrimaryContainer.value.toLong()

/** material3 `Shapes`: extraSmall..extraLarge. */
typealias h4_2 = Shapes
/**
 * a to e run from extraSmall to extraLarge; each is a CornerBasedShape, so callers can still copy
 * it with other corner sizes.
 */
val Shapes.a: CornerBasedShape get() = extraSmall
val Shapes.b: CornerBasedShape get() = small
val Shapes.c: CornerBasedShape get() = medium
val Shapes.d: CornerBasedShape get() = large
val Shapes.e: CornerBasedShape get() = extraLarge

/**
 * Plain aliases: CheckboxColors, IconButtonColors and TopAppBarColors values pass between the
 * short and full names with no conversion.
 */
typealias m0_2 = CheckboxColors
typealias t1_2 = IconButtonColors
/**
 * The opt-in lets the alias name TopAppBarColors, which material3 marks as experimental, without
 * an opt-in warning or error.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
typealias a5_2 = TopAppBarColors

/** TypographyKt: [a] is `LocalTypography`. */
object e5_2 {
    /**
     * Reading a.current within composition gives the Typography provided by the nearest
     * MaterialTheme; f1_2.v and ThemeKey.localTheme read this same local.
     */
    @JvmField val a: ProvidableCompositionLocal<Typography> = LocalTypography
}

/** ColorSchemeKt: [a] is `LocalColorScheme`. */
object b1_2 {
    /**
     * a.current is the ColorScheme of the nearest MaterialTheme; the Surface entry point below
     * reads the same value through MaterialTheme.colorScheme when its colour bit is set.
     */
    @JvmField val a: ProvidableCompositionLocal<ColorScheme> = LocalColorScheme
}

/** ShapesKt: [a] is `LocalShapes`. */
object i4_2 {
    /**
     * a.current is the Shapes of the nearest MaterialTheme, whose members the letters a to e above
     * read.
     */
    @JvmField val a: ProvidableCompositionLocal<Shapes> = LocalShapes
}

/** Packed `Color` (a compiled-form long); the default-mask bit selects [default]. */
internal fun color(packed: Long, isDefault: Boolean, default: Color = Color.Unspecified): Color =
    if (isDefault) default else Color(packed.toULong())

/** Packed `TextUnit` (type in the high word, float bits in the low word). */
internal fun textUnit(packed: Long, isDefault: Boolean): TextUnit {
    // A set default bit wins over any packed value, so the Long is not read at all.
    if (isDefault) return TextUnit.Unspecified
    // The low 32 bits are reinterpreted as a Float, not converted: 0x1_4160_0000 has the low word
    // 0x41600000, which is 14.0f.
    val value = Float.fromBits(packed.toInt())
    // Only bits 32 to 39 pick the unit: for the example above the masked value is 0x100000000,
    // giving 14.sp; a type of 0, or anything besides 1 and 2, yields TextUnit.Unspecified and
    // drops the number.
    return when (packed and 0xFF00000000L) {
        0x100000000L -> value.sp
        0x200000000L -> value.em
        else -> TextUnit.Unspecified
    }
}

/**
 * and binds tighter than !=, so this tests one bit: for a mask of 0b1010, bit(1) and bit(3) are
 * true while bit(0) and bit(2) are false; index 31 reads the sign bit and still works.
 */
internal fun Int.bit(index: Int): Boolean = this and (1 shl index) != 0

/** TextKt. */
object z4_2 {
    /**
     * material3 `Text(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration,
     * lineHeight, overflow, softWrap, maxLines, minLines, style)`; the default mask keeps the bit
     * positions of the full 17-parameter `Text` (fontStyle 4, fontFamily 6, textAlign 9 and
     * onTextLayout 15 were removed by R8).
     */
    @JvmStatic fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?,
        letterSpacing: Long, textDecoration: TextDecoration?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        // When a mask bit is clear, modifier and style are used with !!, so a caller must pass
        // non-null values for every clear bit or the block throws NullPointerException.
        composer.emit {
            // With a mask of 0x10006 (bits 1, 2 and 16) the text gets a plain Modifier,
            // Color.Unspecified and LocalTextStyle.current, and every other argument is used as
            // passed; bit 0 is never read because text has no default.
            androidx.compose.material3.Text(
                text = text,
                modifier = if (default.bit(1)) Modifier else modifier!!,
                color = color(color, default.bit(2)),
                fontSize = textUnit(fontSize, default.bit(3)),
                fontWeight = if (default.bit(5)) null else fontWeight,
                letterSpacing = textUnit(letterSpacing, default.bit(7)),
                textDecoration = if (default.bit(8)) null else textDecoration,
                lineHeight = textUnit(lineHeight, default.bit(10)),
                overflow = if (default.bit(11)) TextOverflow.Clip else textOverflow(overflow),
                softWrap = if (default.bit(12)) true else softWrap,
                maxLines = if (default.bit(13)) Int.MAX_VALUE else maxLines,
                minLines = if (default.bit(14)) 1 else minLines,
                style = if (default.bit(16)) LocalTextStyle.current else style!!,
            )
        }
    }

    /** `ProvideTextStyle(value, content)`. */
    @JvmStatic fun a(value: TextStyle, content: Any, composer: Composer, changed: Int) {
        // content arrives untyped and is used as the composable body; ProvideTextStyle merges
        // value into the current LocalTextStyle for that body, so fields left unspecified in value
        // keep the outer style.
        composer.emit { androidx.compose.material3.ProvideTextStyle(value, content.asFunction<@Composable () -> Unit>()) }
    }
}

/**
 * Any value besides 2 and 3, including 1 and negatives, gives Clip, the same overflow a set
 * default bit selects.
 */
internal fun textOverflow(value: Int): TextOverflow = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    else -> TextOverflow.Clip
}

/** R8-merged material3 facade (ButtonKt, DividerKt, MenuKt, MaterialTheme). */
object f1_2 {
    /** `Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content)`. */
    @JvmStatic fun k(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: M3ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?, content: Any,
        composer: Composer, changed: Int, default: Int,
    ) {
        // Bit 0 belongs to onClick, which has no default, so checks start at bit 1; bit 8,
        // content, is never tested either.
        composer.emit {
            // The default elevation is ButtonDefaults.buttonElevation(), so a filled button keeps
            // its shadow unless the caller passes an elevation, which may be null for none; the
            // default border is none.
            Button(
                onClick = onClick.asFunction<() -> Unit>(),
                modifier = if (default.bit(1)) Modifier else modifier!!,
                enabled = if (default.bit(2)) true else enabled,
                shape = if (default.bit(3)) ButtonDefaults.shape else shape!!,
                colors = if (default.bit(4)) ButtonDefaults.buttonColors() else colors!!,
                elevation = if (default.bit(5)) ButtonDefaults.buttonElevation() else elevation,
                border = if (default.bit(6)) null else border,
                contentPadding = if (default.bit(7)) ButtonDefaults.ContentPadding else contentPadding!!,
                content = content.asFunction<@Composable RowScope.() -> Unit>(),
            )
        }
    }

    /** The second button variant, `OutlinedButton(onClick, …, interactionSource, content)`. */
    @JvmStatic fun a(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: M3ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: Any,
        composer: Composer, changed: Int, default: Int,
    ) {
        // The mask positions match Button's up to bit 7, with interactionSource added at bit 8.
        composer.emit {
            // The default border is built from the effective enabled value, using the same bit-2
            // rule as the enabled argument, so a disabled button gets the disabled outline; a
            // passed border is used as given, and null means none.
            OutlinedButton(
                onClick = onClick.asFunction<() -> Unit>(),
                modifier = if (default.bit(1)) Modifier else modifier!!,
                enabled = if (default.bit(2)) true else enabled,
                shape = if (default.bit(3)) ButtonDefaults.outlinedShape else shape!!,
                colors = if (default.bit(4)) ButtonDefaults.outlinedButtonColors() else colors!!,
                elevation = if (default.bit(5)) null else elevation,
                border = if (default.bit(6)) ButtonDefaults.outlinedButtonBorder(if (default.bit(2)) true else enabled) else border,
                contentPadding = if (default.bit(7)) ButtonDefaults.ContentPadding else contentPadding!!,
                interactionSource = if (default.bit(8)) null else interactionSource,
                content = content.asFunction<@Composable RowScope.() -> Unit>(),
            )
        }
    }

    /** `TextButton(onClick, modifier, enabled, shape, colors, border, contentPadding, content)`. */
    @JvmStatic fun n(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: M3ButtonColors?,
        border: BorderStroke?, contentPadding: PaddingValues?, content: Any,
        composer: Composer, changed: Int, default: Int,
    ) {
        // Bit 5 is never read: no elevation is taken, yet border stays on bit 6 and contentPadding
        // on bit 7, the positions they hold when elevation is counted.
        composer.emit {
            // Defaults are the text-button ones: textShape, textButtonColors() and
            // TextButtonContentPadding, which differ from the filled button's padding.
            TextButton(
                onClick = onClick.asFunction<() -> Unit>(),
                modifier = if (default.bit(1)) Modifier else modifier!!,
                enabled = if (default.bit(2)) true else enabled,
                shape = if (default.bit(3)) ButtonDefaults.textShape else shape!!,
                colors = if (default.bit(4)) ButtonDefaults.textButtonColors() else colors!!,
                border = if (default.bit(6)) null else border,
                contentPadding = if (default.bit(7)) ButtonDefaults.TextButtonContentPadding else contentPadding!!,
                content = content.asFunction<@Composable RowScope.() -> Unit>(),
            )
        }
    }

    /** `DropdownMenuItem(text, onClick, modifier, leadingIcon, enabled, colors, contentPadding, interactionSource)`. */
    @JvmStatic fun d(
        text: Any, onClick: Function0<*>, modifier: Modifier?, leadingIcon: Any?, enabled: Boolean,
        colors: MenuItemColors?, contentPadding: PaddingValues?, interactionSource: MutableInteractionSource?,
        composer: Composer, changed: Int, default: Int,
    ) {
        // text is bit 0 and onClick bit 1; bit 4, the trailing icon slot, is never read, so items
        // built here show no trailing icon.
        composer.emit {
            // A set bit 3 gives a null leadingIcon, and the item then shows no leading icon;
            // enabled defaults to true and colours to MenuDefaults.itemColors().
            DropdownMenuItem(
                text = text.asFunction<@Composable () -> Unit>(),
                onClick = onClick.asFunction<() -> Unit>(),
                modifier = if (default.bit(2)) Modifier else modifier!!,
                leadingIcon = if (default.bit(3)) null else leadingIcon.asFunction<(@Composable () -> Unit)?>(),
                enabled = if (default.bit(5)) true else enabled,
                colors = if (default.bit(6)) MenuDefaults.itemColors() else colors!!,
                contentPadding = if (default.bit(7)) MenuDefaults.DropdownMenuItemContentPadding else contentPadding!!,
                interactionSource = if (default.bit(8)) null else interactionSource,
            )
        }
    }

    /** `HorizontalDivider(modifier, thickness, color)`. */
    @JvmStatic fun g(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) {
        // Here modifier is the first parameter, so its default bit is 0 rather than the 1 or 2
        // used in the button and field calls.
        composer.emit {
            // thickness arrives as a raw Float of dp and color as packed bits; thickness 1f with
            // bit 1 clear draws a 1.dp line, while bit 1 set draws DividerDefaults.Thickness.
            HorizontalDivider(
                modifier = if (default.bit(0)) Modifier else modifier!!,
                thickness = if (default.bit(1)) DividerDefaults.Thickness else Dp(thickness),
                color = if (default.bit(2)) DividerDefaults.color else Color(color.toULong()),
            )
        }
    }

    /** `MaterialTheme.typography`. */
    @JvmStatic fun v(composer: Composer): Typography = composer.consume(LocalTypography)
}

/** OutlinedTextFieldKt. */
object e3_2 {
    /**
     * `OutlinedTextField(value: String, onValueChange, modifier, enabled, readOnly, textStyle, label,
     * placeholder, leadingIcon, trailingIcon, isError, visualTransformation, keyboardOptions,
     * keyboardActions, singleLine, maxLines, minLines, interactionSource, shape, colors)`; prefix,
     * suffix and supportingText (mask bits 10-12) were removed by R8.
     */
    @JvmStatic fun b(
        value: String, onValueChange: Function1<*, *>, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
        textStyle: TextStyle?, label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?,
        isError: Boolean, visualTransformation: VisualTransformation?, keyboardOptions: KeyboardOptions?,
        keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int, minLines: Int,
        interactionSource: MutableInteractionSource?, shape: Shape?, colors: TextFieldColors?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        composer.emit {
            // singleLine is settled first because the maxLines default below depends on it; a set
            // bit 17 makes the field multi-line.
            val single = if (default.bit(17)) false else singleLine
            // Bits 10 to 12 are never read. With bits 17 and 18 set, single is false and maxLines
            // becomes Int.MAX_VALUE; with bit 17 clear, singleLine true and bit 18 set, maxLines
            // is 1.
            OutlinedTextField(
                value = value,
                onValueChange = onValueChange.asFunction<(String) -> Unit>(),
                modifier = if (default.bit(2)) Modifier else modifier!!,
                enabled = if (default.bit(3)) true else enabled,
                readOnly = if (default.bit(4)) false else readOnly,
                textStyle = if (default.bit(5)) LocalTextStyle.current else textStyle!!,
                label = if (default.bit(6)) null else label.asFunction<(@Composable () -> Unit)?>(),
                placeholder = if (default.bit(7)) null else placeholder.asFunction<(@Composable () -> Unit)?>(),
                leadingIcon = if (default.bit(8)) null else leadingIcon.asFunction<(@Composable () -> Unit)?>(),
                trailingIcon = if (default.bit(9)) null else trailingIcon.asFunction<(@Composable () -> Unit)?>(),
                isError = if (default.bit(13)) false else isError,
                visualTransformation = if (default.bit(14)) VisualTransformation.None else visualTransformation!!,
                keyboardOptions = if (default.bit(15)) KeyboardOptions.Default else keyboardOptions!!,
                keyboardActions = if (default.bit(16)) KeyboardActions.Default else keyboardActions!!,
                singleLine = single,
                maxLines = if (default.bit(18)) (if (single) 1 else Int.MAX_VALUE) else maxLines,
                minLines = if (default.bit(19)) 1 else minLines,
                interactionSource = if (default.bit(20)) null else interactionSource,
                shape = if (default.bit(21)) OutlinedTextFieldDefaults.shape else shape!!,
                colors = if (default.bit(22)) OutlinedTextFieldDefaults.colors() else colors!!,
            )
        }
    }
}

/** ProgressIndicatorKt. */
object p3_2 {
    /** Indeterminate `LinearProgressIndicator(modifier, color, trackColor)` (strokeCap, mask bit 3, removed). */
    @JvmStatic fun a(modifier: Modifier?, color: Long, trackColor: Long, composer: Composer, changed: Int, default: Int) {
        // No progress argument is taken, so this draws the indeterminate, animated bar.
        composer.emit {
            // Each colour is either the ProgressIndicatorDefaults value or the packed Long turned
            // back into a Color, with modifier on bit 0.
            LinearProgressIndicator(
                modifier = if (default.bit(0)) Modifier else modifier!!,
                color = if (default.bit(1)) ProgressIndicatorDefaults.linearColor else Color(color.toULong()),
                trackColor = if (default.bit(2)) ProgressIndicatorDefaults.linearTrackColor else Color(trackColor.toULong()),
            )
        }
    }
}

/** CheckboxKt. */
object q0_2 {
    /** `Checkbox(checked, onCheckedChange, modifier, enabled, colors, interactionSource)`. */
    @JvmStatic fun a(
        checked: Boolean, onCheckedChange: Function1<*, *>?, modifier: Modifier?, enabled: Boolean,
        colors: CheckboxColors?, interactionSource: MutableInteractionSource?,
        composer: Composer, changed: Int, default: Int,
    ) {
        // checked and onCheckedChange hold bits 0 and 1, so modifier starts at bit 2 and
        // interactionSource ends at bit 5.
        composer.emit {
            // onCheckedChange may be null; material3 then draws the checkbox without making it
            // toggleable, so passing null gives a read-only checkbox.
            Checkbox(
                checked = checked,
                onCheckedChange = onCheckedChange.asFunction<((Boolean) -> Unit)?>(),
                modifier = if (default.bit(2)) Modifier else modifier!!,
                enabled = if (default.bit(3)) true else enabled,
                colors = if (default.bit(4)) CheckboxDefaults.colors() else colors!!,
                interactionSource = if (default.bit(5)) null else interactionSource,
            )
        }
    }
}

/** SurfaceKt. */
object n4_2 {
    /** `Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content)`. */
    @JvmStatic fun a(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float,
        shadowElevation: Float, border: BorderStroke?, content: Any,
        composer: Composer, changed: Int, default: Int,
    ) {
        // Every Surface parameter has a default, so the mask starts at bit 0 with modifier.
        composer.emit {
            // The surface colour is settled before the call because the default content colour is
            // derived from it.
            val surfaceColor = if (default.bit(2)) MaterialTheme.colorScheme.surface else Color(color.toULong())
            // With bits 2 and 3 set the surface uses colorScheme.surface and contentColorFor picks
            // onSurface; with bit 2 clear and bit 3 set, a passed colour outside the scheme gives
            // the current LocalContentColor.
            Surface(
                modifier = if (default.bit(0)) Modifier else modifier!!,
                shape = if (default.bit(1)) androidx.compose.ui.graphics.RectangleShape else shape!!,
                color = surfaceColor,
                contentColor = if (default.bit(3)) contentColorFor(surfaceColor) else Color(contentColor.toULong()),
                tonalElevation = if (default.bit(4)) 0.dp else Dp(tonalElevation),
                shadowElevation = if (default.bit(5)) 0.dp else Dp(shadowElevation),
                border = if (default.bit(6)) null else border,
                content = content.asFunction<@Composable () -> Unit>(),
            )
        }
    }
}

// Readable names the rewrite gave to material3 members.

/** material3 `Text`. */
@Composable
fun Text(text: String) {
    // Only the string is passed, so modifier, colour, size and the rest take the library defaults,
    // with style from LocalTextStyle.
    androidx.compose.material3.Text(text)
}

/** Compiled-form material3 `Text` under an app name (same arguments as [z4_2.b]). */
object AppText {
    /**
     * Every argument, the masks included, is forwarded unchanged, so show follows the same bit
     * rules and non-null requirements as z4_2.b.
     */
    @JvmStatic fun show(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?,
        letterSpacing: Long, textDecoration: TextDecoration?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = z4_2.b(
        text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, lineHeight, overflow,
        softWrap, maxLines, minLines, style, composer, changed, changed1, default,
    )
}

/** `LocalTypography` under an app name. */
object ThemeKey {
    /**
     * The same LocalTypography instance as e5_2.a, so a value provided through either name is read
     * through the other.
     */
    @JvmField val localTheme: ProvidableCompositionLocal<Typography> = LocalTypography
}

/**
 * Another alias of Typography, so a ThemeColors2 value is the same type as a d5_2 or Typography
 * value.
 */
typealias ThemeColors2 = Typography

/** The title style of [ThemeColors2] (read where compiled-form code passes a card title's style). */
val Typography.textColor: TextStyle get() = titleMedium
