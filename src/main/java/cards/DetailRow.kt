package cards

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.inspection4.ComposeWidgets

/** A caption and its value on one line, in compiled form: (label, value, modifier, composer, changed). */
object DetailRow {
    @JvmStatic fun show(label: String, value: String?, modifier: Modifier?, composer: Composer, changed: Int) =
        ComposeWidgets.infoRow(label, value, modifier, composer, changed)
}
