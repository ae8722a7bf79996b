package app.inspection4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.FontSize
import j1.emit

/** A label and its value on one line; an absent value shows as "-". */
@Composable
fun LabelWithDescription(label: String, value: String?, modifier: Modifier? = null) {
    Row((modifier ?: Modifier).fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(label, Modifier.weight(1f), color = FontSize.secondaryText, style = MaterialTheme.typography.bodyMedium)
        Text(value?.takeIf { it.isNotBlank() } ?: "-", Modifier.weight(1f), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyMedium)
    }
}

/** Compiled-form [LabelWithDescription]. */
@JvmName("LabelWithDescriptionCompiled") fun LabelWithDescription(title: String, description: String?, modifier: Modifier?, composer: Composer, changed: Int) {
    composer.emit { LabelWithDescription(title, description, modifier) }
}
