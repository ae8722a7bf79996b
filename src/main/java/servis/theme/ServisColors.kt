package servis.theme

import androidx.compose.ui.graphics.Color

/** The packed colours of the servis screens: the area label, the body's background and progress line. */
object ServisColors {
    @JvmField val labelText: Long = Color(0xFF0A2E57).value.toLong()
    @JvmField val labelBackground: Long = Color(0xFFDCE8F7).value.toLong()
    @JvmField val screenBackground: Long = theme.ZopColors.screenBackground.value.toLong()
    @JvmField val progressColor: Long = theme.ZopAccent.value.toLong()
}
