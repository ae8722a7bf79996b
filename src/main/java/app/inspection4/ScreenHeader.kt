package app.inspection4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The head of a screen: title, subtitle and symbol, with an optional [content] at its side. */
@Composable
fun ScreenHeader(title: String, subtitle: String, icon: String, content: (@Composable () -> Unit)? = null) {
    TitledCard(title = title, subtitle = subtitle, value = icon, modifier = Modifier, action = content)
}
