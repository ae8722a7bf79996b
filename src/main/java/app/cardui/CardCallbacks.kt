/*
 * Runs one of three behaviours picked by `variant`, reading the five untyped captured values as
 * whatever types that branch casts them to. Variant 2 stores a new cascade selection and pushes
 * the first changed level into its own state while clearing every level below it. Variant 3 adds a
 * header block and a run of row items to a lazy list scope. Any other variant launches a coroutine
 * on the captured scope that runs `ServisSuspendLambda` with the repository, the card DTO, the
 * incoming id string and two state holders.
 */
package app.cardui

import app.servis.ui.ServisContentLambda
import app.servis.ui2.ServisSuspendLambda
import app.tasks.TaskScope
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.photo.ServisPhotoRepository
import composition.ComposableBlock
import kotlin.jvm.internal.Lambda
import lazylist.LazyItemsScope
import lazylist.addItem
import lazylist.addItems
import listitems.ItemSelectors
import lists.ListOps
import kotlinx.coroutines.launch
import model.CascadeSelection
import model.category
import model.group
import model.item
import model.subgroup
import rows.CardRowContent
import runtime.StateHolder
import runtime.current
import runtime.update
import text.TextCompare

/**
 * What first to fifth hold depends on `variant`; a caller must pass values that match the casts in
 * the chosen branch, or `invoke` throws ClassCastException.
 */
class CardCallbacks(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val variant: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        // Any variant other than 2 or 3 takes the coroutine branch, so a mistyped variant fails
        // with a cast error there rather than being rejected.
        return when (variant) {
            2 -> {
                val updated = p1 as CascadeSelection
                val groupState = third as StateHolder
                val subgroupState = fourth as StateHolder
                val itemState = fifth as StateHolder
                val item = updated.item
                val subgroup = updated.subgroup
                val group = updated.group
                val selectionState = first as StateHolder
                // The previous selection must be read before the update on the next line,
                // otherwise every comparison below would see the new value and no level would
                // change.
                val previous = selectionState.current() as CascadeSelection
                selectionState.update(updated)
                val category = updated.category
                // A change on one level clears every level below it.
                if (!TextCompare.same(category, previous.category)) {
                    (second as StateHolder).update(category)
                    // Example: when the category goes from A to B, `second` gets B and the group,
                    // subgroup and item states all become "", even if `updated` carries a
                    // non-empty group.
                    groupState.update("")
                    subgroupState.update("")
                    itemState.update("")
                } else if (!TextCompare.same(group, previous.group)) {
                    groupState.update(group)
                    subgroupState.update("")
                    itemState.update("")
                } else if (!TextCompare.same(subgroup, previous.subgroup)) {
                    subgroupState.update(subgroup)
                    itemState.update("")
                } else if (!TextCompare.same(item, previous.item)) {
                    itemState.update(item)
                }
                unit
            }
            3 -> {
                val scope = p1 as LazyItemsScope
                val action = second as Function0<Unit>
                val handler = third as Function1<Any?, Unit>
                val text = fourth as String
                val header = ServisContentLambda(action, handler, text, 8)
                scope.addItem(ComposableBlock(-35892311, header, true))
                // `rows` is the compacted list chunked with size 60, and its size becomes the item
                // count given to `addItems`.
                val rows = ListOps.chunk(ListOps.compact(first as List<Any?>), 60)
                val rowHandler = fifth as Function1<Any?, Unit>
                val size = rows.size
                val keys = ItemSelectors(4, rows)
                val contentTypes = ItemSelectors(5, rows)
                // The header and every row get the same `handler` and `text`, while only the rows
                // get `rowHandler`.
                val rowContent = CardRowContent(rows, rowHandler, handler, text)
                scope.addItems(size, keys, contentTypes, ComposableBlock(-1091073711, rowContent, true))
                unit
            }
            else -> {
                val photoId = p1 as String
                val scope = first as TaskScope
                val repository = second as ServisPhotoRepository
                val dto = third as ServisMobileCardDto
                val targetState = fourth as StateHolder
                val resultState = fifth as StateHolder
                // `invoke` returns Unit without waiting; the work runs and ends with the lifetime
                // of `scope`.
                scope.launch { ServisSuspendLambda(repository, dto, photoId, targetState, resultState, 5).invoke(this) }
                unit
            }
        }
    }
}
