/*
 * Draws the hydrant checklist. Each row compares a saved value from the offline payload, or from
 * the note's remarks, with its threshold.
 */
package app.hydrant.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.inspection4.EquipmentRemark
import app.inspection4.LabelValueRow
import app.inspection4.RemarkParser
import app.inspection4.hydrantTypeOf
import app.measurement.FlowMeasurementMethod
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.offline.OfflineHidrantPayload

/** The points of the hydrant check, each with whether the saved values meet it. */
@Composable
internal fun ChecklistCard(
    failed: Boolean,
    detail: OfflineHidrantPayload?,
    row: IspravaPrikazRow,
    flowMethod: FlowMeasurementMethod,
    remarks: List<EquipmentRemark>,
) {
    val type = hydrantTypeOf(row.tip)
    // For example, a protokLS of 3.0 passes for an indoor hydrant (needs 2.5) but fails for an
    // outdoor one (needs 5.0).
    val requiredFlow = if (type.outdoor) 5.0 else 2.5
    // The payload's note wins over the row's note, and both remark lookups below read it.
    val note = detail?.napomena ?: row.napomena
    // A missing value shows as nije uneto, kept apart from a failed check.
    fun mark(ok: Boolean?) = when (ok) { true -> "✓ da"; false -> "✗ ne"; null -> "nije uneto" }
    Text("Kontrolna lista", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
    LabelValueRow("Statički pritisak ≥ 2,5 bar", mark(detail?.statickiPritisakBar?.let { it >= 2.5 }))
    LabelValueRow("Dinamički pritisak ≥ 2,5 bar", mark(detail?.dinamickiPritisakBar?.let { it >= 2.5 }))
    LabelValueRow(
        (if (flowMethod == FlowMeasurementMethod.DYNAMIC_PRESSURE_CALCULATION) "Izračunati" else "Izmereni") + " protok ≥ $requiredFlow l/s",
        mark(detail?.protokLS?.let { it >= requiredFlow }),
    )
    // An empty remark list gives null (nije uneto), because all() on an empty list would answer
    // true.
    LabelValueRow("Oprema kompletna", mark(remarks.takeIf { it.isNotEmpty() }?.all { it.ok }))
    // The cabinet row appears only for the ZIDNI type.
    if (type.code == "ZIDNI") LabelValueRow("Orman i pristup", mark(RemarkParser.value(note, "OPREMA_ORMAN")?.let { it == "DA" }))
    LabelValueRow("Oznaka hidranta", mark(RemarkParser.value(note, "OPREMA_OZNAKA")?.let { it == "DA" }))
    // failed overrides rezultat, so a failed check shows ne zadovoljava even when the row says
    // ISPRAVNO.
    LabelValueRow("Ocena", if (failed) "ne zadovoljava" else if (row.rezultat == "ISPRAVNO") "zadovoljava" else "nije ocenjeno")
}
