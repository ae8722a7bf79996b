@file:Suppress("ClassName")

// Shim for the R8 names of androidx.compose.ui.text.font (package d3 of the minified build).
package d3

import androidx.compose.ui.text.font.FontWeight

/**
 * `FontWeight.Companion`. R8 named the kept weights in declaration order: M W600 (the weight
 * AndroidFontUtils counts as bold), N Normal (the default span weight), O Medium, P SemiBold, Q Bold.
 */
object l_2 {
    @JvmField val M: FontWeight = FontWeight.W600
    @JvmField val N: FontWeight = FontWeight.Normal
    @JvmField val O: FontWeight = FontWeight.Medium
    @JvmField val P: FontWeight = FontWeight.SemiBold
    @JvmField val Q: FontWeight = FontWeight.Bold
}

/** Readable name the rewrite gave to the bold weight passed to card titles. */
object AppColors {
    @JvmField val background: FontWeight = FontWeight.Bold
    @JvmField val strong: FontWeight = FontWeight.Bold
    @JvmField val medium: FontWeight = FontWeight.Medium
}
