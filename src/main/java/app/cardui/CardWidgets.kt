package app.cardui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.inspection4.ComposeWidgets
import app.inspection4.LabelValueRow
import app.inspection4.RemarkParser
import app.servis.ui.components.formatVersionName
import j1.emit

/** The buttons and caption lines of the servis cards in compiled form (..., composer, changed[, default]). */
object CardWidgets {
    @JvmStatic fun primaryButton(text: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, composer: Composer, changed: Int, default: Int) =
        ComposeWidgets.ActionButton(text, onClick, modifier, enabled, composer, changed, default)

    @JvmStatic fun secondaryButton(text: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, composer: Composer, changed: Int, default: Int) =
        ComposeWidgets.OutlinedActionButton(text, onClick, modifier, enabled, composer, changed, default)

    @JvmStatic fun infoLine(label: String, value: String?, modifier: Modifier?, composer: Composer, changed: Int) =
        ComposeWidgets.infoRow(label, value, modifier, composer, changed)
}

/** The import card's options menu button ([app.inspection4.SwitchRow]) in compiled form. */
object ImportOptions {
    @JvmStatic fun toggle(expanded: Boolean, onClick: () -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int) =
        composer.emit { app.inspection4.SwitchRow(expanded, onClick, onDismiss) }
}

/** A `KEY=DA|NE` flag of a saved row note; null when the note has no such entry. */
object NoteFlags {
    @JvmStatic fun parse(notes: String?, key: String): Boolean? = RemarkParser.value(notes, key)?.equals("DA", ignoreCase = true)
}

/** One piece of hydrant equipment and whether it is in order. */
object SwitchRow {
    @JvmStatic fun labelFor(key: String): String = key.replace('_', ' ').lowercase().replaceFirstChar { it.uppercase() }

    @JvmStatic fun row(label: String, value: Boolean, composer: Composer, changed: Int) =
        composer.emit { LabelValueRow(label, if (value) "ispravno" else "neispravno") }
}

/** A version name as people read it. */
object VersionFormat {
    @JvmStatic fun display(versionName: String): String = formatVersionName(versionName)
}
