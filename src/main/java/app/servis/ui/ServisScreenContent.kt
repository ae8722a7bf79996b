/*
 * Lays out a screen's contents with a column scope as receiver. It shows a header card with the
 * cached-card count, a fixed switch, an optional QR button, two rows of navigation cards and a
 * footer. Every optional element is gated by a flag of the ServisAccessPolicy passed in. The
 * policy and all callbacks come through the constructor and are only read during invoke, so the
 * gating is re-evaluated from their current values on each recomposition.
 */
package app.servis.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.access.ServisAccessPolicy
import app.inspection4.ActionButton
import app.inspection4.ClickableInfoRow
import app.inspection4.ContentBox
import app.inspection4.SwitchBox
import app.inspection4.TitledCard
import app.servis.workflow.NavActionLambda
import app.ui.FontSize
import app.ui.UserSyncSummary
import com.veltavio.zopservis.data.offline.OfflineSyncStatus

/**
 * Captures a title, the offline sync status, the access policy and eight click handlers.
 * onHeaderClick is used twice: by the header's action and by the footer.
 */
class ServisScreenContent(
    private val title: String,
    private val syncStatus: OfflineSyncStatus,
    private val screenState: ServisAccessPolicy,
    private val onScanClick: NavActionLambda,
    private val onHeaderClick: UserSyncSummary,
    private val onPpClick: NavActionLambda,
    private val onHydrantClick: NavActionLambda,
    private val onLocalEntryClick: () -> Unit,
    private val onDocumentsClick: () -> Unit,
    private val onAddClick: NavActionLambda,
    private val onSettingsClick: NavActionLambda
) : @Composable (ColumnScope) -> Unit {
    /**
     * with(scope) makes the column scope the receiver for the whole body.
     */
    @Composable
    override fun invoke(scope: ColumnScope) = with(scope) {
        // The subtitle joins title and syncStatus.cachedCards. A title of A with 12 cached cards
        // gives "A • 12 uređaja spremno za rad".
        TitledCard(
            title = "Današnji servis",
            subtitle = "$title • ${syncStatus.cachedCards} uređaja spremno za rad",
            value = "✓",
            action = { SyncSummaryAction(onHeaderClick) }
        )
        // Passed with no text and always checked; nothing here changes either value.
        SwitchBox(text = null, checked = true)
        // The QR button needs both canScanQr and anyInspectionAccess; canScanQr on its own shows
        // nothing.
        if (screenState.canScanQr && screenState.anyInspectionAccess) {
            ActionButton("▦  Skeniraj QR kod", onScanClick)
        }
        // The row is emitted whenever anyInspectionAccess holds, even when ppaAccess and
        // hydrantAccess are both false, in which case it stays empty.
        if (screenState.anyInspectionAccess) {
            // Inside the Row, weight(1f) comes from the row scope. With both cards present, each
            // takes half of the width left after the 12 dp gap; a lone card takes all of it.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                if (screenState.ppaAccess) {
                    ClickableInfoRow(
                        title = "Pregled PP aparata",
                        subtitle = "periodični / HVP / kartica opreme",
                        mark = "🧯",
                        titleSize = FontSize.ppaTitleSize,
                        subtitleSize = FontSize.ppaSubtitleSize,
                        modifier = Modifier.weight(1f),
                        onClick = onPpClick
                    )
                }
                if (screenState.hydrantAccess) {
                    ClickableInfoRow(
                        title = "Pregled hidranata",
                        subtitle = "zidni, nadzemni i podzemni",
                        mark = "H",
                        titleSize = FontSize.hydrantTitleSize,
                        subtitleSize = FontSize.hydrantSubtitleSize,
                        modifier = Modifier.weight(1f),
                        onClick = onHydrantClick
                    )
                }
            }
        }
        // The row appears if either flag is set, and each card checks its own flag, so the same
        // half-or-full width split applies.
        if (screenState.equipmentAccess || screenState.documentAccess) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                if (screenState.equipmentAccess) {
                    ClickableInfoRow(
                        title = "Lokalni unos",
                        subtitle = "ručni izbor opreme i lokacija",
                        mark = "✎",
                        titleSize = FontSize.localEntryTitleSize,
                        subtitleSize = FontSize.localEntrySubtitleSize,
                        modifier = Modifier.weight(1f),
                        onClick = onLocalEntryClick
                    )
                }
                if (screenState.documentAccess) {
                    ClickableInfoRow(
                        title = "Isprave",
                        subtitle = "započeti i završeni pregledi",
                        mark = "▤",
                        titleSize = FontSize.documentsTitleSize,
                        subtitleSize = FontSize.documentsSubtitleSize,
                        modifier = Modifier.weight(1f),
                        onClick = onDocumentsClick
                    )
                }
            }
        }
        // The footer is rendered no matter which access flags are set.
        ContentBox(
            footer = { ZopStatusLambdas(onHeaderClick, onAddClick, onSettingsClick) }
        )
    }
}
