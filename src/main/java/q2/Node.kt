@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST", "ClassName")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

// Shim for the R8 names of androidx.compose.ui.node (package q2 of the minified build).
package q2

import androidx.compose.ui.node.ComposeUiNode

/** A node setter, `ComposeUiNode.(value) -> Unit`, typed loosely: ComposeUiNode is internal. */
typealias h = Function2<Any?, Any?, Unit>

/** A node factory, `() -> ComposeUiNode`. */
typealias n_2 = Function0<Any?>

/** `ComposeUiNode.Companion`: b Constructor, d SetResolvedCompositionLocals, e SetMeasurePolicy, f SetCompositeKeyHash. */
object i_2 {
    @JvmField val b: n_2 = ComposeUiNode.Constructor
    @JvmField val d: h = ComposeUiNode.SetResolvedCompositionLocals as h
    @JvmField val e: h = ComposeUiNode.SetMeasurePolicy as h
    @JvmField val f: h = ComposeUiNode.SetCompositeKeyHash as h
}
