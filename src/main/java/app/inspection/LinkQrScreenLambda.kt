/*
 * Captures repositories, texts, the initial card list and four handlers, so the search screen can
 * be passed around as one parameterless composable. Each call simply forwards them to
 * SearchScreen. Nothing here is held as state, so every recomposition passes the same captured
 * values.
 */
package app.inspection

import androidx.compose.runtime.Composable
import app.inspection.ui.SearchScreen
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import app.servis.workflow.QrSearchHandler
import app.servis.workflow.QrActionHandler

class LinkQrScreenLambda(private val servisRepository: ServisRepository, private val localRepository: ServisLocalRepository, private val title: String, private val subtitle: String, private val cards: List<ServisMobileCardDto>, private val footer: String, private val onBack: () -> Unit, private val navigator: QrSearchHandler, private val stateT: QrActionHandler, private val stateU: QrActionHandler) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // stateT becomes the save handler and stateU the queue-navigation handler. cards seeds
    // initialCards.
    SearchScreen(
        servisRepository = servisRepository,
        localRepository = localRepository,
        title = title,
        subtitle = subtitle,
        initialCards = cards,
        footer = footer,
        onBack = onBack,
        onNavigateFromCard = navigator,
        onSave = stateT,
        onNavigateToServisQueue = stateU,
    )
  }
}
