@file:Suppress("ClassName")

// Shim for the R8 name of ui-viewinterop (package n3 of the minified build).
package n3

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import j1.asFunction
import j1.emit

/** AndroidViewKt. */
object j_2 {
    /** `AndroidView(factory, modifier, update)`; a null update keeps the default (no update). */
    @JvmStatic fun a(factory: Function1<*, *>, modifier: Modifier?, update: Function1<*, *>?, composer: Composer, changed: Int) {
        composer.emit {
            AndroidView(
                factory = factory.asFunction<(Context) -> View>(),
                modifier = modifier ?: Modifier,
                update = update?.asFunction<(View) -> Unit>() ?: {},
            )
        }
    }
}
