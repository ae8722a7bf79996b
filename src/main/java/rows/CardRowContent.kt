package rows

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import j1.emit

/**
 * A row of an option list: its values one under another, the chosen one bold; a tap picks a value
 * ([onPick]) and closes the list ([onValueChange] null).
 */
class CardRowContent(
    private val rows: List<*>,
    private val onPick: (Any?) -> Unit,
    private val onValueChange: (Any?) -> Unit,
    private val selected: String,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        composer.emit {
            Column {
                (rows[index] as List<*>).forEach { value ->
                    Text(
                        value.toString(),
                        Modifier.fillMaxWidth().clickable { onPick(value); onValueChange(null) }.padding(vertical = 8.dp),
                        fontWeight = if (value == selected) FontWeight.Bold else null,
                    )
                }
            }
        }
    }
}
