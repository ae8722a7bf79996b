package actions

/**
 * A tap on an entry of a pick list ([app.inspection2.ListItemContent]): the entry goes to the
 * pick callback and then to the second callback, as the list picker hands a picked option on.
 */
class ItemClickAction(
    private val onTap: Function1<*, *>,
    private val item: Any?,
    private val onDetail: Function1<*, *>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onTap as (Any?) -> Any?)(item)
        (onDetail as (Any?) -> Any?)(item)
    }
}
