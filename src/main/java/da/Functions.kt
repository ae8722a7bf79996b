@file:Suppress("ClassName")

// Shim for the R8 names of kotlin's function types (package da of the minified build).
package da

typealias a_2<R> = Function0<R>
typealias c_2<P1, R> = Function1<P1, R>
typealias e_2<P1, P2, R> = Function2<P1, P2, R>
typealias OneArgFunction<T> = (T) -> Unit

/**
 * `Function3`, whose minified `invoke` is `b`. A class may override either: the runtime calls
 * [invoke], which goes to [b] unless overridden.
 */
interface f_2<P1, P2, P3, R> : Function3<P1, P2, P3, R> {
    fun b(p1: P1, p2: P2, p3: P3): R = invoke(p1, p2, p3)
    override fun invoke(p1: P1, p2: P2, p3: P3): R = b(p1, p2, p3)
}

/** `Function4`, whose minified `invoke` is `b` (see [f_2]). */
interface g_2<P1, P2, P3, P4, R> : Function4<P1, P2, P3, P4, R> {
    fun b(p1: P1, p2: P2, p3: P3, p4: P4): R = invoke(p1, p2, p3, p4)
    override fun invoke(p1: P1, p2: P2, p3: P3, p4: P4): R = b(p1, p2, p3, p4)
}
