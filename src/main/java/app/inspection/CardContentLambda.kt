package app.inspection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * slotIndex 0 calls content with no receiver and ignores scope; every other value wraps it in a
 * padded Column. The scope argument is never forwarded.
 */
class CardContentLambda(private val content: ComposableLambda, private val slotIndex: Int) : @Composable (Any) -> Unit {
  @Composable
  override fun invoke(scope: Any) {
    when (slotIndex) {
      // Body of a lazy list item: the content takes no receiver
      0 -> {
        content.invoke(currentComposer, 0)
      }
      // Body of an elevated card: the content runs in a padded column
      else -> Column(
          modifier = Modifier.padding(14.dp),
          verticalArrangement = Arrangement.spacedBy(8.dp),
      ) {
        // The Column's scope is passed as the receiver. The trailing integer is the changed-flags
        // argument that a ComposableLambda expects after the composer.
        content.invoke(this, currentComposer, 6)
      }
    }
  }
}
