@file:Suppress("UNCHECKED_CAST", "ClassName")

// Shim for the R8 names of kotlin.collections (package r9 of the minified build).
package r9
import j1.asFunction

/** CollectionsKt. */
object m_2 {
    /**
     * `joinToString(separator, prefix, postfix, transform)` with its default mask: bit 0 separator,
     * 1 prefix, 2 postfix, 5 transform (limit and truncated were removed by R8).
     */
    @JvmStatic fun v(
        iterable: Iterable<*>, separator: CharSequence?, prefix: CharSequence?, postfix: CharSequence?,
        transform: Function1<*, *>?, mask: Int,
    ): String = iterable.joinToString(
        separator = if (mask and 1 != 0 || separator == null) ", " else separator,
        prefix = if (mask and 2 != 0 || prefix == null) "" else prefix,
        postfix = if (mask and 4 != 0 || postfix == null) "" else postfix,
        transform = if (mask and 32 != 0) null else transform.asFunction<((Any?) -> CharSequence)?>(),
    )

    /** `list + element`. */
    @JvmStatic fun <T> y(list: Collection<T>, element: T): List<T> = list + element
}

/** ArraysKt. */
object l_2 {
    @JvmStatic fun <T : Any> o(array: Array<out T?>): List<T> = array.filterNotNull()
}
