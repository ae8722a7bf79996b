package app.inspection4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.FontSize
import j1.emit

/** Compiled form of the option row: a radio button, title and description; a tap anywhere selects [option]. */
fun LabeledOptionRow(option: Any?, selected: Boolean, title: String, subtitle: String, onSelected: Function1<Any?, Any?>, composer: Composer, changed: Int) {
    composer.emit {
        Row(Modifier.fillMaxWidth().clickable { onSelected(option) }, horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            RadioButton(selected = selected, onClick = { onSelected(option) })
            Column(Modifier.weight(1f)) {
                Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyLarge)
                Text(subtitle, color = FontSize.secondaryText, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
