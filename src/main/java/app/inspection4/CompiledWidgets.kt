package app.inspection4

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// The widgets of this package in the compiled form (…, composer, changed[, default]) the
// compiled-form cards call them by.

/** ContentBox: (modifier, containerColor, content, composer, changed, default) (see app.components.ContentBox). */
fun ContentBox(modifier: Modifier?, containerColor: Long, content: Any, composer: Composer, changed: Int, default: Int) =
    app.components.ContentBox(modifier, containerColor, content, composer, changed, default)

/** ActionButton: (label, onClick, modifier, enabled, composer, changed, default). */
fun ActionButton(label: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, composer: Composer, changed: Int, default: Int) =
    ComposeWidgets.ActionButton(label, onClick, modifier, enabled, composer, changed, default)
