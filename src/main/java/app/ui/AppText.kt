package app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/** A line of text of a form label. */
@Composable
fun AppText(text: String, color: Color = Color.Unspecified, fontWeight: FontWeight? = null) {
    Text(text, color = color, fontWeight = fontWeight)
}
