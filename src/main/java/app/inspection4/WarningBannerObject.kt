package app.inspection4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import j1.emit

/** WarningBanner under the object form the cards call: source ([render]) and compiled ([show], [Notice], [banner]). */
object WarningBanner {
    @JvmName("renderSource") @Composable fun render(text: String, kind: String) = WarningBanner(text, kind)
    @JvmStatic fun render(text: String, kind: String, composer: Composer, changed: Int) = composer.emit { WarningBanner(text, kind) }
    @JvmStatic fun show(text: String, kind: String, composer: Composer, changed: Int) = composer.emit { WarningBanner(text, kind) }
    @JvmStatic fun Notice(text: String, kind: String, composer: Composer, changed: Int) = composer.emit { WarningBanner(text, kind) }
    @JvmStatic fun banner(text: String, kind: String, composer: Composer, changed: Int) = composer.emit { WarningBanner(text, kind) }
}
