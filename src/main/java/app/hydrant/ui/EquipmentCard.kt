package app.hydrant.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.inspection4.EquipmentRemark
import app.inspection4.LabelValueRow
import app.inspection4.RemarkParser
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.offline.OfflineHidrantPayload

/** The equipment of the hydrant as its saved note records it, with the cabinet and the sign. */
@Composable
internal fun EquipmentCard(remarks: List<EquipmentRemark>, detail: OfflineHidrantPayload?, row: IspravaPrikazRow) {
    val note = detail?.napomena ?: row.napomena
    Text("Oprema hidranta", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
    remarks.forEach { remark ->
        val label = remark.code.replace('_', ' ').lowercase().replaceFirstChar { it.uppercase() }
        LabelValueRow(label + (remark.requiredCount?.let { " ($it kom)" } ?: ""), if (remark.ok) "ispravno" else "nedostaje / neispravno")
    }
    RemarkParser.value(note, "OPREMA_ORMAN")?.let { LabelValueRow("Orman i pristup", if (it == "DA") "ispravno" else "neispravno") }
    RemarkParser.value(note, "OPREMA_OZNAKA")?.let { LabelValueRow("Oznaka hidranta", if (it == "DA") "čitljiva" else "neispravna / nečitljiva") }
}
