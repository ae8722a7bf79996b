package app.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.FontSize
import j1.asFunction
import j1.emit

/**
 * The content card of compiled-form screens: (modifier, containerColor, content, composer, changed,
 * default); default bits 0 and 1 take the full-width modifier and the card colour. [content] is the
 * card body, a composable lambda over the card's column.
 */
fun ContentBox(modifier: Modifier?, containerColor: Long, content: Any, composer: Composer, changed: Int, default: Int) {
    val color = if (default and 2 != 0) FontSize.cardBackground else Color(containerColor.toULong())
    val body = content.asFunction<Function3<ColumnScope, Composer, Int, Unit>>()
    composer.emit {
        Card(
            modifier = (if (default and 1 != 0) Modifier else modifier ?: Modifier).fillMaxWidth(),
            shape = RoundedCornerShape(18.dp),
            colors = CardDefaults.cardColors(containerColor = color),
            elevation = CardDefaults.cardElevation(defaultElevation = 3.dp),
        ) {
            androidx.compose.foundation.layout.Column(Modifier.padding(14.dp)) { body(this, currentComposer, 0) }
        }
    }
}
