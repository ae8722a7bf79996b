package app.inspection4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import j1.emit
import servis.ui.ServisCardContent2

/**
 * The head of the hydrant inspection: the hydrant's summary card (ServisCardContent2 kind 5) with its
 * label, type and place, and whether it satisfies so far.
 */
object ToolbarPanel {
    @JvmStatic fun Content(code: String?, type: String?, place: String, satisfies: Boolean, composer: Composer, changed: Int) {
        composer.emit {
            ContentBox { ServisCardContent2(type, place, code?.let { "Hidrant $it" }, satisfies, 5).invoke(null, currentComposer, 0) }
        }
    }

    /** The same panel, as the restart of the chrome's merged lambda calls it. */
    @JvmStatic fun show(code: String, type: String, place: String, satisfies: Boolean, composer: Composer, changed: Int) {
        Content(code, type, place, satisfies, composer, changed)
    }
}
