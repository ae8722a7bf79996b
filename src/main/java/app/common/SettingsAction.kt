package app.common

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import app.servis.workflow.NavActionLambda
import app.ui.HeaderContent
import j1.asFunction

/** The top bar's back arrow; in its place a spacer where there is no way back. */
@Composable
fun SettingsAction(action: NavActionLambda?, showBack: Boolean) {
    if (showBack && action != null) {
        IconButton(onClick = action, content = HeaderContent.backIconContent.asFunction<@Composable () -> Unit>())
    } else {
        HeaderContent(3).asFunction<@Composable () -> Unit>()()
    }
}
