/*
 * Lays out the search column in four stages: a search bar, a manual-entry form shown only while
 * manualVisible is true, a results list, and a card dialog shown while a card is selected. All
 * data lives in MutableState fields owned by the caller. This composable reads them for display
 * and hands out callback objects that write back to them. The results list embeds
 * LinkQrContentLambda, which is given many of the same states, so an edit in one stage shows in
 * the others on the next recomposition.
 */
package app.inspection

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.inspection.ui.SearchField
import app.forms.SearchRequestAction
import app.forms.SelectionChangeAction
import app.servis.ui.SetFlagAction
import app.inspection.ui.showManualEntryForm
import app.inspection.ui.showResultsList
import app.inspection.ui.showSearchBar
import app.inspection.ui.showServisCardDialog
import app.search.StateUpdater
import app.servis.ui.RegistrationFieldCallback
import servis.ui.ResetFormAction
import app.servis.ui.ServisActionLambda
import app.servis.workflow.QrActionHandler
import app.servis.workflow.QrSearchHandler
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ServisRepository
import app.forms.ManualEquipmentTemplateStore
import app.forms.ManualEquipmentUiState

class ZopScreenContentLambda(private val isLoading: Boolean, private val cards: List<ServisMobileCardDto>, private val codeInput: MutableState<String>, private val modelInput: MutableState<String>, private val brandInput: MutableState<Boolean>, private val manualVisible: MutableState<Boolean>, private val repository: ServisRepository, private val navigator: QrSearchHandler, private val serialInput: MutableState<String>, private val qrState: MutableState<String>, private val productState: MutableState<String>, private val statusState: MutableState<String>, private val typeState: MutableState<String>, private val screenTitle: String, private val cardsState: MutableState<List<ServisMobileCardDto>>, private val filteredCards: MutableState<List<ServisMobileCardDto>>, private val loadingCards: MutableState<List<ServisMobileCardDto>>, private val loadingItems: MutableState<List<ServisMobileCardDto>>, private val selectedCard: MutableState<ServisMobileCardDto?>, private val subtitle: String, private val footer: String, private val errorState: MutableState<ManualEquipmentUiState>, private val onBack: QrActionHandler, private val inspectionState: MutableState<ManualEquipmentUiState>, private val templateStore: ManualEquipmentTemplateStore, private val onCardDetail: QrActionHandler) : @Composable (ColumnScope) -> Unit {
  @Composable
  override fun invoke(scope: ColumnScope) {
    val value = codeInput.value
    // This is remembered once with no keys, so the callback keeps the state objects from the first
    // composition.
    val updater = remember {
      SearchField(codeInput, modelInput, brandInput, 2)
    }
    val value1 = manualVisible.value
    val toggle = remember {
      SetFlagAction(manualVisible, modelInput, 2)
    }
    // This is built fresh on every recomposition rather than remembered, so it carries the current
    // repository and navigator.
    val search = SearchRequestAction(repository, navigator, codeInput, serialInput, qrState, productState, statusState, typeState, modelInput, manualVisible, screenTitle)
    showSearchBar(
        isLoading = isLoading,
        query = value,
        onQueryChanged = updater,
        manualVisible = value1,
        onToggleManual = toggle,
        onSearch = search,
    )
    // manualVisible is read again instead of reusing value1. Both reads happen in the same
    // composition, so they agree.
    if (manualVisible.value) {
      val value2 = serialInput.value
      // Everything remembered inside this branch is forgotten when the form is hidden and built
      // anew when it is shown again.
      val updater2 = remember {
        StateUpdater(
            state = serialInput,
            launchSafely = 7,
        )
      }
      val value3 = qrState.value
      val value4 = productState.value
      val value5 = statusState.value
      val value6 = typeState.value
      val value7 = cardsState.value
      val value8 = filteredCards.value
      val value9 = loadingCards.value
      val value10 = loadingItems.value
      val value11 = modelInput.value
      val modelUpdater = remember {
        StateUpdater(
            state = modelInput,
            launchSafely = 8,
        )
      }
      // Each selection level clears the levels below it
      val onQrChanged = remember { SelectionChangeAction(qrState, productState, statusState, typeState, 2) }
      // Each level's change and clear callbacks take that level's own state, followed by the
      // states below it, in the order qr, product, status, type. The type callbacks take only
      // typeState.
      val onQrCleared = remember { ClearFieldsLambda(qrState, productState, statusState, typeState) }
      val onProductChanged = remember { SearchField(productState, statusState, typeState, 3) }
      val onProductCleared = remember { ServisActionLambda(productState, statusState, typeState) }
      val onStatusChanged = remember { RegistrationFieldCallback(statusState, typeState, 7) }
      val onStatusCleared = remember { SetFlagAction(statusState, typeState, 1) }
      val onTypeChanged = remember {
        StateUpdater(
            state = typeState,
            launchSafely = 4,
        )
      }
      val onTypeCleared = remember { ResetFormAction(typeState, 19) }
      showManualEntryForm(
          isLoading = isLoading,
          serial = value2,
          onSerialChanged = updater2,
          qr = value3,
          product = value4,
          status = value5,
          type = value6,
          cards = value7,
          filteredCards = value8,
          loadingCards = value9,
          loadingItems = value10,
          model = value11,
          onModelChanged = modelUpdater,
          onQrChanged = onQrChanged,
          onQrCleared = onQrCleared,
          onProductChanged = onProductChanged,
          onProductCleared = onProductCleared,
          onStatusChanged = onStatusChanged,
          onStatusCleared = onStatusCleared,
          onTypeChanged = onTypeChanged,
          onTypeCleared = onTypeCleared,
      )
    }
    // codeInput is read again for the results list. Within the same composition it matches value.
    val value12 = codeInput.value
    val booleanValue = brandInput.value
    // onPrimaryAction receives a remembered action built on the same Boolean brandInput state that
    // feeds isPrimaryAction.
    val onPrimary = remember { ResetFormAction(brandInput, 20) }
    val onCardSelected = remember {
      StateUpdater(
          state = selectedCard,
          launchSafely = 5,
      )
    }
    // LinkQrContentLambda is rebuilt on every recomposition with the current states. Its
    // constructor takes them by position, so argument order decides which state fills each role.
    scope.showResultsList(
        cards = cards,
        query = value12,
        isLoading = isLoading,
        isPrimaryAction = booleanValue,
        onPrimaryAction = onPrimary,
        onQueryChanged = onCardSelected,
        content = LinkQrContentLambda(screenTitle, subtitle, footer, errorState, onBack, codeInput, qrState, productState, statusState, typeState, cardsState, filteredCards, loadingCards, loadingItems, modelInput, inspectionState, templateStore),
    )
    // The value is copied to a local so the null check can smart-cast it, since MutableState.value
    // cannot be smart-cast directly.
    val card = selectedCard.value
    if (card != null) {
      // This is not remembered, so the action carries the card read in this composition along with
      // the state that holds it.
      val action = ServisActionLambda(onCardDetail, card, selectedCard, 3)
      val dismiss = remember { ResetFormAction(selectedCard, 21) }
      showServisCardDialog(
          card = card,
          onAction = action,
          onDismiss = dismiss,
      )
    }
  }
}
