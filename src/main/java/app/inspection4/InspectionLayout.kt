/*
 * Gives an inspection screen a full-size, vertically scrolling column with 16 dp padding and 12 dp
 * between its children.
 */
package app.inspection4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The frame of an inspection screen: one scrolling column. */
@Composable
fun InspectionLayout(content: @Composable ColumnScope.() -> Unit) {
    // Because verticalScroll comes before padding, the padding is inside the scrolled content and
    // moves with it. The remembered scroll state keeps the position across recompositions.
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = content,
    )
}
