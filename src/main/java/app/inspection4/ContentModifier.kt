/*
 * Wraps content in ContentBox and lays it out as a column padded 14 dp, with 6 dp between
 * children.
 */
package app.inspection4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A card whose content is laid out as a padded column. */
@Composable
fun ContentModifier(content: @Composable ColumnScope.() -> Unit) {
    ContentBox {
        // The lambda is passed as the column's content, so it runs in ColumnScope.
        Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(6.dp), content = content)
    }
}
