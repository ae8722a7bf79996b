// Shim: FontWeight under the name the rewrite gave it.
package fonts

import androidx.compose.ui.text.font.FontWeight

object FontWeights {
    /** The weight of section titles. */
    @JvmField val heading: FontWeight = FontWeight.Bold
}
