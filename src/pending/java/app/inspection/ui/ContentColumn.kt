package app.inspection.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import app.layout.ContentMeasurePolicy

/**
 * Lays out [content] with [modifier] using the shared [ContentMeasurePolicy].
 */
@Composable
fun ContentColumn(modifier: Modifier, content: @Composable () -> Unit) {
    // Children are measured and placed only by ContentMeasurePolicy. The modifier applies to the
    // whole layout.
    Layout(content = content, modifier = modifier, measurePolicy = ContentMeasurePolicy)
}
