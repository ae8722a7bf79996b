package app.servis.ui

import com.veltavio.zopservis.data.local.db.IspravaSummaryLocal

/** Opens the started servis of [summary] through [onOpen], by its localId. */
@Suppress("UNCHECKED_CAST")
class OpenSummaryAction(private val onOpen: Function1<*, *>, private val summary: IspravaSummaryLocal) : () -> Unit {
    override fun invoke() {
        (onOpen as (String) -> Any?).invoke(summary.localId)
    }
}
