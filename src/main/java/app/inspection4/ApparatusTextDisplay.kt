package app.inspection4

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import j1.emit

/** The gap before the replacement rows of a stored PP item: a Spacer of the given modifier. */
object ApparatusTextDisplay {
    @JvmStatic fun render(composer: Composer, modifier: Modifier) {
        composer.emit { Spacer(modifier) }
    }
}
