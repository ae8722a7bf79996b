@file:Suppress("ClassName")

// Shim for the R8 names of androidx.compose.ui (package v1 of the minified build).
package v1

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import j1.asFunction

typealias p_2 = Modifier
typealias g_2 = Alignment

/** `Modifier.Companion`; [a] is the empty modifier. */
object m_2 {
    @JvmField val a: Modifier = Modifier
}

/** `Modifier.then(other)`. */
fun Modifier.e(other: Modifier): Modifier = then(other)

/**
 * `Alignment.Companion`, letters in declaration order of the kept fields: L TopStart, M Center,
 * N BottomCenter, O Top, P CenterVertically.
 */
object b_2 {
    @JvmField val L: Alignment = Alignment.TopStart
    @JvmField val M: Alignment = Alignment.Center
    @JvmField val N: Alignment = Alignment.BottomCenter
    @JvmField val O: Alignment.Vertical = Alignment.Top
    @JvmField val P: Alignment.Vertical = Alignment.CenterVertically
}

/** ComposedModifierKt. */
object a_2 {
    /** `composed(modifier, factory)`; the factory is a compiled `@Composable Modifier.() -> Modifier`. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun b(modifier: Modifier, factory: Any): Modifier =
        modifier.composed(factory = factory.asFunction<@Composable Modifier.() -> Modifier>())
}
