package app.inspection.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.inspection4.TitledCard
import app.inspection4.WarningBanner
import app.servis.ui.InspectionListBackButtonLabel
import app.servis.ui.LoadingInspectionCardContent
import app.servis.ui.PregledStartConfig
import app.servis.ui.ResumeInspectionCardContent
import app.servis.workflow.LocalEntityCallback
import app.servis.workflow.NavActionLambda
import app.ui.CardBackground
import com.veltavio.zopservis.data.local.db.IspravaSummaryLocal
import com.veltavio.zopservis.data.offline.OfflineSyncStatus

/**
 * One area of the Pregledi menu: its header, the started inspections (a tap continues one), the
 * start of an inspection in a new celina, and the way back to the areas.
 */
@Composable
internal fun renderPregledStartSection(
    loading: Boolean,
    started: List<Any?>,
    config: PregledStartConfig,
    onBack: NavActionLambda,
    onCreate: LocalEntityCallback,
    onOpen: LocalEntityCallback,
) {
    TitledCard(title = config.title, subtitle = config.subtitle, icon = config.icon)
    val summaries = started.filterIsInstance<IspravaSummaryLocal>()
    val cardColors = CardDefaults.cardColors(containerColor = CardBackground)
    if (loading) {
        Card(Modifier.fillMaxWidth(), colors = cardColors, content = LoadingInspectionCardContent)
        LinearProgressIndicator(Modifier.fillMaxWidth())
    } else if (summaries.isEmpty()) {
        WarningBanner(config.emptyText, "info")
    } else {
        Card(Modifier.fillMaxWidth(), colors = cardColors, content = ResumeInspectionCardContent)
        SectionView(summaries, onOpen)
    }
    Button(onClick = { onCreate(config.kind) }, modifier = Modifier.fillMaxWidth()) { androidx.compose.material3.Text(config.newLabel) }
    OutlinedButton(onClick = onBack, modifier = Modifier.fillMaxWidth(), content = InspectionListBackButtonLabel)
}

/** The started inspections, each opened by its local id through [onOpen]. */
@Composable
fun SectionView(started: List<*>, onOpen: LocalEntityCallback) {
    started.filterIsInstance<IspravaSummaryLocal>().forEach { summary -> renderSummary(summary) { onOpen(summary.localId) } }
}

/** The Pregledi menu before an area is picked: the area cards with their counts. */
@Composable
internal fun renderPregledStartStatus(
    status: OfflineSyncStatus,
    loading: Boolean,
    ppaAccess: Boolean,
    hydrantAccess: Boolean,
    onGoPpa: NavActionLambda,
    onGoHydrant: NavActionLambda,
) {
    renderStatusCards(status, loading, ppaAccess, hydrantAccess, onGoPpa, onGoHydrant)
}
