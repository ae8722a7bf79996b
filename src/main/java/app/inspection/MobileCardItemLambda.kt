/*
 * Renders one result row for a lazy list by picking the card at the given index and showing it
 * with a fixed QR-link button label.
 */
package app.inspection

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.veltavio.zopservis.data.ServisMobileCardDto
import app.cards.CardItem
import app.ppa.service.CardClickAction

class MobileCardItemLambda(private val cards: List<ServisMobileCardDto>, private val onShowQr: (ServisMobileCardDto) -> Unit) : @Composable (androidx.compose.foundation.lazy.LazyItemScope, Int) -> Unit {
  @Composable
  override fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, index: Int) {
    // The index is expected in 0 until cards.size, matching the item count the list was given.
    val dto = cards[index]
    CardItem(
        dto = dto,
        buttonText = "Poveži QR",
        onClick = CardClickAction(onShowQr, dto, 2),
    )
  }
}
