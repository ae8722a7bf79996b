/*
 * Holds everything OfflinePpaScreens.showIspravaDetails needs and forwards it when the lambda is
 * invoked. The payload and entity can be null and are passed on as they are.
 */
package app.device.edit

import app.inspection.ui.OfflinePpaScreens
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity
import com.veltavio.zopservis.data.offline.OfflinePpaPayload
import j1.Composer
import j1.ComposeRuntime

class InspectionDetailLambda(
    private val row: IspravaPrikazRow,
    private val payload: OfflinePpaPayload?,
    private val entity: ServisIspravaLocalEntity?,
    private val title: String,
    private val flagA: Boolean,
    private val flagB: Boolean,
    private val subtitle: String,
    private val flagC: Boolean,
    changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Calls with updateChangedFlags(1) whatever changed value is received, and does no skipping of
     * its own.
     */
    override fun invoke(composer: Composer, changed: Int) {
        OfflinePpaScreens.showIspravaDetails(
            row,
            payload,
            entity,
            title,
            flagA,
            flagB,
            subtitle,
            flagC,
            composer,
            ComposeRuntime.updateChangedFlags(1),
        )
    }
}
