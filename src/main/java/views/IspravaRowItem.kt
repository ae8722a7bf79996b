/*
 * A static entry point that passes every argument, including the composer and changed flags,
 * unchanged to OfflinePpaScreens.showServisIsprava and returns its result, so callers get a plain
 * static method.
 */
package views

import androidx.compose.runtime.Composer
import app.inspection.ui.OfflinePpaScreens
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity
import com.veltavio.zopservis.data.offline.OfflinePpaPayload

/** An item's isprava ([OfflinePpaScreens.showServisIsprava]) as its restart lambda ([app.cardui.ComposeLambdaWrapper] kind 2) calls it. */
object IspravaRowItem {
    @JvmStatic fun content(row: IspravaPrikazRow, payload: OfflinePpaPayload, entity: ServisIspravaLocalEntity, composer: Composer, changed: Int) =
        OfflinePpaScreens.showServisIsprava(row, payload, entity, composer, changed)
}
