/*
 * Draws the body of a local-data card from an OfflineSyncStatus. It is a callable over
 * ColumnScope, Composer and the changed flags, so a card can host it as its content lambda. Each
 * invocation derives the status title and message, then emits labelled rows for the counts and the
 * catalog time held in the status.
 */
package app.servis.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import app.inspection4.LabelWithDescription
import app.inspection4.toStatusInfo
import com.veltavio.zopservis.data.offline.OfflineSyncStatus

/** The body of a local-data card; kind 1 lists what the phone holds and what waits to be sent. */
class MeasureBlock(@Suppress("UNUSED_PARAMETER") kind: Int, private val status: OfflineSyncStatus) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // The status info is derived once per invocation; its title fills the first row and its
        // message goes to the final call.
        val summary = toStatusInfo(status)
        LabelWithDescription("Stanje", summary.title, null, composer, 6)
        // For example, a cachedCards value of 12 reads "12 uređaja".
        LabelWithDescription("Oprema na telefonu", "${status.cachedCards} uređaja", null, composer, 6)
        LabelWithDescription("Čeka slanje", status.pending.toString(), null, composer, 6)
        // Both counts share one row, so 3 and 1 give "PP 3 · hidranti 1".
        LabelWithDescription("Aktivne isprave", "PP ${status.activePpaIsprave} · hidranti ${status.activeHidrantIsprave}", null, composer, 6)
        LabelWithDescription("Katalog osvežen", status.lastCatalogSyncAt, null, composer, 6)
        g1.z4_2.b(summary.message, null, app.ui.SecondaryTextColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066)
    }
}
