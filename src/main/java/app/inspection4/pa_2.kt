@file:Suppress("ClassName")

package app.inspection4

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import j1.emit

/** foundation ScrollKt under its minified name: [a] scrolls a row sideways, [b] remembers its state. */
object pa_2 {
    @JvmStatic fun a(modifier: Modifier, state: ScrollState): Modifier = modifier.horizontalScroll(state)
    @JvmStatic fun b(composer: Composer): ScrollState {
        var state: ScrollState? = null
        composer.emit { state = rememberScrollState() }
        return state!!
    }
}
