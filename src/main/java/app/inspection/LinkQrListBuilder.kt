/*
 * Fills a lazy list in this order: an empty message when there are no cards, one row per card, a
 * manual-entry toggle, and an optional trailing content block.
 */
package app.inspection

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambda
import com.veltavio.zopservis.data.ServisMobileCardDto
import app.lambdas.UiBlock

class LinkQrListBuilder(private val items: List<ServisMobileCardDto>, private val emptyText: String, private val showHeader: Boolean, private val showEmptyHint: Boolean, private val onCardClick: (ServisMobileCardDto) -> Unit, private val onAddClick: () -> Unit, private val content: ComposableLambda) : (LazyListScope) -> Unit {
  override fun invoke(scope: LazyListScope) {
    if (items.isEmpty()) {
      scope.item(content = UiBlock(1, emptyText, showEmptyHint))
    }
    // Keys must be unique across cards, as Compose lazy lists require. An empty list adds no rows
    // here.
    scope.items(
        count = items.size,
        key = ListItemKeyFunction(2, items),
        contentType = ListItemKeyFunction(3, items),
        itemContent = MobileCardItemLambda(items, onCardClick),
    )
    // Offer manual entry only when nothing was found for a non-blank text
    if (items.isEmpty() && emptyText.trim().isNotBlank()) {
      scope.item(content = ManualEntryToggle(showHeader, onAddClick, 0))
    }
    if (showHeader) {
      // Slot 0 runs content without a receiver, so this item scope goes unused.
      scope.item { CardContentLambda(content, 0)(this) }
    }
  }
}
