package app.ppa.service

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import j1.emit

/** The workshop screen's text field in the compiled form the cards call: (label, value, onValueChange, composer, changed). */
object ServiceScreenKt {
    @JvmStatic fun TextInputField(label: String, value: String?, onValueChange: (String) -> Unit, composer: Composer, changed: Int) {
        composer.emit { OutlinedTextField(value = value ?: "", onValueChange = onValueChange, modifier = Modifier.fillMaxWidth(), label = { Text(label) }) }
    }
}
