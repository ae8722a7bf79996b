/*
 * Holds a label's text, colors and modifier so TintedText can be handed over as a no-argument
 * composable; each invoke forwards them unchanged.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.inspection4.ComposeWidgets.TintedText

class LabelWrapper (
    private val label: String,
    private val color: Color,
    private val background: Color,
    private val modifier: Modifier
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        TintedText(
            label = label,
            textColor = color,
            background = background,
            modifier = modifier,
        )
    }
}
