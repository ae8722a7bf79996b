@file:Suppress("ClassName")

// Shim: the node-building runtime names of an inlined layout, under the names the rewrite gave them.
package runtime

/** The composer of compiled-form code. */
typealias SlotComposer = androidx.compose.runtime.Composer

/** `SkippableUpdater(composer)`, boxed, as a layout's materializer takes it. */
fun NodeUpdater(composer: androidx.compose.runtime.Composer): Any = j1.u1_2(composer)

/** `Updater.set(value, block)` on the node being built. */
fun <V> updateNode(block: Function2<*, *, *>, composer: androidx.compose.runtime.Composer, value: V) =
    j1.q_2.P(block as Function2<Any?, V, Unit>, composer, value)

/** Stores the compound key hash and sets it on the node being built. */
fun updateCompositeKeyHash(hash: Int, composer: androidx.compose.runtime.Composer, value: Int, setter: Function2<*, *, *>) =
    j1.l_2.o(hash, composer, value, setter)
