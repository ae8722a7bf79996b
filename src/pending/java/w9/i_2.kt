/*
 * Like h, but the arity is supplied by the caller and it builds on c_2, so it inherits the stored
 * context and the interception caching.
 */
package w9

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class i_2(override val arity: Int, completion: Continuation<Any?>?) : c_2(completion), FunctionBase<Any?> {
    override fun toString(): String {
        return if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
    }
}
