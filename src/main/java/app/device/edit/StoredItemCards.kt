package app.device.edit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity
import com.veltavio.zopservis.data.offline.OfflinePpaPayload

// The stored-item card bodies under the names the clean item screens call them by.

/** The stored check-list of a PP item. */
@Composable
fun ColumnScope.OfflinePpaCardContent(payload: OfflinePpaPayload) = OfflinePpaCardContent(payload, 0)(this, currentComposer, 0)

/** The stored measured values of a PP item. */
@Composable
fun ColumnScope.OfflinePpaSectionContent(payload: OfflinePpaPayload) = OfflinePpaCardContent(payload, 1)(this, currentComposer, 0)

/** The card of an item whose detailed entry is not stored. */
@Composable
fun ColumnScope.MissingDetailCard(row: IspravaPrikazRow) = MissingDetailCardLambda(row, 0)(this, currentComposer, 0)

/** The status of a PP item in its isprava. */
@Composable
fun ColumnScope.InspectionDetailSection(
    row: IspravaPrikazRow,
    payload: OfflinePpaPayload?,
    entity: ServisIspravaLocalEntity?,
    resultCode: String?,
    isOk: Boolean,
    isFailed: Boolean,
    detailResult: String?,
    hasDetailEntry: Boolean,
) = ResultStatusCardLambda(isFailed, isOk, hasDetailEntry, row, detailResult, entity, resultCode.orEmpty(), payload, 0)(this, currentComposer, 0)
