@file:Suppress("UNCHECKED_CAST", "ClassName")

// Shim for an R8 outline class (package a0 of the minified build): each member is a copied code
// sequence of the runtime.
package a0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import j1.asFunction
import j1.r

object e_2 {
    /**
     * Start of an inlined layout's content: `materializer(SkippableUpdater(composer), composer,
     * changed); composer.startReplaceableGroup(key)`.
     */
    @JvmStatic fun s(updaterComposer: Composer, materializer: Any, composer: Composer, changed: Int, key: Int) {
        r(changed, materializer, SkippableUpdater<Any?>(updaterComposer), composer, key)
    }

    /** The same as [s] with the updater already boxed. */
    @JvmStatic fun r(changed: Int, materializer: Any, updater: Any, composer: Composer, key: Int) {
        materializer.asFunction<Function3<Any?, Composer, Int, Any?>>().invoke(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }

    /** The next `remember {}` block: `composer.end(isNode); startReplaceableGroup(key); rememberedValue()`. */
    @JvmStatic fun h(key: Int, composer: Composer, isNode: Boolean): Any? {
        composer.r(isNode)
        composer.startReplaceableGroup(key)
        return composer.rememberedValue()
    }

    @JvmStatic fun i(a: Int, b: Int, p1: String, p2: String): String = p1 + a + p2 + b
}
