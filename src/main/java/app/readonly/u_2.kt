package app.readonly

/** The shared empty list (kotlin's EmptyList) that the state's list fields start from. */
object u_2 {
    @JvmField
    val L: List<Nothing> = emptyList()
}

/** CollectionsKt under the package the rewrite gave it; [r9.m_2.v] is joinToString. */
typealias m_2 = r9.m_2

/** ArraysKt; [e] is `filterNotNull` (listOfNotNull of an array). */
object n_2 {
    @JvmStatic fun <T : Any> e(array: Array<out T?>): List<T> = array.filterNotNull()
}
