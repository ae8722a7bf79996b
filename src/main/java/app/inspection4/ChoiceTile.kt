/*
 * Draws a clickable card tile that stacks an icon glyph, a bold title and a smaller secondary
 * subtitle, coloured by the caller's background and accent; a tap anywhere on the card runs
 * onClick.
 */
package app.inspection4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.FontSize

/** A tile that starts one way of working: icon, title and a line about it. */
@Composable
fun ChoiceTile(
    title: String,
    subtitle: String,
    icon: String,
    background: Color,
    accent: Color,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // The 110 dp minimum height keeps tiles from shrinking when their text is short, and clickable
    // comes after the caller's modifier, so the whole card area takes the tap.
    Card(
        modifier = modifier.heightIn(min = 110.dp).clickable(onClick = onClick),
        shape = RoundedCornerShape(18.dp),
        colors = CardDefaults.cardColors(containerColor = background),
        elevation = CardDefaults.cardElevation(defaultElevation = 3.dp),
    ) {
        Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // The icon is a string, drawn as text in the accent colour at title size.
            Text(icon, color = accent, style = MaterialTheme.typography.titleLarge)
            Text(title, fontWeight = FontWeight.Bold)
            Text(subtitle, color = FontSize.secondaryText, style = MaterialTheme.typography.bodySmall)
        }
    }
}
