/*
 * Base for suspend lambdas built on g_2 with a fixed arity of 2. When there is no completion,
 * toString renders the lambda's signature through Reflection; otherwise it defers to the
 * superclass.
 */
package w9

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class h(completion: Continuation<Any?>?) : g_2(completion), FunctionBase<Any?> {
    final override val arity: Int
        get() = 2

    final override fun toString(): String {
        return if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
    }
}
