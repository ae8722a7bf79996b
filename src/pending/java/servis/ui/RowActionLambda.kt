package servis.ui

import app.cardui.ExpandedState
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import kotlin.jvm.internal.Lambda

/**
 * Binds row to onItemAction so it can be used as a no-argument callback.
 */
class RowActionLambda(
    private val onItemAction: ExpandedState,
    private val row: IspravaPrikazRow,
    private val mode: Int
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        onItemAction(row)
    }

}
