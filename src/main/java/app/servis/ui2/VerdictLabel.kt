/*
 * Draws a colored verdict badge from two flags as a composable lambda. The variant picks the
 * wording, and the colors come from the ok, failed and neutral entries of FontSize.
 */
package app.servis.ui2

import androidx.compose.runtime.Composer
import app.inspection4.ComposeWidgets
import app.ui.FontSize
import app.ui.okForeground
import app.ui.okBackground
import app.ui.failedForeground
import app.ui.failedBackground
import app.ui.neutralForeground
import app.ui.neutralBackground
import kotlin.jvm.internal.Lambda
import j1.skipping

/**
 * isOk takes precedence over isFailed, and when both are false the badge is neutral.
 */
class VerdictLabel(
    val variant: Int,
    val isOk: Boolean,
    val isFailed: Boolean,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            // Drawing is skipped when the change flags show no new input and the composer can
            // skip.
            0 -> if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Variant 0 uses the ISPRAVNO/NEISPRAVNO wording. For example, isOk false with
                // isFailed true gives NEISPRAVNO on the failed colors, and both false give BEZ
                // OCENE on the neutral colors.
                ComposeWidgets.TintedText(
                    if (isOk) "ISPRAVNO" else if (isFailed) "NEISPRAVNO" else "BEZ OCENE",
                    if (isOk) FontSize.okForeground else if (isFailed) FontSize.failedForeground else FontSize.neutralForeground,
                    if (isOk) FontSize.okBackground else if (isFailed) FontSize.failedBackground else FontSize.neutralBackground,
                    null,
                    composer,
                    0,
                    8
                )
            }

            else -> if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Any non-zero variant uses the ZADOVOLJAVA wording, with the same color rules and
                // the same BEZ OCENE fallback.
                ComposeWidgets.TintedText(
                    if (isOk) "ZADOVOLJAVA" else if (isFailed) "NE ZADOVOLJAVA" else "BEZ OCENE",
                    if (isOk) FontSize.okForeground else if (isFailed) FontSize.failedForeground else FontSize.neutralForeground,
                    if (isOk) FontSize.okBackground else if (isFailed) FontSize.failedBackground else FontSize.neutralBackground,
                    null,
                    composer,
                    0,
                    8
                )
            }
        }
    }
}
