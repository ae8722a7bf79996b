package app.inspection.ui

import androidx.compose.runtime.Composer
import app.inspection4.ComposeWidgets
import j1.emit

/** The lines of the stored-item cards, in compiled form. */
object TextComponents {
    /** A check-list line: its label and its answer (DA/NE, "—" when not answered). */
    @JvmStatic fun checklistRow(label: String, value: Boolean?, composer: Composer, changed: Int) {
        composer.emit { ComposeWidgets.LabeledValue(label, when (value) { true -> "DA"; false -> "NE"; null -> "—" }) }
    }

    /** A titled text ("—" when there is none). */
    @JvmStatic fun showTitledText(title: String, text: String?, composer: Composer, changed: Int) {
        composer.emit { ComposeWidgets.LabelWithDescription(title, text) }
    }
}
