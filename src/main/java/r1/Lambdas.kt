@file:Suppress("ClassName")

// Shim for the R8 names of androidx.compose.runtime.internal (package r1 of the minified build).
package r1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda

/**
 * `ComposableLambdaImpl`. The minified constructor takes (key, block, tracked); it builds the
 * runtime's own lambda with `composableLambdaInstance(key, tracked, block)` and is that lambda.
 */
class a_2(private val lambda: ComposableLambda) : ComposableLambda by lambda {
    constructor(key: Int, block: Any, tracked: Boolean) : this(composableLambdaInstance(key, tracked, block))

    /** `invoke(p1, composer, changed)`. */
    fun b(p1: Any?, composer: Composer, changed: Int): Any? = lambda.invoke(p1, composer, changed)
}

/** ComposableLambdaKt. */
object f_2 {
    /** `composableLambda(composer, key, tracked = true, block)`: remembered in the composition. */
    @JvmStatic fun b(composer: Composer, key: Int, block: Any): a_2 = a_2(composableLambda(composer, key, true, block))
}

/** Readable name the rewrite gave to ComposableLambdaKt. */
object ComposableLambdas {
    @JvmStatic fun composableLambda(composer: Composer, key: Int, block: Any): a_2 = f_2.b(composer, key, block)
}
