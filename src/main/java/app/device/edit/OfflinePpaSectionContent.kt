/*
 * Redraws one offline payload section by dispatching on kind. Kind 0 calls showOfflinePpaPayload
 * and any other value calls showOfflinePpaSummary. Both receive the payload together with flags
 * from ComposeRuntime.updateChangedFlags(1) rather than the incoming changed value.
 */
package app.device.edit

import app.inspection.ui.OfflinePpaScreens
import app.ui.ComposeRuntime
import app.ui.Composer
import com.veltavio.zopservis.data.offline.OfflinePpaPayload

// Redraws an offline payload section: kind 0 the payload view, kind 1 the summary.
class OfflinePpaSectionContent(
    val payload: OfflinePpaPayload,
    changed: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val flags = ComposeRuntime.updateChangedFlags(1)
                OfflinePpaScreens.showOfflinePpaPayload(payload, composer, flags)
            }
            else -> {
                val flags = ComposeRuntime.updateChangedFlags(1)
                OfflinePpaScreens.showOfflinePpaSummary(payload, composer, flags)
            }
        }
    }
}
