/*
 * Base continuation that holds a coroutine context and lazily caches its intercepted form.
 * intercepted() asks the context's ContinuationInterceptor once and keeps the result.
 * releaseIntercepted() hands that cached wrapper back to the interceptor and then overwrites the
 * cache. The one-argument constructor takes its context from the completion.
 */
package w9

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

abstract class c_2 : a_2 {
    @Transient
    private var intercepted: Continuation<Any?>? = null
    private val _context: CoroutineContext?

    override val context: CoroutineContext
        get() {
            val ctx = _context
            // Throws NullPointerException if built with a null context, for example by the
            // one-argument constructor with a null completion.
            return ctx!!
        }

    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context as CoroutineContext?)

    constructor(completion: Continuation<Any?>?, context: CoroutineContext?) : super(completion) {
        this._context = context
    }

    fun intercepted(): Continuation<Any?> {
        val current = this.intercepted
        if (current == null) {
            val interceptor = context[ContinuationInterceptor]
            // Without an interceptor the continuation caches itself.
            val dispatchedContinuation = if (interceptor != null) interceptor.interceptContinuation(this) as Continuation<Any?> else this
            this.intercepted = dispatchedContinuation
            return dispatchedContinuation
        }
        return current
    }

    override fun releaseIntercepted() {
        val continuation = this.intercepted
        // Nothing is released when the cache is empty or holds this continuation itself.
        if (continuation != null && continuation != this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(continuation)
        }
        // The cache is set to b_2.L whether or not anything was released.
        this.intercepted = b_2.L
    }
}
