/*
 * Composes the manual equipment-entry section. It reads the current value of every state it holds,
 * wraps those states in remembered callback objects, and passes the values and callbacks together
 * to showEntityCreateSection. Each state is read during composition, so a write through any
 * callback recomposes the section with fresh values. Several parameters are MutableState<String>,
 * so constructor order alone decides which state fills each role.
 */
package app.inspection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.inspection.ui.showEntityCreateSection
import app.search.StateUpdater
import app.search.TemplateSaver
import app.servis.ui.ServisSyncAction
import app.servis.workflow.QrActionHandler
import com.veltavio.zopservis.data.ServisMobileCardDto
import app.forms.ManualEquipmentTemplateStore
import app.forms.ManualEquipmentUiState

class LinkQrContentLambda(private val title: String, private val subtitle: String, private val caption: String, private val manualState: MutableState<ManualEquipmentUiState>, private val onBack: QrActionHandler, private val heading: MutableState<String>, private val codeInput: MutableState<String>, private val serialInput: MutableState<String>, private val modelInput: MutableState<String>, private val brandInput: MutableState<String>, private val cards: MutableState<List<ServisMobileCardDto>>, private val filteredCards: MutableState<List<ServisMobileCardDto>>, private val loadingCards: MutableState<List<ServisMobileCardDto>>, private val loadingItems: MutableState<List<ServisMobileCardDto>>, private val typeInput: MutableState<String>, private val formState: MutableState<ManualEquipmentUiState>, private val templateStore: ManualEquipmentTemplateStore) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // Every .value read here happens during composition, and that is what subscribes this lambda
    // to each state. A read made only inside a callback would not trigger recomposition.
    val value = heading.value
    val value1 = manualState.value
    // This is keyed on manualState, so passing a different manualState object creates a new
    // updater. Swapping only the four text states keeps the updater from the first composition.
    val updater = remember(manualState) {
      ManualStateUpdater(
          manualState = manualState,
          codeState = codeInput,
          serialState = serialInput,
          modelState = modelInput,
          brandState = brandInput,
      )
    }
    val value2 = codeInput.value
    val value3 = serialInput.value
    val value4 = modelInput.value
    val value5 = brandInput.value
    val value6 = cards.value
    val value7 = filteredCards.value
    val value8 = loadingCards.value
    val value9 = loadingItems.value
    val value10 = typeInput.value
    // These are remembered without keys, so this updater and the saver below keep the state
    // objects from the first composition at this position, even if the lambda is rebuilt with
    // other states.
    val typeUpdater = remember {
      StateUpdater(
          state = typeInput,
          launchSafely = 6,
      )
    }
    val value11 = formState.value
    val saver = remember {
      ServisSyncAction(
          formState = formState,
          manualState = manualState,
          codeState = codeInput,
          serialState = serialInput,
          modelState = modelInput,
          brandState = brandInput,
      )
    }
    // This is not remembered, so a new TemplateSaver is built on every recomposition with the
    // current templateStore and formState.
    val templateSaver = TemplateSaver(
        repository = templateStore,
        state = formState,
        mode = 1,
    )
    showEntityCreateSection(
        title = title,
        subtitle = subtitle,
        actionLabel = caption,
        heading = value,
        selection = value1,
        onSelectionChanged = updater,
        codeInput = value2,
        serialInput = value3,
        modelInput = value4,
        brandInput = value5,
        cards = value6,
        filteredCards = value7,
        loadingCards = value8,
        loadingItems = value9,
        entityType = value10,
        onEntityTypeChanged = typeUpdater,
        formState = value11,
        onFormStateChanged = saver,
        onManualSaved = templateSaver,
        onBackToRequests = onBack,
    )
  }
}
