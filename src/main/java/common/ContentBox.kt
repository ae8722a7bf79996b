package common

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.inspection4.ZopCard

/** A card around one group of a form (see [ZopCard]). */
@Composable
fun ContentBox(content: @Composable ColumnScope.() -> Unit) = ZopCard(content = content)
