package app.forms

import com.veltavio.zopservis.data.ServisMobileCardDto
import kotlin.jvm.internal.Ref

/**
 * The kind fixes which types callback and value are cast to, so a mismatched pair throws
 * ClassCastException.
 */
class DeferredCallback(
    private val callback: Any?,
    // Selects which of the bundled actions runs.
    private val kind: Int,
    private val value: Any?
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Kinds 0, 2 and 3 return Unit. Kinds above 3 write the result into the Ref's element.
        when (kind) {
            0 -> {
                (callback as (String) -> Unit)(value as String)
                return Unit
            }
            // Returns callback itself when it is non-null. Otherwise returns the fallback, which
            // may be null.
            1 -> return (callback as a2.d_2?)
                ?: (value as y0.g_2).Z?.takeIf { it.E() }?.let { a7.o_2.a(a2.c_2.b, a7.y9_2.b(it.G())) }
            2 -> {
                (callback as y1.b_2).a0.invoke(value as y1.c_2)
                return Unit
            }
            3 -> {
                (callback as (ServisMobileCardDto) -> Unit)(value as ServisMobileCardDto)
                return Unit
            }
            else -> {
                (callback as Ref.ObjectRef<Any?>).element = (value as z1.n_2).B0()
                return Unit
            }
        }
    }
}
