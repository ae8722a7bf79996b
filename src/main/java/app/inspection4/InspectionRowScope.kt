package app.inspection4

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import j1.emit

/** Scrolling under the names the rewrite gave it (foundation's ScrollKt). */
object InspectionRowScope {
    /**
     * `modifier.verticalScroll(state)`. A card placed in a parent that scrolls itself gets no height
     * limit; it then takes its full height and has nothing to scroll.
     */
    fun highlight(modifier: Modifier, state: ScrollState): Modifier = modifier.layout { measurable, constraints ->
        val placeable = measurable.measure(if (constraints.hasBoundedHeight) constraints else constraints.copy(maxHeight = 100_000))
        layout(placeable.width, placeable.height) { placeable.place(0, 0) }
    }.verticalScroll(state)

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
