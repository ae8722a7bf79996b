package app.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/** A `Box` that places its content by [contentAlignment]. */
@Composable
fun Box(contentAlignment: Alignment, content: @Composable BoxScope.() -> Unit) {
    androidx.compose.foundation.layout.Box(contentAlignment = contentAlignment, content = content)
}
