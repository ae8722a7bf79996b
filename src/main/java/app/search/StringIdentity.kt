/*
 * Passes every string through unchanged. FilterPanel gives its three dropdowns the three companion
 * instances, built with modes 0, 1 and 2.
 */
package app.search

internal class StringIdentity(
    private val mode: Int,
) : (String) -> String {
    companion object {
        val IDENTITY_FIRST: (String) -> String = StringIdentity(0)
        val IDENTITY_SECOND: (String) -> String = StringIdentity(1)
        val IDENTITY_THIRD: (String) -> String = StringIdentity(2)
    }

    override fun invoke(it: String): String = it
}
