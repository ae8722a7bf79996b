/*
 * On each call, kinds 0 and 1 copy a from source.value into a new a2.c_2; other kinds return
 * source.value cast to Float.
 */
package app.lambdas

class LazyValueSupplier(
    private val source: j1.j2_2,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> a2.c_2((source.value as a2.c_2).a)
        1 -> a2.c_2((source.value as a2.c_2).a)
        else -> source.value as Float
    }
}
