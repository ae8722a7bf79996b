// The runtime and material names the compiled-form cards of the PPA screens import from app.ui.
package app.ui

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer as RuntimeComposer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

typealias Composer = RuntimeComposer
typealias AppTypography = Typography

/** material3's typography local. */
object ThemeKey {
    @JvmField val LOCAL_TYPOGRAPHY: ProvidableCompositionLocal<Typography> = g1.e5_2.a
}

/** The weight of section headings. */
object FontWeights {
    @JvmField val HEADING: FontWeight = FontWeight.SemiBold
}

/** material3 `Text` in its compiled form (see g1.z4_2.b). */
object AppText {
    @JvmStatic fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?,
        letterSpacing: Long, textDecoration: TextDecoration?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: RuntimeComposer, changed: Int, changed1: Int, default: Int,
    ) = g1.z4_2.b(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, default)
}

/** The runtime helpers under the name the restart lambdas import from app.ui (see j1.ComposeRuntime). */
typealias ComposeRuntime = j1.ComposeRuntime
