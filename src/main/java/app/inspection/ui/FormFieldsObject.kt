package app.inspection.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import j1.emit

/** The form fields in the compiled form the cards call. */
object FormFieldsKt {
    /** A decimal field: (label, value, modifier, onChange, composer, changed). */
    @JvmStatic fun renderLabeledField(label: String, value: String, modifier: Modifier?, onChange: (String) -> Unit, composer: Composer, changed: Int) {
        composer.emit { renderLabeledField(label, value, modifier ?: Modifier.fillMaxWidth(), onChange) }
    }
    /** A text field under the name the bottle card calls: (label, value, modifier, onChange, composer, changed). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun textField(label: String, value: String, modifier: Modifier?, onChange: Function1<*, *>, composer: Composer, changed: Int) =
        renderLabeledField(label, value, modifier, onChange as (String) -> Unit, composer, changed)
}

/** A decimal field under the argument names the measurement cards use. */
@androidx.compose.runtime.Composable @JvmName("renderLabeledFieldNamed")
internal fun renderLabeledField(label: String, value: String, modifier: Modifier?, onValueChange: (String) -> Unit) =
    renderLabeledField(label, value, modifier ?: Modifier.fillMaxWidth(), onValueChange)
