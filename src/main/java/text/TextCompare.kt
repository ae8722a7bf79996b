package text

/** Text equality as the cascaded filters compare their levels: case does not count. */
object TextCompare {
    fun same(a: String?, b: String?): Boolean = a.equals(b, ignoreCase = true)
}
