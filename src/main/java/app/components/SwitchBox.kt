package app.components

import androidx.compose.runtime.Composer
import j1.emit

/** A read-only switch with its label, in compiled form: (text, checked, composer, changed). */
fun SwitchBox(text: String?, checked: Boolean, composer: Composer, changed: Int) {
    composer.emit { app.inspection4.SwitchBox(text, checked = checked) }
}
