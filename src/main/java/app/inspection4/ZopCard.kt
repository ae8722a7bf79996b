package app.inspection4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.FontSize
import j1.asFunction
import j1.emit

/** A rounded card around a column of content. */
@Composable
fun ZopCard(modifier: Modifier = Modifier, color: Color = FontSize.cardBackground, content: @Composable ColumnScope.() -> Unit) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(18.dp),
        colors = CardDefaults.cardColors(containerColor = color),
        elevation = CardDefaults.cardElevation(defaultElevation = 3.dp),
    ) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp), content = content)
    }
}

/**
 * Compiled-form [ZopCard]: [color] is a packed colour, [content] a column body (a composable lambda
 * or a `Function3<ColumnScope, Composer, Int, Unit>`); set [default] bits 0/1 keep the modifier/colour.
 */
@JvmName("ZopCardCompiled") fun ZopCard(modifier: Modifier?, color: Long, content: Any, composer: Composer, changed: Int, default: Int) {
    composer.emit {
        ZopCard(
            if (default and 1 != 0 || modifier == null) Modifier else modifier,
            if (default and 2 != 0) FontSize.cardBackground else Color(color.toULong()),
            content.asFunction<@Composable ColumnScope.() -> Unit>(),
        )
    }
}
