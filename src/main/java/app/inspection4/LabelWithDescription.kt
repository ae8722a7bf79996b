package app.inspection4

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import j1.Composer
import j1.emit
import theme.SecondaryText

/** A field of a card: its label above its value; a missing value shows as "-". */
@Composable
fun LabelWithDescription(label: String, value: String?, modifier: Modifier? = null) {
    Column(modifier ?: Modifier) {
        Text(label, style = MaterialTheme.typography.labelMedium, color = SecondaryText)
        Text(value?.takeIf { it.isNotBlank() } ?: "-", style = MaterialTheme.typography.bodyLarge, fontWeight = FontWeight.SemiBold)
    }
}

/** [LabelWithDescription] as compiled-form code calls it. */
fun LabelWithDescription(label: String, value: String?, modifier: Modifier?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
    composer.emit { LabelWithDescription(label, value, modifier) }
}
