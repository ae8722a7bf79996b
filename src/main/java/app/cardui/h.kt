@file:Suppress("ClassName")

package app.cardui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import j1.asFunction

/** The rows of a list of options ([ComposeLambdaWrapper] kind 13): a tap hands the option to [onSelect]; the one [state] holds is bold. */
class h(private val options: List<*>, private val onSelect: Function1<*, *>, private val state: j1.v0_2<*>) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(options.size) { index ->
            val option = options[index]
            Text(
                option.toString(),
                Modifier.fillMaxWidth().clickable { onSelect.asFunction<(Any?) -> Any?>()(option) }.padding(12.dp),
                fontWeight = if (state.value == option) FontWeight.Bold else null,
            )
        }
    }
}
