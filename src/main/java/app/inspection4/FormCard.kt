/*
 * Wraps one section of a form in a card, with the caller's content stacked in a single column.
 */
package app.inspection4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** One part of a form, on its own card. */
@Composable
fun FormCard(content: @Composable ColumnScope.() -> Unit) {
    ContentBox {
        // The 16 dp padding keeps the fields off the card's edge, and each child the lambda emits
        // is separated by 10 dp.
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp), content = content)
    }
}
