package app.inspection4

import androidx.compose.runtime.Composer
import j1.emit

/** WarningBanner in compiled form: (text, kind, composer, changed). */
fun WarningBanner(text: String, kind: String, composer: Composer, changed: Int) {
    composer.emit { WarningBanner(text, kind) }
}
