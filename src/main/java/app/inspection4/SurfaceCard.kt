package app.inspection4

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/** A card of the measurement step (see SectionCard). */
@Composable
fun SurfaceCard(content: @Composable ColumnScope.() -> Unit) = SectionCard(highlighted = false, content = content)
