package app.inspection4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** The shared widgets under the object name some screens call them by. */
object ComposeWidgets {
    @Composable
    fun LabelWithDescription(label: String, value: String?, modifier: Modifier?) = app.inspection4.LabelWithDescription(label, value, modifier)

@JvmName("LabelWithDescriptionCompiled") fun LabelWithDescription(label: String, value: String?, modifier: Modifier?, composer: Composer, changed: Int) =
        app.inspection4.LabelWithDescription(label, value, modifier, composer, changed)

    /**
     * A full-width main action. Like the compiled call it stands for, the caller passes its
     * defaulted slots (modifier null, [defaulted] false): the button keeps the default modifier and
     * is enabled.
     */
    @Composable
    fun ActionButton(text: String, onClick: () -> Unit, modifier: Modifier?, @Suppress("UNUSED_PARAMETER") defaulted: Boolean) {
        Button(onClick = onClick, modifier = (modifier ?: Modifier).fillMaxWidth()) { Text(text) }
    }

    /** The outlined action, with the same defaulted slots as [ActionButton]. */
    @Composable
    fun OutlinedActionButton(text: String, onClick: () -> Unit, modifier: Modifier?, @Suppress("UNUSED_PARAMETER") defaulted: Boolean) =
        app.inspection4.OutlinedActionButton(text, onClick, modifier ?: Modifier)

    /** A small chip: [text] in [color] on [background]. */
    @Composable
    fun TintedText(text: String, color: Color, background: Color, modifier: Modifier?) {
        Text(
            text,
            (modifier ?: Modifier).background(background, RoundedCornerShape(50)).padding(horizontal = 10.dp, vertical = 4.dp),
            color = color,
            fontWeight = FontWeight.SemiBold,
        )
    }
}
