/*
 * Shows a single icon button that runs onSettings on click and draws the shared header settings
 * icon.
 */
package app.servis.ui2

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import app.ui.HeaderContent
import j1.asFunction

/** The top bar's settings button. */
@Composable
fun ServisStatusContent(onSettings: () -> Unit) {
    IconButton(onClick = onSettings, content = HeaderContent.settingsIconContent.asFunction<@Composable () -> Unit>())
}
