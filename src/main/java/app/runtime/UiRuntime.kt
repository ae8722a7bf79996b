// Shim: androidx.compose.runtime names under the app.runtime names the rewrite gave them.
package app.runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

typealias UiComposer = Composer
typealias StateHolder<T> = MutableState<T>

/** `Composer.Empty`, the empty-slot marker. */
object ComposerEmpty {
    @JvmField val EMPTY: Any = Composer.Empty
}

/** `Updater.set`: writes a node setter's value (see j1.q_2.P). */
object ComposeRuntime {
    @JvmStatic fun <T, V> set(setter: Function2<T, V, Unit>, composer: Composer, value: V) = j1.q_2.P(setter, composer, value)
}

/** The inlined layout's key write and group ends (see j1.l_2). */
object ComposerScope {
    @JvmStatic fun updateCompoundKey(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) = j1.l_2.o(hash, composer, value, setter)
    @JvmStatic fun endRowGroups(composer: Composer, a: Boolean, b: Boolean, c: Boolean, d: Boolean) = j1.l_2.r(composer, a, b, c, d)
}

/** `SkippableUpdater(composer)`, boxed. */
fun NodeUpdateBlock(composer: Composer): Any = j1.u1_2(composer)
