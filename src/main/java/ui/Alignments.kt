// Shim: ui names under the package the rewrite gave them.
package ui

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object Alignments {
    @JvmField val rowVertical: Alignment.Vertical = Alignment.CenterVertically
}

/** The empty `Modifier`. */
@JvmField val EmptyModifier: Modifier = Modifier
