@file:Suppress("ClassName")

// Shim for the R8 name of foundation's shapes (package a1 of the minified build).
package a1

import androidx.compose.foundation.shape.RoundedCornerShape

/** RoundedCornerShapeKt: [a] is `RoundedCornerShape(percent)`. */
object e_2 {
    @JvmStatic fun a(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)
}
