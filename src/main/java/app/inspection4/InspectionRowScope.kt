package app.inspection4

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Vertical scrolling under the names the rewrite gave it (foundation's ScrollKt). */
object InspectionRowScope {
    /** `modifier.verticalScroll(state)`. */
    fun highlight(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    /** `rememberScrollState()`. */
    @Composable
    fun rememberHighlight(): ScrollState = rememberScrollState()
}
