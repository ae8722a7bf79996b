/*
 * Wraps one row and a row callback into a no-argument action, so a click handler can later hand
 * that row to the callback.
 */
package servis.ui

import app.cardui.ExpandedState
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import kotlin.jvm.internal.Lambda

class RowActionLambda(
    private val onItemAction: ExpandedState,
    private val row: IspravaPrikazRow,
    private val mode: Int
) : Lambda<Unit>(0), () -> Unit {
    /** A row without a tap action does nothing when tapped. */
    constructor(onItemAction: ExpandedState?, row: IspravaPrikazRow, mode: Int, @Suppress("UNUSED_PARAMETER") vararg none: Unit) : this(onItemAction ?: {}, row, mode)

    /**
     * Each call hands the same stored row to the callback.
     */
    override fun invoke() {
        onItemAction(row)
    }

}
