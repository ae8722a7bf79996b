package app.servis.ui

import androidx.compose.foundation.clickable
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
 * The head of an option list (kind 8, the one kind a file builds): the chosen value; a tap runs [action]
 * and closes the list ([handler] null).
 */
class ServisContentLambda(
    private val action: () -> Unit,
    private val handler: (Any?) -> Unit,
    private val text: String,
    @Suppress("unused") private val kind: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        composer.emit {
            Text(text, Modifier.fillMaxWidth().clickable { action(); handler(null) }.padding(vertical = 8.dp), fontWeight = FontWeight.Bold)
        }
    }
}
