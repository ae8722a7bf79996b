package app.inspection4

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import j1.emit

/** Scrolling under the names the rewrite gave it (foundation's ScrollKt). */
object InspectionRowScope {
    /** `modifier.verticalScroll(state)`. */
    fun highlight(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    /** `rememberScrollState()`. */
    @Composable
    fun rememberHighlight(): ScrollState = rememberScrollState()

    /** `rememberScrollState()`, as compiled-form code calls it. */
    @JvmStatic fun rememberState(composer: Composer): ScrollState {
        var state: ScrollState? = null
        composer.emit { state = rememberScrollState() }
        return state!!
    }

    /** `modifier.horizontalScroll(state)`. */
    @JvmStatic fun scrollable(modifier: Modifier, state: ScrollState): Modifier = modifier.horizontalScroll(state)
}
