package app.inspection4

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import j1.emit

/** A full-width secondary (outlined) action. */
@Composable
fun OutlinedActionButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    OutlinedButton(onClick = onClick, modifier = modifier.fillMaxWidth(), enabled = enabled) { Text(text) }
}

/** Compiled-form [OutlinedActionButton]; set [default] bits 2/3 keep the modifier/enabled defaults. */
@JvmName("OutlinedActionButtonCompiled") fun OutlinedActionButton(text: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, composer: Composer, changed: Int, default: Int) {
    composer.emit { OutlinedActionButton(text, onClick, modifier ?: Modifier, if (default and 8 != 0) true else enabled) }
}
