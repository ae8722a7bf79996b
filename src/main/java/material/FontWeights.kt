// Shim: FontWeight under the name the rewrite gave it. (Not in a package named "fonts": a class
// directory of that name hides the fonts Robolectric's native graphics load from the class path.)
package material

import androidx.compose.ui.text.font.FontWeight

object FontWeights {
    /** The weight of section titles. */
    @JvmField val heading: FontWeight = FontWeight.Bold
}
