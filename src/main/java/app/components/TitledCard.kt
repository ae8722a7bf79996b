package app.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import j1.emit

/**
 * The header card of compiled-form screens: (title, subtitle, value, modifier, action, composer,
 * changed, default); the value is the third line, the action slot stays empty by default.
 */
fun TitledCard(title: String, subtitle: String, value: String?, modifier: Modifier?, action: Any?, composer: Composer, changed: Int, default: Int) {
    composer.emit { app.inspection4.TitledCard(title, subtitle, value, modifier ?: Modifier) }
}
