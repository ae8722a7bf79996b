package app.inspection4

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/** One card of a screen's content. */
@Composable
fun ContentCard(content: @Composable ColumnScope.() -> Unit) {
    ZopCard(content = content)
}
