// Compiled-form calls this package writes under the library's names: the composable's own
// parameters plus the composer, the changed masks and the default mask.
package servis.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.material3.Typography
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/** material3 `Text` in its compiled 17-argument form (see g1.z4_2.b). */
fun Text(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?,
    letterSpacing: Long, textDecoration: TextDecoration?, lineHeight: Long, overflow: Int,
    softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
    composer: Composer, changed: Int, changed1: Int, default: Int,
) = g1.z4_2.b(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, default)

/** material3's typography local, which compiled-form code reads directly. */
val LocalTypography: ProvidableCompositionLocal<Typography> = g1.e5_2.a

/** `updateChangedFlags(flags)` of the runtime (see j1.q_2.Q). */
internal fun updateChangedFlags(flags: Int): Int = j1.q_2.Q(flags)
