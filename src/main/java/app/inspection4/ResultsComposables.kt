package app.inspection4

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import j1.asFunction
import j1.emit

/** LazyListKt under the name the rewrite gave it. */
object ResultsComposables {
    /**
     * `LazyColumn` in compiled form: (changed, default, content, composer, state, verticalArrangement,
     * contentPadding, flingBehavior, modifier, horizontalAlignment, reverseLayout); null slots keep
     * their defaults.
     */
    @JvmStatic fun renderResults(
        changed: Int, default: Int, content: Any, composer: Composer, state: LazyListState?,
        verticalArrangement: Arrangement.Vertical?, contentPadding: PaddingValues?, flingBehavior: FlingBehavior?,
        modifier: Modifier?, horizontalAlignment: Alignment.Horizontal?, reverseLayout: Boolean,
    ) = composer.emit {
        LazyColumn(
            modifier = modifier ?: Modifier,
            state = state ?: rememberLazyListState(),
            contentPadding = contentPadding ?: PaddingValues(),
            reverseLayout = reverseLayout,
            verticalArrangement = verticalArrangement ?: Arrangement.Top,
            horizontalAlignment = horizontalAlignment ?: Alignment.Start,
            flingBehavior = flingBehavior ?: ScrollableDefaults.flingBehavior(),
            content = content.asFunction<LazyListScope.() -> Unit>(),
        )
    }
}
