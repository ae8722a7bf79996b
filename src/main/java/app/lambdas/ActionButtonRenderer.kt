package app.lambdas

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import j1.asFunction

/** A compact text button whose label is a button content lambda. */
@Composable
fun ActionButtonRenderer(onClick: () -> Unit, content: Any) {
    TextButton(onClick = onClick, content = content.asFunction<@Composable RowScope.() -> Unit>())
}
