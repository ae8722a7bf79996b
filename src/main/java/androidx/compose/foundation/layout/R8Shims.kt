@file:Suppress("ClassName")

// Shim for the R8 names the minified build gave to foundation.layout facades in this package:
// c_2 SizeKt, b_2 PaddingKt, a_2 BoxScopeInstance. Dimensions are dp; callers pass Int or Float.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** SizeKt. */
object c_2 {
    /** `fillMaxSize()`. */
    @JvmField val b: Modifier = Modifier.fillMaxSize()

    /** `fillMaxWidth(fraction)`. */
    @JvmStatic fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** `height(height)`. */
    @JvmStatic fun e(modifier: Modifier, height: Number): Modifier = modifier.height(height.toFloat().dp)

    /** `size(size)`. */
    @JvmStatic fun i(modifier: Modifier, size: Number): Modifier = modifier.size(size.toFloat().dp)

    /** `heightIn(min, max)` with its default mask: bit 0 drops min, bit 1 max. */
    @JvmStatic fun g(modifier: Modifier, min: Number, max: Number, mask: Int): Modifier =
        modifier.heightIn(
            min = if (mask and 1 != 0) Dp.Unspecified else min.toFloat().dp,
            max = if (mask and 2 != 0) Dp.Unspecified else max.toFloat().dp,
        )

    /** `defaultMinSize(minWidth, minHeight)`. */
    @JvmStatic fun a(modifier: Modifier, minWidth: Number, minHeight: Number): Modifier =
        modifier.defaultMinSize(minWidth.toFloat().dp, minHeight.toFloat().dp)
}

/** PaddingKt. */
object b_2 {
    /** `padding(horizontal, vertical)` with its default mask: bit 0 drops horizontal, bit 1 vertical. */
    @JvmStatic fun g(modifier: Modifier, horizontal: Number, vertical: Number, mask: Int): Modifier =
        modifier.padding(
            horizontal = if (mask and 1 != 0) 0.dp else horizontal.toFloat().dp,
            vertical = if (mask and 2 != 0) 0.dp else vertical.toFloat().dp,
        )

    /** `padding(all)`. */
    @JvmStatic fun e(modifier: Modifier, all: Number): Modifier = modifier.padding(all.toFloat().dp)

    /** `padding(horizontal, vertical)`. */
    @JvmStatic fun f(modifier: Modifier, horizontal: Number, vertical: Number): Modifier =
        modifier.padding(horizontal.toFloat().dp, vertical.toFloat().dp)

    /** `padding(paddingValues)`. */
    @JvmStatic fun d(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.padding(paddingValues)
}

/** BoxScopeInstance holder; [a] is the instance. */
object a_2 {
    @JvmField val a: v0.BoxScopeShim = v0.BoxScopeShim()
}

