package app.inspection4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.FontSize

/** A screen's header: its mark, title and subtitle, and what stands under them ([content]). */
@Composable
fun ScreenHeader(title: String, subtitle: String, icon: String, modifier: Modifier? = null, content: (@Composable () -> Unit)? = null) {
    Row((modifier ?: Modifier).fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        SymbolBadge(icon, FontSize.badgeBackground, FontSize.badgeContent, 44)
        Column(Modifier.weight(1f)) {
            Text(title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
            if (subtitle.isNotBlank()) Text(subtitle, color = FontSize.secondaryText, style = MaterialTheme.typography.bodyMedium)
            content?.invoke()
        }
    }
}
