/*
 * Calls its callback with a value fixed by index: 0 sends "SVI", 1 and 6 send "OPREMA", 3 sends
 * null and 5 an empty string. Index 2, 4 or any other sends "HIDRANT_MESTO".
 */
package app.search

internal class TypeFilterAction(
    private val callback: (Any?) -> Unit,
    private val index: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (index) {
            0 -> callback("SVI")
            1 -> callback("OPREMA")
            2 -> callback("HIDRANT_MESTO")
            3 -> callback(null)
            5 -> callback("")
            6 -> callback("OPREMA")
            else -> callback("HIDRANT_MESTO")
        }
    }
}

/** The clear button of a filter card (kind 3 hands the filter null). */
@Suppress("UNCHECKED_CAST")
internal fun CallbackAction(callback: (String) -> Unit, index: Int) = TypeFilterAction(callback as (Any?) -> Unit, index)
