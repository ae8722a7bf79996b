/*
 * Thin composable wrappers that place offline PPA and inspection-order content inside a
 * ContentBox, passing their arguments straight to content composables from app.device.edit. No
 * state is kept here; each function only picks the wrapper and the content to draw. IspravaPanel
 * is the one function that draws no ContentBox of its own.
 */
package app.inspection.ui

import androidx.compose.runtime.Composable
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity
import com.veltavio.zopservis.data.offline.OfflinePpaPayload
import servis.ui.ContentBox
import servis.ui.ServiceReceiptSection
import app.device.edit.OfflinePpaCardContent
import app.device.edit.OfflinePpaSectionContent
import app.device.edit.MissingDetailCard
import app.device.edit.InspectionDetailSection

/**
 * Offline data screens
 */
@Composable
fun OfflinePpaCard(payload: OfflinePpaPayload) =
    ContentBox {
        OfflinePpaCardContent(payload = payload)
    }

/**
 * expanded is a list of any element type, or null, and is handed unchanged to
 * ServiceReceiptSection.
 */
@Composable
fun PrikazRowCard(
    row: IspravaPrikazRow,
    payload: OfflinePpaPayload,
    compact: Boolean,
    expanded: List<*>?,
) = ContentBox {
    ServiceReceiptSection(
        row = row,
        payload = payload,
        compact = compact,
        expanded = expanded,
    )
}

@Composable
fun IspravaPanel(
    row: IspravaPrikazRow,
    payload: OfflinePpaPayload?,
    entity: ServisIspravaLocalEntity?,
) = IspravaPanelContent(row, entity)

@Composable
fun OfflinePpaSection(payload: OfflinePpaPayload) =
    ContentBox { OfflinePpaSectionContent(payload) }

@Composable
fun MissingDetailRow(row: IspravaPrikazRow) = ContentBox {
    MissingDetailCard(row)
}

/**
 * Arguments are forwarded by position, so InspectionDetailSection's parameter order must match
 * this list exactly.
 */
@Composable
fun IspravaSection(
    row: IspravaPrikazRow,
    payload: OfflinePpaPayload?,
    entity: ServisIspravaLocalEntity?,
    title: String?,
    compact: Boolean,
    showInspectionLoading: Boolean,
    minimalInspectionText: String?,
    showInspectionMissing: Boolean,
) = ContentBox {
    InspectionDetailSection(
        row,
        payload,
        entity,
        title,
        compact,
        showInspectionLoading,
        minimalInspectionText,
        showInspectionMissing,
    )
}
