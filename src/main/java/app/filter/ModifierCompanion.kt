@file:Suppress("ClassName")

// Shim: `Modifier.Companion` under the R8 name the rewrite filed in this package.
package app.filter

import androidx.compose.ui.Modifier

object m_2 {
    @JvmField val a: Modifier = Modifier
}
