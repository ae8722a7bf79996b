/*
 * Captures IconWithLabel's title, two colors and font size so the badge can be passed as a
 * no-argument composable; invoking it forwards them unchanged.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.inspection4.ComposeWidgets.IconWithLabel

class TextWrapper(
    private val title: String,
    private val titleColor: Color,
    private val valueColor:  Color,
    private val fontSize: Int,
    )  : (@Composable() () -> Unit) {
    @Composable
    override fun invoke() {
        IconWithLabel(
            title = title,
            titleColor = titleColor,
            valueColor = valueColor,
            fontSize = fontSize
        )
    }
}
