package app.components

import androidx.compose.runtime.Composer
import app.inspection4.showSettings
import app.servis.workflow.NavActionLambda
import j1.emit

/** The top bar ([showSettings]) as compiled-form code calls it: (title, subtitle, showBack, onBack, onSettings, composer, changed). */
object TopBars {
    @JvmStatic fun topBar(title: String, subtitle: String, showBack: Boolean, onBack: NavActionLambda, onSettings: () -> Unit, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        composer.emit { showSettings(title, subtitle, showBack, onBack, onSettings) }
    }
}
