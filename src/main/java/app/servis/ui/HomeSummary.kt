package app.servis.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.servis.workflow.NavActionLambda
import app.ui.UserSyncSummary

/** The sync state in a word, green when the data is ready. */
@Composable
fun SyncSummaryAction(summary: UserSyncSummary) {
    Surface(
        color = if (summary.ready) Color(0xFF1B7F3B) else Color(0xFFB26A00),
        contentColor = Color.White,
        shape = MaterialTheme.shapes.small,
    ) {
        Text(summary.title, modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelMedium)
    }
}

/** The home footer: the sync state in a sentence, with refreshing and sending. */
@Composable
fun ZopStatusLambdas(summary: UserSyncSummary, onAdd: NavActionLambda, onSettings: NavActionLambda) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(summary.message, style = MaterialTheme.typography.bodyMedium)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onClick = onAdd) { Text("Osveži") }
            OutlinedButton(onClick = onSettings) { Text("Pošalji") }
        }
    }
}
