package app.hydrant.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.inspection4.EquipmentRemark
import app.servis.ui.ServisScreenLambda
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.offline.OfflineHidrantPayload

/** The equipment of the hydrant as its saved note records it, with the cabinet and the sign (ServisScreenLambda's else-branch). */
@Composable
internal fun EquipmentCard(remarks: List<EquipmentRemark>, detail: OfflineHidrantPayload?, row: IspravaPrikazRow) {
    val found = remarks.associate { it.code + (it.requiredCount?.let { count -> " ($count kom)" } ?: "") to it.ok }
    ServisScreenLambda(found, detail, row, 11).invoke(null, currentComposer, 0)
}
