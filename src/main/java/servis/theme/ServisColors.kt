package servis.theme

import androidx.compose.ui.graphics.Color

/** The packed colours of the area label of the servis screens. */
object ServisColors {
    @JvmField val labelText: Long = Color(0xFF0A2E57).value.toLong()
    @JvmField val labelBackground: Long = Color(0xFFDCE8F7).value.toLong()
}
