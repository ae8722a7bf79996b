package app.inspection4

import androidx.compose.runtime.Composer
import j1.emit

/** A titled text of a card, in compiled form: (title, text, composer, changed). */
fun InfoSection(title: String, text: String, composer: Composer, changed: Int) {
    composer.emit { ComposeWidgets.LabelWithDescription(title, text) }
}

/** A text, or "—" when there is none. */
fun textOrDash(text: String?): String = text?.trim()?.takeIf { it.isNotBlank() } ?: "—"
