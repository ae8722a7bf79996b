package lists

/** The list steps of an option list. */
object ListOps {
    /** The values without nulls and repeats. */
    @JvmStatic fun compact(list: List<Any?>): List<Any?> = list.filterNotNull().distinct()

    /** The values in rows of [size] (the last row holds the rest). */
    @JvmStatic fun chunk(list: List<Any?>, size: Int): List<List<Any?>> = list.chunked(size)
}
