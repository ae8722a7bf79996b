@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.inspection4

import java.util.Collections
import java.util.LinkedHashSet
import kotlin.collections.builders.SetBuilder

/** Finishes [builder]; an empty result is replaced by the shared empty set builder. */
fun <E> duplicate(builder: SetBuilder<E>): Set<E> {
    return builder.build()
}

/** Read-only set holding only [element]. */
fun <T> setName(element: T): Set<T> {
    return Collections.singleton(element)
}

/** Read-only set of [elements] in their original order. */
fun <T> setQuery(vararg elements: T): Set<T> {
    if (elements.size > 0) {
        // Two or more elements go into a LinkedHashSet presized by mapCapacity, keeping first-seen
        // order and dropping duplicates.
        return when (elements.size) {
            0 -> emptySet()
            1 -> setName(elements[0])
            else -> elements.toCollection(LinkedHashSet(mapCapacity(elements.size)))
        }
    }
    return emptySet()
}
