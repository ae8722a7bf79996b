package app.inspection4

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * An empty Box whose size comes only from modifier.
 */
@Composable
fun ContainerBox(modifier: Modifier) {
    Box(modifier = modifier)
}
