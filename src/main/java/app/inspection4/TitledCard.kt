package app.inspection4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import j1.asFunction
import j1.emit

/** Compiled-form [TitledCard]: an absent modifier or action keeps its default. */
@JvmName("TitledCardCompiled") fun TitledCard(title: String, subtitle: String, value: String?, modifier: Modifier?, action: Any?, composer: Composer, changed: Int, default: Int) {
    composer.emit { TitledCard(title, subtitle, value, modifier ?: Modifier, action.asFunction<(@Composable () -> Unit)?>()) }
}
