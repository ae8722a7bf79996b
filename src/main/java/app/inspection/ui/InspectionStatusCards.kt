/*
 * Draws the header of the inspections area and up to two progress rows under it. While dataMode is
 * true an indeterminate bar sits under the header. The fire-extinguisher row appears only when
 * editable is true, and the hydrant-network row only when hasHidrant is true. Each row reads its
 * done, total and bad counts from the same OfflineSyncStatus and calls its own navigation lambda
 * when tapped.
 */
package app.inspection.ui

import com.veltavio.zopservis.data.offline.OfflineSyncStatus
import app.inspection4.ProgressRow
import app.inspection4.TitledCard
import app.servis.workflow.NavActionLambda
import app.ui.FontSize
import app.ui.ppaTitle
import app.ui.ppaSubtitle
import app.ui.hidrantTitle
import app.ui.hidrantSubtitle
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.ui.Modifier

@Composable
internal fun renderStatusCards(
    status: OfflineSyncStatus,
    dataMode: Boolean,
    editable: Boolean,
    hasHidrant: Boolean,
    onGoPpa: NavActionLambda,
    onGoHydrant: NavActionLambda,
) {
    TitledCard(
        title = "Pregledi",
        subtitle = "Izaberi oblast, nastavi započeto ili otvori pregled nove celine.",
        icon = "✓",
    )
    if (dataMode) {
        // No progress value is given, so the bar animates without showing an amount.
        LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
    }
    // This row is shown by editable alone, not by any count, so a read-only view hides it even
    // when status holds PPA counts.
    if (editable) {
        ProgressRow(
            title = "PP aparati",
            subtitle = "${status.activePpaIsprave} aktivnih kartica pregleda",
            icon = "🧯",
            done = status.ppaDone,
            total = status.ppaTotal,
            bad = status.ppaBad,
            titleSize = FontSize.ppaTitle,
            subtitleSize = FontSize.ppaSubtitle,
            onClick = onGoPpa,
        )
    }
    if (hasHidrant) {
        ProgressRow(
            title = "Hidrantska mreža",
            subtitle = "${status.activeHidrantIsprave} aktivnih kartica pregleda",
            icon = "H",
            done = status.hidrantDone,
            total = status.hidrantTotal,
            bad = status.hidrantBad,
            titleSize = FontSize.hidrantTitle,
            subtitleSize = FontSize.hidrantSubtitle,
            onClick = onGoHydrant,
        )
    }
}
