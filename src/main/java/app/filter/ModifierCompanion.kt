@file:Suppress("ClassName")

// Shim: `Modifier` and `Modifier.Companion` under the names the rewrite filed in this package.
package app.filter

import androidx.compose.ui.Modifier

typealias ModifierElement = Modifier

object m_2 {
    @JvmField val a: Modifier = Modifier
}

object ModifierCompanion {
    @JvmField val instance: Modifier = Modifier
    @JvmField val empty: Modifier = Modifier
}

/** `Alignment.CenterVertically` under the name the rewrite gave it. */
object IntPairMapper {
    @JvmField val centerVertically: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.CenterVertically
}
