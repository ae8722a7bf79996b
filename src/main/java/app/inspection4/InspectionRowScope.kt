package app.inspection4

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import j1.emit

/** A row of chips that scrolls sideways, as compiled-form code builds it. */
object InspectionRowScope {
    /** `rememberScrollState()`. */
    @JvmStatic fun rememberState(composer: Composer): ScrollState {
        var state: ScrollState? = null
        composer.emit { state = rememberScrollState() }
        return state!!
    }

    /** `modifier.horizontalScroll(state)`. */
    @JvmStatic fun scrollable(modifier: Modifier, state: ScrollState): Modifier = modifier.horizontalScroll(state)
}
