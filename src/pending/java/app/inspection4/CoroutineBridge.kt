/*
 * Runs block with scope and delegate and turns a thrown Throwable into an s_2. A result that is
 * not COROUTINE_SUSPENDED goes to delegate.N. An s_2 returned there is rethrown, and any other
 * value except c0_2.e goes through c0_2.w.
 */
package app.inspection4

import ma.c0_2
import ma.s_2
import ra.t_2
import v9.a_2

object CoroutineBridge {
    fun <T> runInScope(
        delegate: t_2,
        scope: t_2,
        block: Function2<t_2, t_2, T>
    ): Any? {
        val result: Any? = try { block.invoke(scope, delegate) } catch (thrown: Throwable) { s_2(thrown, false) }
        if (result !== a_2.COROUTINE_SUSPENDED) {
            val completion = delegate.N(result)
            if (completion !== c0_2.e) {
                if (completion is s_2) throw completion.a
                return c0_2.w(completion)
            }
        }
        return a_2.COROUTINE_SUSPENDED
    }
}
