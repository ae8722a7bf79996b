package servis.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.inspection.ui.renderSummary
import app.inspection4.TitledCard
import app.ui.CardBackground
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.local.db.IspravaSummaryLocal
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import kotlinx.coroutines.CoroutineScope
import servis.ui.ZopUiLambdas.BackButton
import servis.ui.ZopUiLambdas.ZopCardNoServisText

/**
 * The list of isprave (started services): one summary card per isprava, opened by its localId
 * through [onMessage]; an empty list says where to start; [onBack] leaves the list.
 */
@Composable
internal fun ColumnScope.ServisHeaderContent(
    onBack: () -> Unit,
    loading: MutableState<Boolean>,
    rows: MutableState<List<IspravaPrikazRow>>,
    onMessage: (String?) -> Unit,
    scope: CoroutineScope,
    repository: ServisRepository,
    onMessage2: (String?) -> Unit,
    localRepository: ServisLocalRepository,
) {
    val summaries = remember { mutableStateOf<List<IspravaSummaryLocal>>(emptyList()) }
    LaunchedEffect(rows.value) {
        summaries.value = runCatching { localRepository.recentIsprave() }.getOrElse { error ->
            onMessage2(repository.userMessage(error))
            emptyList()
        }
    }
    TitledCard(title = "Isprave", subtitle = "započeti servisi · ${rows.value.size} stavki", icon = "▤")
    if (loading.value) LinearProgressIndicator(Modifier.fillMaxWidth())
    if (summaries.value.isEmpty()) {
        Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = CardBackground)) { ZopCardNoServisText() }
    } else {
        summaries.value.forEach { summary -> renderSummary(summary) { onMessage(summary.localId) } }
    }
    OutlinedButton(onClick = onBack, modifier = Modifier.fillMaxWidth()) { BackButton() }
}
