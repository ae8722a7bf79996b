/*
 * Supplies the placement step of a layout. Given a PlacementScope, it walks the captured list by
 * index and places each element, cast to Placeable, at offset (0, 0). Kind 0 uses place, kind 2
 * uses placeWithLayer, and kinds 1, 3 and every other value use placeRelative. Only the placement
 * call differs between kinds, not the order or the position.
 */
package app.lambdas

import functions.OneArgFunction
import kotlin.jvm.internal.Lambda
import layout.Placeable
import layout.PlacementScope

// Places every item of the list at the origin; kind selects the placement call.
class ItemBatchAction(val kind: Int, val items: ArrayList<*>) : Lambda<Any?>(1), OneArgFunction {
    /**
     * Every element must be a Placeable; any other element makes the cast throw before the
     * remaining elements are placed.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val receiver = arg as PlacementScope
                for (i in items.indices) {
                    PlacementScope.place(receiver, items[i] as Placeable, 0, 0)
                }
                return Unit
            }
            1 -> {
                val receiver = arg as PlacementScope
                val filteredList = items
                // An empty list gives lastIndex -1 and places nothing. With 3 items the loop
                // visits indexes 0, 1 and 2 and breaks after index 2.
                val lastIndex = filteredList.lastIndex
                if (lastIndex >= 0) {
                    var index = 0
                    while (true) {
                        val element = filteredList[index]
                        var measurable = element as Placeable
                        PlacementScope.placeRelative(receiver, measurable, 0, 0)

                        if (index == lastIndex) {
                            break
                        }
                        index = index + 1
                    }
                }
                return Unit
            }
            2 -> {
                val receiver = arg as PlacementScope
                for (i in items.indices) {
                    PlacementScope.placeWithLayer(receiver, items[i] as Placeable, 0, 0)
                }
                return Unit
            }
            3 -> {
                val receiver = arg as PlacementScope
                for (i in items.indices) {
                    PlacementScope.placeRelative(receiver, items[i] as Placeable, 0, 0)
                }
                return Unit
            }
            else -> {
                // Any kind above 3 or below 0 ends up here, with the same placeRelative loop as
                // kind 1.
                val receiver = arg as PlacementScope
                val filteredList = items
                val lastIndex = filteredList.lastIndex
                if (lastIndex >= 0) {
                    var index = 0
                    while (true) {
                        val element = filteredList[index]
                        var measurable = element as Placeable
                        PlacementScope.placeRelative(receiver, measurable, 0, 0)

                        if (index == lastIndex) {
                            break
                        }
                        index = index + 1
                    }
                }
                return Unit
            }
        }
    }
}
