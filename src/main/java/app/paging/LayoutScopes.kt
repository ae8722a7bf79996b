@file:Suppress("ClassName")

// Shim: foundation.layout types under the R8 names the rewrite filed in this package.
package app.paging

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets

typealias s0_2 = RowScope
typealias q_2 = ColumnScope
typealias k0_2 = PaddingValues
typealias x0_2 = WindowInsets

/** The receiver of a Button's content. */
typealias ButtonScope = RowScope

/** The receiver of a Card's content. */
typealias CardScope = ColumnScope

/** `Arrangement` under the name the rewrite gave it; [start] is `Arrangement.Start`. */
object ArrangementSpec {
    @JvmField val start: androidx.compose.foundation.layout.Arrangement.Horizontal =
        androidx.compose.foundation.layout.Arrangement.Start
}

/** `Arrangement.spacedBy(space.dp)` under the name the rewrite gave it. */
fun SpacingArrangement(space: Int): androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical = v0.f_2(space)

/** RowKt under the name the rewrite gave it: [measurePolicy] is `rowMeasurePolicy`. */
object RowHelper {
    @JvmStatic fun measurePolicy(
        horizontalArrangement: androidx.compose.foundation.layout.Arrangement.Horizontal,
        verticalAlignment: androidx.compose.ui.Alignment.Vertical,
        composer: androidx.compose.runtime.Composer,
    ): androidx.compose.ui.layout.MeasurePolicy = v0.r0_2.a(horizontalArrangement, verticalAlignment, composer)
}

/** BoxKt under the name the rewrite gave it: [boxPolicy] is `rememberBoxMeasurePolicy`. */
object BoxLayoutRenderer {
    @JvmStatic fun boxPolicy(
        alignment: androidx.compose.ui.Alignment,
        propagateMinConstraints: Boolean,
        composer: androidx.compose.runtime.Composer,
    ): androidx.compose.ui.layout.MeasurePolicy = v0.m_2.c(alignment, propagateMinConstraints, composer)
}
