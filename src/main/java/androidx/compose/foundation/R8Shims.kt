@file:Suppress("UNCHECKED_CAST", "ClassName")

// Shim for the R8 name the minified build gave to a foundation facade in this package
// (ClickableKt, BackgroundKt).
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import j1.asFunction

object a_2 {
    /** `clickable(enabled, onClick)` with its default mask: bit 0 set keeps `enabled = true`. */
    @JvmStatic fun d(modifier: Modifier, enabled: Boolean, onClick: Function0<*>, mask: Int): Modifier =
        modifier.clickable(enabled = if (mask and 1 != 0) true else enabled, onClick = onClick.asFunction<() -> Unit>())

    /** `background(color, shape)`; the color is packed. */
    @JvmStatic fun a(modifier: Modifier, color: Long, shape: Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)
}
