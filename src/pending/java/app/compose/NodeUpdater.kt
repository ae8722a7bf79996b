/*
 * Holds setter lambdas that each take a LayoutNode and a value, then write that value onto the
 * view holder found for the node through requireViewHolder. The lambdas only store values on the
 * holder and run nothing themselves.
 */
package app.compose

import android.view.View
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner

internal object NodeUpdater {
    /**
     * The block is stored here and is not invoked by this setter.
     */
    val updateBlockSetter: (LayoutNode, (View) -> Unit) -> Unit = { node, block ->
        requireViewHolder(node).updateBlock = block
    }
    val releaseBlockSetter: (LayoutNode, (View) -> Unit) -> Unit = { node, block ->
        requireViewHolder(node).releaseBlock = block
    }
    val modifierSetter: (LayoutNode, Modifier) -> Unit = { node, modifier ->
        requireViewHolder(node).modifier = modifier
    }
    val densitySetter: (LayoutNode, Density) -> Unit = { node, density ->
        requireViewHolder(node).density = density
    }
    val lifecycleOwnerSetter: (LayoutNode, LifecycleOwner) -> Unit = { node, lifecycleOwner ->
        requireViewHolder(node).lifecycleOwner = lifecycleOwner
    }
    val savedStateRegistryOwnerSetter: (LayoutNode, SavedStateRegistryOwner) -> Unit = { node, registryOwner ->
        requireViewHolder(node).savedStateRegistryOwner = registryOwner
    }
    /**
     * This setter writes a platform View property instead of a holder field. It maps Compose's two
     * directions to the View constants, and the when covers both enum values, so it needs no else
     * branch.
     */
    val layoutDirectionSetter: (LayoutNode, LayoutDirection) -> Unit = { node, layoutDirection ->
        val view: View = requireViewHolder(node)
        view.layoutDirection = when (layoutDirection) {
            LayoutDirection.Ltr -> View.LAYOUT_DIRECTION_LTR
            LayoutDirection.Rtl -> View.LAYOUT_DIRECTION_RTL
        }
    }
}
