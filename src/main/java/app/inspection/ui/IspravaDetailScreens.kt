/*
 * Holds two list-screen pieces. renderSummary draws one clickable card per document summary.
 * renderDetail loads the list once when it enters composition and passes the shared row and
 * loading states to ServisHeaderContent. The load runs the migration call and then the local
 * listing on the IO dispatcher, and it reports progress, errors and completion through onMessage.
 */
package app.inspection.ui

import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.local.db.IspravaSummaryLocal
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import servis.ui.ServisHeaderContent
import app.inspection4.SectionCard
import app.ui.theme.CardBackground
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Composable
internal fun renderSummary(
    summary: IspravaSummaryLocal,
    onClick: () -> Unit,
) {
    // With no registration number, the first eight characters of the local id are used as the
    // title.
    val title = summary.evidencijskiBroj ?: summary.localId.take(8)
    val isPpa = summary.oblast == "PPA"
    // Null parts are dropped. If every part is null, the joined string is empty and the fixed
    // placeholder text is shown instead.
    val location = listOfNotNull(summary.celinaNaziv, summary.pogonNaziv, summary.objekatNaziv, summary.lokacija)
        .joinToString(" / ")
        .ifBlank { "obuhvat nije sužen" }
    Card(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        colors = CardDefaults.cardColors(containerColor = CardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 3.dp),
    ) {
        // PPA summaries get the device label and OMP summaries the measuring-point label; any
        // other area gets the generic document label.
        val subtitle = when {
            isPpa -> "Uređaj"
            summary.oblast == "OMP" -> "Merno mesto"
            else -> "Isprava"
        }
        val status = statusChipLabel(StatusUtils.canonicalizeStatus(summary.status))
        Text(title, fontWeight = FontWeight.Bold)
        Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1, overflow = TextOverflow.Ellipsis)
        Text(status, style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
        Text(
            text = location,
            style = MaterialTheme.typography.bodySmall,
            maxLines = 1,
        )
    }
}

@Composable
internal fun renderDetail(
    repo: ServisRepository,
    localRepo: ServisLocalRepository,
    onBack: () -> Unit,
    onMessageChange: (String?) -> Unit,
    onBackToList: () -> Unit,
    onMessage: (String?) -> Unit,
) {
    val scope = rememberCoroutineScope()
    val rows = remember { mutableStateOf<List<IspravaSummaryLocal>>(emptyList()) }
    val loading = remember { mutableStateOf(false) }

    // The effect is keyed on Unit, so the load runs once per entry into composition and not on
    // each recomposition.
    LaunchedEffect(Unit) {
        loading.value = true
        onMessage("Učitavam isprave...")
        try {
            // Both steps run off the main thread, and the migration call finishes before the
            // listing is read.
            withContext(Dispatchers.IO) {
                ServisIspravaRacunLogika(repo, localRepo).migrateLegacyRecordsIntoIspravaIfEmpty()
                rows.value = localRepo.listPrikazRows()
            }
            onMessage(null)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            // An exception without a message is reported by its class's simple name.
            onMessage(exception.message ?: exception.javaClass.simpleName)
        } finally {
            // finally clears the loading flag on success, on error and on cancellation alike.
            loading.value = false
        }
    }

    SectionCard {
        ServisHeaderContent(
            onBack = onBack,
            loading = loading,
            rows = rows,
            onMessage = onMessageChange,
            scope = scope,
            repository = repo,
            onMessage2 = onMessage,
            localRepository = localRepo,
        )
    }
}
