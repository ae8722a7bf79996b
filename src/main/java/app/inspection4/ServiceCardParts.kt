package app.inspection4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.FontSize
import j1.asFunction

// The card and header of the device card's body (app.ui.service.ServiceScreenContent) in the form
// that body calls them: no modifier is null, a colour of 0 is the card's own, and a block handed
// back by the content (a compiled-form lambda over the card's column) is drawn in the card.

@Composable
@JvmName("ContentBoxBlock")
fun ContentBox(modifier: Modifier?, containerColor: Long, content: @Composable ColumnScope.() -> Any?) {
    ContentBox(modifier ?: Modifier, if (containerColor == 0L) FontSize.cardBackground else Color(containerColor.toULong())) {
        androidx.compose.foundation.layout.Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            val block = content()
            if (block is Function3<*, *, *, *>) block.asFunction<(ColumnScope, Composer, Int) -> Any?>()(this, currentComposer, 0)
        }
    }
}

@Composable
@JvmName("TitledCardBlock")
fun TitledCard(title: String, subtitle: String, icon: String?, modifier: Modifier?, action: @Composable () -> Unit) =
    TitledCard(title = title, subtitle = subtitle, value = icon, modifier = modifier ?: Modifier, action = action)
