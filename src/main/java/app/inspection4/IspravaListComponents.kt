package app.inspection4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.FontSize
import com.veltavio.zopservis.data.ServisMobileCardDto
import j1.Composer
import j1.emit
import theme.SecondaryText

/** The devices found in the registry, each one a card to pick. */
object IspravaListComponents {
    @Composable
    fun IspravaList(items: List<*>, emptyText: String, onItemClick: (Any?) -> Unit) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            if (items.isEmpty()) {
                Text(emptyText, color = SecondaryText, style = MaterialTheme.typography.bodyMedium)
            }
            for (item in items.filterIsInstance<ServisMobileCardDto>()) {
                val place = listOfNotNull(item.celinaNaziv, item.pogonNaziv, item.objekatNaziv, item.lokacija ?: item.mestoPolozaj)
                    .joinToString(" / ")
                ClickableInfoRow(
                    MobileCardView.buildTitle(item), place.ifBlank { null }, if (item.entityType == "HIDRANT_MESTO") "H" else "🧯",
                    FontSize.localEntryTitleSize, FontSize.localEntrySubtitleSize, Modifier,
                ) { onItemClick(item) }
            }
        }
    }

    /** [IspravaList] as compiled-form code calls it. */
    @JvmName("ispravaListCompiled")
    fun IspravaList(items: List<*>, emptyText: String, onItemClick: (Any?) -> Unit, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        composer.emit { IspravaList(items, emptyText, onItemClick) }
    }
}
