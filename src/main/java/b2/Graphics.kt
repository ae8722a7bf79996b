@file:Suppress("ClassName")

// Shim for the R8 names of androidx.compose.ui.graphics (package b2 of the minified build).
// Colors are packed longs, as in compiled code.
package b2

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor

/** `Color`'s static members: b copy(alpha), c White (field) and equals (method). */
object v {
    @JvmField val c: Long = Color.White.value.toLong()

    @JvmStatic fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    @JvmStatic fun c(a: Long, b: Long): Boolean = a == b
}

/** ColorKt / RectangleShapeKt; [a] is `RectangleShape`. */
object f0_2 {
    @JvmField val a: Shape = RectangleShape
}

/** `SolidColor(color)`. */
fun l0_2(color: Long): Brush = SolidColor(Color(color.toULong()))
