package app.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import j1.emit

/** Compiled-form calls of the full-width main action; set [default] bits 2/3 keep the modifier/enabled defaults. */
object PrimaryButtons {
    @JvmStatic fun primaryButton(text: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, composer: Composer, changed: Int, default: Int) =
        composer.emit {
            Button(onClick = onClick, modifier = (modifier ?: Modifier).fillMaxWidth(), enabled = if (default and 8 != 0) true else enabled) { Text(text) }
        }
}
