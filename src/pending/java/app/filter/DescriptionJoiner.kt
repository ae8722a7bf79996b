/*
 * A fold step that builds a comma-separated list of step descriptions, with no separator before
 * the first one.
 */
package app.filter

class DescriptionJoiner : Function2<String, Step, String> {
    override fun invoke(acc: String, element: Step): String {
        if (acc.isEmpty()) return element.toString()
        return "$acc, $element"
    }

    companion object {
        val joiner = DescriptionJoiner()
    }
}
