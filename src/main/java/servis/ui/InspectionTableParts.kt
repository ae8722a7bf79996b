package servis.ui

import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.cardui.ExpandedState
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository

/** The elevated card that holds an isprava table. */
@Composable
fun InspectionTableCard(modifier: Modifier, content: @Composable () -> Unit) {
    ElevatedCard(modifier) { content() }
}

/** The rows of an isprava table: kind 0 the hydrant rows, any other the PP-aparat rows. */
@Composable
fun ServisRowContent(rows: List<IspravaPrikazRow>, repository: ServisLocalRepository, onAction: ExpandedState?, kind: Int) {
    rows.forEach { row -> ServisRowContent(row, repository, onAction ?: {}, 65, kind)(currentComposer, 0) }
}
