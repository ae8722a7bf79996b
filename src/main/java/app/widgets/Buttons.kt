package app.widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import j1.emit

// Compiled-form full-width actions (text, onClick, modifier, enabled); set default bits 2/3 keep the
// modifier/enabled defaults.

/** The main action. */
fun PrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, composer: Composer, changed: Int, default: Int) =
    composer.emit { Button(onClick = onClick, modifier = (modifier ?: Modifier).fillMaxWidth(), enabled = if (default and 8 != 0) true else enabled) { Text(text) } }

/** A secondary (outlined) action. */
fun SecondaryButton(text: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, composer: Composer, changed: Int, default: Int) =
    composer.emit { OutlinedButton(onClick = onClick, modifier = (modifier ?: Modifier).fillMaxWidth(), enabled = if (default and 8 != 0) true else enabled) { Text(text) } }

/** Compiled-form outlined action (app.inspection4.OutlinedActionButton). */
fun OutlinedActionButton(text: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, composer: Composer, changed: Int, default: Int) =
    app.inspection4.OutlinedActionButton(text, onClick, modifier, enabled, composer, changed, default)
