// Library-internal branches of app.forms.DeferredCallback.invoke, parked out of the build: R8 merged
// these foundation text-field bodies (the selection handle position, a text input session callback,
// the focused node read into a Ref) into the app class; the linked library runs them.
package app.forms

import kotlin.jvm.internal.Ref

class DeferredCallbackLibraryKinds(private val callback: Any?, private val kind: Int, private val value: Any?) {
    @Suppress("UNCHECKED_CAST")
    fun invoke(): Any? {
        when (kind) {
            // Returns callback itself when it is non-null. Otherwise returns the fallback, which
            // may be null.
            1 -> return (callback as a2.d_2?)
                ?: (value as y0.g_2).Z?.takeIf { it.E() }?.let { a7.o_2.a(a2.c_2.b, a7.y9_2.b(it.G())) }
            2 -> {
                (callback as y1.b_2).a0.invoke(value as y1.c_2)
                return Unit
            }
            else -> {
                (callback as Ref.ObjectRef<Any?>).element = (value as z1.n_2).B0()
                return Unit
            }
        }
        return Unit
    }
}
