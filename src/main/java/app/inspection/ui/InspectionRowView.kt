/*
 * Renders inspection records as rows of fixed-width read-only cells inside an InspectionTableCard,
 * in two layouts: a location and measurement table and an appliance details table. Each list
 * function hands its rows to ServisRowContent with a layout index. Each row function lays out one
 * record's cells left to right and ends with an action button whose look and action index follow
 * statusObrade.
 */
package app.inspection.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import app.cardui.ExpandedState
import servis.ui.RowActionLambda
import servis.ui.ServisRowContent
import servis.ui.SpecsC
import app.inspection4.HydrantTypeLabel
import app.inspection4.ProtokolCodec
import app.lambdas.ActionButtonRenderer
import servis.ui.InspectionTableCard

@Composable
fun showInspectionRowList(rows: List<IspravaPrikazRow>, localRepo: ServisLocalRepository, expandedState: ExpandedState?) {
    InspectionTableCard(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)
    ) { 
        // The trailing 0 is the only argument that differs from showInspectionDetailsList, which
        // passes 1 for the same rows, repository and expanded state.
        ServisRowContent(rows, localRepo, expandedState, 0) 
    }
}

/**
 * Cells show "-" when their value is missing. The place cell joins objekatNaziv with lokacija, or
 * mestoPolozaj when lokacija is null, one per line: "Hala" with only mestoPolozaj "Ulaz" gives
 * "Hala\nUlaz", and all-null values give "-". The stat, dyn and protok cells all come from a
 * single decodeNapomena call on napomena.
 */
@Composable
fun showInspectionRow(row: IspravaPrikazRow, localRepo: ServisLocalRepository, expandedState: ExpandedState?) {
    // Both result cells compare rezultat by exact string, so "ISPRAVNO" ticks the first,
    // "NEISPRAVNO" the second, and null or any other value leaves both unticked. The action cell
    // is an outlined box 120dp wide and at least 44dp high.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        content = {
            showReadonlyTitledSectionLabel("${row.redniBroj}.", width = 46.dp)
            val mesto = listOfNotNull(row.objekatNaziv, row.lokacija ?: row.mestoPolozaj).joinToString("\n").ifBlank { "-" }
            showReadonlyTitledSectionLabel(mesto, width = 170.dp)
            showReadonlyTitledSectionLabel(row.oznaka ?: "-", width = 90.dp)
            showReadonlyTitledSectionLabel(HydrantTypeLabel(row.tip) ?: "-", width = 110.dp)
            val statusi = ProtokolCodec.decodeNapomena(row.napomena)
            showReadonlyTitledSectionLabel(statusi.stat ?: "-", width = 110.dp)
            showReadonlyTitledSectionLabel(statusi.dyn ?: "-", width = 125.dp)
            showReadonlyTitledSectionLabel(statusi.protok ?: "-", width = 90.dp)
            showReadonlyTitledSectionLabel("-", width = 140.dp)
            showReadonlyTitledSectionLabel(if (row.rezultat == "ISPRAVNO") "☑" else "☐", width = 80.dp)
            showReadonlyTitledSectionLabel(if (row.rezultat == "NEISPRAVNO") "☑" else "☐", width = 80.dp)
            Box(
                modifier = Modifier
                    .width(120.dp)
                    .heightIn(min = 44.dp)
                    .border(1.dp, MaterialTheme.colorScheme.outline)
                    .padding(4.dp),
                contentAlignment = Alignment.Center
            ) {
                // "URADJENO" maps to index 0 with specFirst, "U_TOKU" to 1 with specSecond, and
                // null or any other status to 2. RowActionLambda is called inside onClick and its
                // result invoked at once, so the action is built from the current expandedState
                // and row on each click.
                when (row.statusObrade) {
                    "URADJENO" -> ActionButtonRenderer(onClick = { RowActionLambda(expandedState, row, 0)() }, content = SpecsC.specFirst)
                    "U_TOKU" -> ActionButtonRenderer(onClick = { RowActionLambda(expandedState, row, 1)() }, content = SpecsC.specSecond)
                    else -> ActionButtonRenderer(onClick = { RowActionLambda(expandedState, row, 2)() }, content = SpecsC.specThird)
                }
            }
        }
    )
}

@Composable
fun showInspectionDetailsList(rows: List<IspravaPrikazRow>, localRepo: ServisLocalRepository, expandedState: ExpandedState?) {
    InspectionTableCard(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)
    ) { 
        ServisRowContent(rows, localRepo, expandedState, 1) 
    }
}

/**
 * Each appliance cell falls back before showing "-": tipAparata falls back to tip, fabrickiBroj to
 * oznaka, and godinaProizvodnje, shown as text, to the datumProizvodnje string. The result cells
 * follow the same exact-match ticks as showInspectionRow.
 */
@Composable
fun showInspectionDetailsRow(row: IspravaPrikazRow, localRepo: ServisLocalRepository, expandedState: ExpandedState?) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        content = {
            showReadonlyTitledSectionLabel("${row.redniBroj}.", width = 52.dp)
            showReadonlyTitledSectionLabel(row.tipAparata ?: row.tip ?: "-", width = 110.dp)
            showReadonlyTitledSectionLabel(row.proizvodjac ?: "-", width = 190.dp)
            showReadonlyTitledSectionLabel(row.fabrickiBroj ?: row.oznaka ?: "-", width = 150.dp)
            showReadonlyTitledSectionLabel(row.godinaProizvodnje?.toString() ?: row.datumProizvodnje ?: "-", width = 130.dp)
            showReadonlyTitledSectionLabel(if (row.rezultat == "ISPRAVNO") "☑" else "☐", width = 72.dp)
            showReadonlyTitledSectionLabel(if (row.rezultat == "NEISPRAVNO") "☑" else "☐", width = 72.dp)
            Box(
                modifier = Modifier
                    .width(120.dp)
                    .heightIn(min = 44.dp)
                    .border(1.dp, MaterialTheme.colorScheme.outline)
                    .padding(4.dp),
                contentAlignment = Alignment.Center
            ) {
                // This uses the same status mapping as showInspectionRow but with indices 3, 4 and
                // 5 and the fourth to sixth specs, so actions from this table stay distinct from
                // the other table's 0 to 2.
                when (row.statusObrade) {
                    "URADJENO" -> ActionButtonRenderer(onClick = { RowActionLambda(expandedState, row, 3)() }, content = SpecsC.specFourth)
                    "U_TOKU" -> ActionButtonRenderer(onClick = { RowActionLambda(expandedState, row, 4)() }, content = SpecsC.specFifth)
                    else -> ActionButtonRenderer(onClick = { RowActionLambda(expandedState, row, 5)() }, content = SpecsC.specSixth)
                }
            }
        }
    )
}
