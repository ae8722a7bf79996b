package app.servis.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import j1.emit

/**
 * Compiled form of a status chip: [text] on a [tint] background in the [onTint] colour (colours
 * packed as Long). Bits 1-3 of [default] leave the tint, its text colour and the modifier at their
 * defaults.
 */
fun TintedText(text: String, tint: Long, onTint: Long, modifier: Modifier?, composer: Composer, changed: Int, default: Int) {
    composer.emit {
        Surface(
            modifier = if (default and 8 != 0) Modifier else modifier ?: Modifier,
            color = if (default and 2 != 0) MaterialTheme.colorScheme.secondaryContainer else Color(tint.toULong()),
            contentColor = if (default and 4 != 0) MaterialTheme.colorScheme.onSurface else Color(onTint.toULong()),
            shape = MaterialTheme.shapes.small,
        ) {
            Text(text, Modifier.padding(horizontal = 10.dp, vertical = 4.dp), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelMedium)
        }
    }
}
