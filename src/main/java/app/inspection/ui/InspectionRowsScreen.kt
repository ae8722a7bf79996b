/*
 * Summarises one inspection document and its rows for a single card. It picks a kind from the area
 * code, counts rows by processing status and by result, and chooses a title and a readable status
 * label. All of this, with a remembered expanded flag, goes to InspectionDetailScreen inside a
 * SectionCard.
 */
package app.inspection.ui

import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.servis.workflow.NavActionLambda
import app.servis.workflow.EntityTypeLambda
import app.cardui.ExpandedState
import servis.ui.InspectionDetailScreen
import app.inspection4.SectionCard

@Composable
internal fun renderRows(
    localRepo: ServisLocalRepository,
    entity: ServisIspravaLocalEntity,
    rows: List<IspravaPrikazRow>,
    isEditable: Boolean,
    onNav: NavActionLambda,
    owner: ExpandedState,
    viewModel: EntityTypeLambda,
    navigator: EntityTypeLambda,
    onMessage: (String?) -> Unit,
) {
    // Only area "PPA" maps to OPREMA; any other area, including an unknown one, is treated as the
    // hydrant kind.
    val kind = if (entity.oblast == "PPA") "OPREMA" else "HIDRANT_MESTO"
    // Each counter scans the whole list once, and a row can be counted both by its status and as
    // NEISPRAVNO.
    val urađeno = rows.count { row -> row.statusObrade == "URADJENO" }
    val uToku = rows.count { row -> row.statusObrade == "U_TOKU" }
    val neispravno = rows.count { row -> row.rezultat == "NEISPRAVNO" }
    // Draft numbers are not shown as the title.
    val title = entity.evidencijskiBroj?.takeUnless { it.contains("NACRT", ignoreCase = true) } ?: when (kind) {
        "OPREMA" -> "Pregled PP aparata"
        else -> "Pregled hidranata"
    }
    // Unlisted statuses fall back to a prettified code, so "CEKA_SYNC" becomes "Ceka sync".
    val statusLabel = when (entity.status) {
        "IZDATA" -> "Završeno"
        "U_TOKU" -> "U toku"
        "NA_POTPIS", "NA_POTPIS_CEKA_SYNC" -> "Spremno za potpis"
        "LOKALNI_NACRT" -> "Nacrt pregleda"
        else -> entity.status.replace('_', ' ').lowercase().replaceFirstChar { it.uppercase() }
    }
    // remember keeps the flag across recompositions; it starts collapsed each time this composable
    // enters composition.
    val expanded = remember { mutableStateOf(false) }
    SectionCard {
        InspectionDetailScreen(
            kind = kind,
            entity = entity,
            title = title,
            rows = rows,
            isEditable = isEditable,
            repository = localRepo,
            owner = owner,
            onNav = onNav,
            statusLabel = statusLabel,
            urađeno = urađeno,
            uToku = uToku,
            neispravno = neispravno,
            expanded = expanded,
            viewModel = viewModel,
            navigator = navigator,
        )
    }
}
