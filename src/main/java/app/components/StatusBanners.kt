/*
 * Each of the three calls ends in one WarningBanner emitted through the composer; changed is
 * passed along but never read.
 */
package app.components

import androidx.compose.runtime.Composer
import app.inspection4.WarningBanner
import j1.emit

/** Compiled-form calls of the status banner (see [WarningBanner]). */
object StatusBanners {
    @JvmStatic fun statusBanner(text: String, kind: String, composer: Composer, changed: Int) = composer.emit { WarningBanner(text, kind) }
    @JvmStatic fun statusMessage(text: String, kind: String, composer: Composer, changed: Int) = statusBanner(text, kind, composer, changed)
    /**
     * The tone is always "bad", so errors look alike.
     */
    @JvmStatic fun errorMessage(text: String, composer: Composer, changed: Int) = statusBanner(text, "bad", composer, changed)
}
