package app.inspection4

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The vertical scrolling of a screen's content: its remembered state and the modifier. */
object InspectionRowScope {
    @Composable
    fun rememberHighlight(): ScrollState = rememberScrollState()

    fun highlight(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)
}
