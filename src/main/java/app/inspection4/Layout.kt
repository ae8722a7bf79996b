package app.inspection4

import j1.emit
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

/** Compiled-form call of [ContainerBox] (the caller passes the composer first). */
@JvmName("ContainerBoxCompiled") fun ContainerBox(composer: j1.p_2, modifier: Modifier) = composer.emit { ContainerBox(modifier) }
