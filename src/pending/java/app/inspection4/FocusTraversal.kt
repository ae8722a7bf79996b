/*
 * Asks the enclosing beyond-bounds layout to lay out content past the visible edge in a focus
 * direction, so a focus search can continue there. It maps the focus direction to a layout
 * direction, defers to an outer focus target that shares the same layout, and returns whatever
 * onFound yields, or null.
 */
package app.inspection4

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.layout.BeyondBoundsLayout
import androidx.compose.ui.layout.ModifierLocalBeyondBoundsLayout
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.node.nearestAncestor

/**
 * A null result means an outer target shares the layout, no layout is provided, or onFound found
 * nothing.
 */
internal fun <T> FocusTargetNode.searchBeyondBounds(
    direction: FocusDirection,
    onFound: BeyondBoundsLayout.BeyondBoundsScope.() -> T?,
): T? {
    // Only the outermost focus target sharing a beyond-bounds layout may trigger it.
    nearestAncestor(Nodes.FocusTarget)?.let { ancestor ->
        if (with(ancestor) { ModifierLocalBeyondBoundsLayout.current } == ModifierLocalBeyondBoundsLayout.current) {
            return null
        }
    }

    // With no beyond-bounds layout in scope, the ?. call yields null and onFound never runs.
    return ModifierLocalBeyondBoundsLayout.current?.layout(
        when (direction) {
            FocusDirection.Up -> BeyondBoundsLayout.LayoutDirection.Above
            FocusDirection.Down -> BeyondBoundsLayout.LayoutDirection.Below
            FocusDirection.Left -> BeyondBoundsLayout.LayoutDirection.Left
            FocusDirection.Right -> BeyondBoundsLayout.LayoutDirection.Right
            // Next and Previous map to the layout's own item order rather than to a screen side;
            // any other direction, such as entering or leaving a group, throws
            // IllegalStateException.
            FocusDirection.Next -> BeyondBoundsLayout.LayoutDirection.After
            FocusDirection.Previous -> BeyondBoundsLayout.LayoutDirection.Before
            else -> error("Unsupported direction for beyond bounds layout")
        },
        onFound,
    )
}
