/*
 * Two composables show the home screen's sync state. SyncSummaryAction hands the summary to
 * ScreenContentLambda2 kind 0 and runs the result in place. ZopStatusLambdas shows the summary
 * message above two outlined buttons, and each button's click goes straight to a caller-supplied
 * callback.
 */
package app.servis.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.servis.workflow.NavActionLambda
import app.ui.UserSyncSummary

/** The sync state, tinted green when the data is ready: [ScreenContentLambda2] kind 0. */
@Composable
fun SyncSummaryAction(summary: UserSyncSummary) {
    // The kind-0 content is built and invoked in the same expression with currentComposer, and 0
    // is passed as the changed flags.
    ScreenContentLambda2(0, summary).invoke(currentComposer, 0)
}

/** The home footer: the sync state in a sentence, with refreshing and sending. */
@Composable
fun ZopStatusLambdas(summary: UserSyncSummary, onAdd: NavActionLambda, onSettings: NavActionLambda) {
    // There is 16 dp of padding around the column and 8 dp between the message and the button row.
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(summary.message, style = MaterialTheme.typography.bodyMedium)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // onAdd runs on "Osveži" and onSettings runs on "Pošalji"; the parameter names do not
            // match the labels, so the caller decides what each click does.
            OutlinedButton(onClick = onAdd) { Text("Osveži") }
            OutlinedButton(onClick = onSettings) { Text("Pošalji") }
        }
    }
}
