/*
 * Renders a Painter as an image with no child content. An optional accessibility description is
 * added as semantics, then clipping and painting modifiers are chained onto an empty Layout.
 */
package app.inspection4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

// Draws the painter clipped to the layout bounds; the layout itself takes the minimum incoming size.
@Composable
fun PainterImage(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier,
    alignment: Alignment,
    contentScale: ContentScale
) {
    // A null contentDescription falls back to the bare Modifier, so then() adds no semantics node.
    val semantics = if (contentDescription != null) {
        Modifier.semantics(mergeDescendants = false) { this.contentDescription = contentDescription }
    } else {
        Modifier
    }
    // clipToBounds comes before paint, so a painter scaled past the layout size, e.g. with
    // ContentScale.Crop, is cut off at the edges.
    Layout(
        modifier = modifier.then(semantics).clipToBounds()
            .paint(painter, alignment = alignment, contentScale = contentScale, colorFilter = null),
        measurePolicy = { _, constraints ->
            layout(constraints.minWidth, constraints.minHeight) {}
        }
    )
}
