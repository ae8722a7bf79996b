@file:Suppress("ClassName")

package app.inspection4

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import j1.emit

/**
 * `LazyColumn(modifier) { content }` as the minified build calls it: (changed, default mask, the
 * content as a `LazyListScope.() -> Unit`, composer, state, contentPadding, verticalArrangement,
 * horizontalAlignment, modifier, flingBehavior, reverseLayout); the callers leave all but the
 * modifier and the content at their defaults.
 */
object kd {
    @JvmStatic fun a(
        @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") default: Int, content: Function1<*, *>, composer: Composer,
        @Suppress("UNUSED_PARAMETER") state: Any?, @Suppress("UNUSED_PARAMETER") contentPadding: Any?,
        @Suppress("UNUSED_PARAMETER") verticalArrangement: Any?, @Suppress("UNUSED_PARAMETER") horizontalAlignment: Any?,
        modifier: Modifier?, @Suppress("UNUSED_PARAMETER") flingBehavior: Any?, @Suppress("UNUSED_PARAMETER") reverseLayout: Boolean,
    ) {
        @Suppress("UNCHECKED_CAST") val items = content as (LazyListScope) -> Unit
        composer.emit { LazyColumn(modifier ?: Modifier) { items(this) } }
    }
}
