package app.servis.ui

import androidx.compose.runtime.Composer

/** The text of a dropdown item (compiled-form content of a menu entry). */
class TextItemContent(@Suppress("UNUSED_PARAMETER") kind: Int, private val text: String) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        g1.z4_2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
    }
}
