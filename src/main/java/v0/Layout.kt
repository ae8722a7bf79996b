@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "ClassName")

// Shim for the R8 names of androidx.compose.foundation.layout (package v0 of the minified build).
// The measure-policy members (ColumnKt p_2, RowKt r0_2, BoxKt m_2) are Java classes beside this
// file: the real ones are internal composables that only Java can call with an explicit composer.
package v0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

typealias q_2 = ColumnScope
typealias k0_2 = PaddingValues
typealias x0_2 = WindowInsets

/**
 * `Arrangement`, letters in field declaration order: a Start, b End, c Top, e Center; f is taken
 * as SpaceBetween (SpaceEvenly, declared before it, is read nowhere and was dropped).
 */
object i_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val b: Arrangement.Horizontal = Arrangement.End
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val d: Arrangement.Vertical = Arrangement.Bottom
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val f: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
}

/** `Arrangement.SpacedAligned`, i.e. `Arrangement.spacedBy(space.dp)`. */
fun f_2(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
fun f_2(space: Int): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

/** `RowScopeInstance`, whose `a(modifier, weight)` is `modifier.weight(weight)`. */
class RowScopeShim internal constructor() : RowScope by RowScopeInstance {
    fun a(modifier: Modifier, weight: Float): Modifier = modifier.weight(weight, true)
}

/** RowScopeInstance holder; [a] is the instance. */
object s0_2 {
    @JvmField val a: RowScopeShim = RowScopeShim()
}

/** `BoxScopeInstance`, whose `a(alignment)` is `Modifier.align(alignment)`. */
class BoxScopeShim internal constructor() : BoxScope by BoxScopeInstance {
    fun a(alignment: Alignment): Modifier = Modifier.align(alignment)
}
