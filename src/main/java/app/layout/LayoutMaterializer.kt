package app.layout

import androidx.compose.ui.Modifier

/** `modifierMaterializerOf` under the name the rewrite gave it (see o2.s0_2). */
object LayoutMaterializer {
    @JvmStatic fun materializerOf(modifier: Modifier): r1.a_2 = o2.s0_2.h(modifier)
}
