package app.inspection

import com.veltavio.zopservis.data.ServisMobileCardDto

/**
 * Functions over [items], selected by [kind]: item keys (kinds 0, 2 and 4), item content types that are always null
 * (kinds 1, 3, 5, 7 and above 7), and kind 6, which calls every function in [items] with the argument.
 */
class ListItemKeyFunction<T>(
    private val kind: Int,
    private val items: List<T>,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            // The key is serverId, else id, else the index, followed by "#index". For example, a
            // null serverId with id 42 at index 3 gives "42#3". The suffix keeps keys distinct
            // when items share an id.
            0 -> (p1 as Number).toInt().let { index -> (items[index] as ServisMobileCardDto).let { "${it.serverId ?: it.id ?: index}#$index" } }
            // Still indexes items, so an out-of-range index throws even though null is returned.
            1 -> items[(p1 as Number).toInt()].let { null }
            2 -> (p1 as Number).toInt().let { index -> (items[index] as ServisMobileCardDto).let { "${it.serverId ?: it.id ?: index}#$index" } }
            3 -> items[(p1 as Number).toInt()].let { null }
            // Items must be strings here; "abc" at index 2 gives "abc#2".
            4 -> (p1 as Number).toInt().let { index -> "${items[index] as String}#$index" }
            5 -> items[(p1 as Number).toInt()].let { null }
            // Every item must be a one-argument function; the result is Unit.
            6 -> {
                for (index in items.indices) {
                    (items[index] as (Any?) -> Any?)(p1)
                }
                Unit
            }
            7 -> items[(p1 as Number).toInt()].let { null }
            else -> items[(p1 as Number).toInt()].let { null }
        }
}
