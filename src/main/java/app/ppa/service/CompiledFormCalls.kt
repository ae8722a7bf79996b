// Compiled-form calls this package writes with named arguments: the material3 composable's own
// parameters plus the composer, the changed masks and the default mask. Each call reaches the real
// composable with the composer it is given; a set mask bit selects the library default.
package app.ppa.service

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import j1.asFunction
import j1.emit

/** `FontWeight.Bold` under its minified letter (see d3.l_2). */
val FontWeight.Companion.Q: FontWeight get() = d3.l_2.Q

/** material3 `Text`; [mask] is the default mask of the full 17-parameter `Text`. */
fun Text(
    text: String,
    modifier: Modifier? = null,
    color: Long = 0L,
    fontWeight: FontWeight? = null,
    style: TextStyle? = null,
    composer: Composer,
    changed: Int,
    changed1: Int,
    mask: Int,
) = g1.z4_2.b(text, modifier, color, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, style, composer, changed, changed1, mask)

/** material3 `Text` with a `Color` (see [Text]). */
fun Text(
    text: String,
    color: Color,
    style: TextStyle? = null,
    composer: Composer,
    changed: Int,
    changed1: Int,
    mask: Int,
) = g1.z4_2.b(text, null, color.value.toLong(), 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, changed, changed1, mask)

/** material3 `OutlinedTextField(value: String, …)`; [mask] is its 23-parameter default mask. */
fun OutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier? = null,
    label: Any? = null,
    supportingText: Any? = null,
    isError: Boolean = false,
    keyboardOptions: KeyboardOptions? = null,
    singleLine: Boolean = false,
    minLines: Int = 1,
    composer: Composer,
    changed: Int,
    changed1: Int,
    mask: Int,
) {
    val bit = { index: Int -> mask and (1 shl index) != 0 }
    composer.emit {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = if (bit(2)) Modifier else modifier!!,
            textStyle = LocalTextStyle.current,
            label = if (bit(6)) null else label.asFunction<(@Composable () -> Unit)?>(),
            supportingText = if (bit(12)) null else supportingText.asFunction<(@Composable () -> Unit)?>(),
            isError = if (bit(13)) false else isError,
            keyboardOptions = if (bit(15)) KeyboardOptions.Default else keyboardOptions!!,
            singleLine = if (bit(17)) false else singleLine,
            maxLines = if (!bit(17) && singleLine) 1 else Int.MAX_VALUE,
            minLines = if (bit(19)) 1 else minLines,
        )
    }
}
