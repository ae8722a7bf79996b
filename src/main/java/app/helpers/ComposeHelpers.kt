package app.helpers

import androidx.compose.runtime.Composer

/** R8 outlines of an inlined layout under the names the rewrite gave them (see a0.e_2). */
object ComposeHelpers {
    @JvmStatic fun materializeContent(changed: Int, materializer: Any, updater: Any, composer: Composer, key: Int) =
        a0.e_2.r(changed, materializer, updater, composer, key)

    @JvmStatic fun endGroupAndRemember(key: Int, composer: Composer, isNode: Boolean): Any? = a0.e_2.h(key, composer, isNode)
}
