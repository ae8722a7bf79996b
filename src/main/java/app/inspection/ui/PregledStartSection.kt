/*
 * Shows one inspection area of the Pregledi menu, or its area picker, and hands every user choice
 * back through the caller's callbacks. The started inspections come in untyped. They are narrowed
 * to summaries and filtered by an oblast held in remembered state, then shown as a loading card,
 * an empty banner or a list of resumable summaries. Below them sit buttons to start a new
 * inspection, to search manually and to go back. SectionView.content wraps the same section in a
 * composer restart group, so that it can be recomposed with the same arguments.
 */
package app.inspection.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import app.servis.ui.AllInspectionListButtonLabel
import app.servis.ui.HydrantInspectionListButtonLabel
import app.servis.ui.InspectionManualSearchButtonLabel
import app.servis.ui.PrbInspectionListButtonLabel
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
import j1.asFunction
import j1.emit

/**
 * One area of the Pregledi menu: its header, the started inspections of all areas, the PP aparati or
 * the hydrants (the open area's first; a tap continues one), the start of an inspection in a new
 * celina, the manual search of the area's devices, and the way back to the areas.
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
    // The filter is remembered per config.kind, so switching areas starts the filter afresh. A
    // hydrant area opens on "HIDRANTSKA_MREZA" and any other area opens on "PPA"; a null filter
    // means all oblasti.
    val filter = remember(config.kind) { mutableStateOf<String?>(if (config.isHydrant) "HIDRANTSKA_MREZA" else "PPA") }
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The button whose oblast equals the current filter is drawn filled and the other two are
        // outlined. weight(1f) gives each of the three buttons a third of the row.
        listOf(null to AllInspectionListButtonLabel, "PPA" to PrbInspectionListButtonLabel, "HIDRANTSKA_MREZA" to HydrantInspectionListButtonLabel)
            .forEach { (oblast, label) ->
                if (filter.value == oblast) Button(onClick = { filter.value = oblast }, modifier = Modifier.weight(1f), content = label)
                else OutlinedButton(onClick = { filter.value = oblast }, modifier = Modifier.weight(1f), content = label)
            }
    }
    // Non-summary entries are dropped, and a null filter lets every summary through. For example,
    // the filter "PPA" keeps only summaries whose oblast is "PPA", so a list holding only hydrant
    // inspections becomes empty.
    val summaries = started.filterIsInstance<IspravaSummaryLocal>().filter { filter.value == null || it.oblast == filter.value }
    val cardColors = CardDefaults.cardColors(containerColor = CardBackground)
    // Loading is checked first, so while loading the empty banner never shows, even when nothing
    // has been filtered in yet.
    if (loading) {
        Card(Modifier.fillMaxWidth(), colors = cardColors, content = LoadingInspectionCardContent)
        LinearProgressIndicator(Modifier.fillMaxWidth())
    } else if (summaries.isEmpty()) {
        // The banner reflects the filtered list, not started, so it also appears when other
        // oblasti do have started inspections.
        WarningBanner(config.emptyText, "info")
    } else {
        Card(Modifier.fillMaxWidth(), colors = cardColors, content = ResumeInspectionCardContent)
        SectionView(summaries, onOpen)
    }
    // A new inspection is created for the area's kind, not for the oblast chosen in the filter.
    Button(onClick = { onCreate(config.kind) }, modifier = Modifier.fillMaxWidth()) { androidx.compose.material3.Text(config.newLabel) }
    // Manual search goes through the owner of onBack rather than onBack itself, passing the area
    // kind and the "pregled_menu" string.
    OutlinedButton(onClick = { onBack.owner.beginEntry(config.kind, "pregled_menu") }, modifier = Modifier.fillMaxWidth(), content = InspectionManualSearchButtonLabel)
    OutlinedButton(onClick = onBack, modifier = Modifier.fillMaxWidth(), content = InspectionListBackButtonLabel)
}

/** The started inspections, each opened by its local id through [onOpen]. */
@Composable
fun SectionView(started: List<*>, onOpen: LocalEntityCallback) {
    // Each row's tap hands only the summary's localId to onOpen; entries that are not summaries
    // render nothing.
    started.filterIsInstance<IspravaSummaryLocal>().forEach { summary -> renderSummary(summary) { onOpen(summary.localId) } }
}

/** [renderPregledStartSection] in compiled form; its restart lambda is [app.servis.ui.IndexedLambda2] kind 0. */
object SectionView {
    @JvmStatic fun content(
        loading: Boolean, started: List<*>, config: PregledStartConfig, onBack: NavActionLambda, onCreate: LocalEntityCallback,
        onOpen: LocalEntityCallback, composer: j1.Composer, changed: Int,
    ) {
        val restart = composer.startRestartGroup(1370419305)
        restart.emit { renderPregledStartSection(loading, started.toList(), config, onBack, onCreate, onOpen) }
        // The update lambda captures the same arguments plus changed, so a recomposition of this
        // scope replays the section with them. When endRestartGroup returns null, no scope is
        // registered.
        restart.endRestartGroup()?.updateScope(app.servis.ui.IndexedLambda2(loading, started, config, onBack, onCreate, onOpen, changed).asFunction())
    }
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
    // The area cards get exactly these inputs; this function adds nothing of its own.
    renderStatusCards(status, loading, ppaAccess, hydrantAccess, onGoPpa, onGoHydrant)
}
