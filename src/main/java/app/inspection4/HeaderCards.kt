package app.inspection4

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import j1.asFunction
import j1.emit

/** The header card in compiled form: (title, subtitle, icon, modifier, action, composer, changed, default). */
object HeaderCards {
    @JvmStatic fun TitledCard(title: String, subtitle: String, icon: String?, modifier: Modifier?, action: Any?, composer: Composer, changed: Int, default: Int) {
        val slot = action?.asFunction<@androidx.compose.runtime.Composable () -> Unit>()
        composer.emit { TitledCard(title, subtitle, icon, modifier ?: Modifier, slot) }
    }
}

/** The screen header ([ScreenHeader]: icon, title and subtitle, an optional action) as compiled-form code calls it. */
object ScreenHeaders {
    @JvmStatic fun ScreenHeader(title: String, subtitle: String, icon: String, modifier: Modifier?, action: Any?, composer: Composer, changed: Int, default: Int) {
        val slot = action?.asFunction<@androidx.compose.runtime.Composable () -> Unit>()
        composer.emit { ScreenHeader(title, subtitle, icon, modifier, slot) }
    }
}
