/*
 * Composable wrapper that forwards its stored handle state and enabled flag to
 * `SelectionHandles.content`, passing the stored changed flags with bit 1 set through
 * `ChangedFlags.update`.
 */
package app.cardui

import kotlin.jvm.internal.Lambda
import runtime.ChangedFlags
import runtime.GroupComposer
import selection.SelectionHandleState

class CardContentWrapper(
    val handleState: SelectionHandleState,
    val enabled: Boolean,
    val changedFlags: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as GroupComposer
        (p2 as Number).toInt()
        val flags = ChangedFlags.update(changedFlags or 1)
        SelectionHandles.content(handleState, enabled, composer, flags)
        return Unit
    }
}
