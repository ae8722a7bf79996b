/*
 * A factory function object: each invoke builds a new AndroidViewHolder from the stored
 * constructor arguments and returns that holder's layoutNode.
 */
package app.compose

import android.content.Context
import android.view.View
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Owner
import androidx.room.d_2
import composition.CompositionParent
import saveable.SaveableValidator

internal class LayoutNodeCreator(
    private val context: Context,
    private val parentReference: d_2,
    private val compositionParent: CompositionParent,
    private val saveableValidator: SaveableValidator,
    private val compositeKeyHash: Int,
    private val ownerView: View?
) : () -> LayoutNode {

    override fun invoke(): LayoutNode {
        // The cast throws if ownerView is null or does not implement Owner.
        val owner = ownerView as Owner
        return AndroidViewHolder(context, parentReference, compositionParent, saveableValidator, compositeKeyHash, owner).layoutNode
    }
}
