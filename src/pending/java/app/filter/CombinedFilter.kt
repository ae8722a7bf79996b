/*
 * Chains two filters: fold visits every step of first before second, all needs both halves to
 * pass, and toString lists the folded steps in brackets.
 */
package app.filter

class CombinedFilter(
    val first: Filter,
    val second: Filter,
) : Filter {

    override fun <R> fold(initial: R, operation: Function2<R, Step, R>): R {
        return second.fold(first.fold(initial, operation), operation)
    }

    override fun all(condition: Function1<Step, Boolean>): Boolean {
        return first.all(condition) && second.all(condition)
    }

    override fun equals(other: Any?): Boolean {
        return other is CombinedFilter &&
                first == other.first &&
                second == other.second
    }

    override fun hashCode(): Int {
        var result = first.hashCode()
        // Order matters here as it does in equals, which does not treat swapped halves as equal.
        result = second.hashCode() * 31 + result
        return result
    }

    override fun toString(): String {
        return "[" +
                fold("", DescriptionJoiner.joiner) +
                "]"
    }
}
