// Shim: ui.layout's LayoutKt under the name the rewrite gave it.
package nodes

import androidx.compose.ui.Modifier

object LayoutNodeFactory {
    /** `modifierMaterializerOf(modifier)`: sets the modifier on the node of an inlined layout. */
    @JvmStatic fun materializer(modifier: Modifier): r1.a_2 = o2.s0_2.h(modifier)
}
