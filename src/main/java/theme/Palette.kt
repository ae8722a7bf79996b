package theme

import androidx.compose.ui.graphics.Color

/** Colours of hints and chips, packed as compiled-form code passes a `Color`. */
object Palette {
    @JvmField val hintText: Long = Color(0xFF5F6B7A).value.toLong()
    @JvmField val chipText: Long = Color(0xFF0A2E57).value.toLong()
    @JvmField val chipBackground: Long = Color(0xFFDCE8F7).value.toLong()
    @JvmField val methodChipText: Long = Color(0xFF14532D).value.toLong()
    @JvmField val methodChipBackground: Long = Color(0xFFDFF3E4).value.toLong()
}
