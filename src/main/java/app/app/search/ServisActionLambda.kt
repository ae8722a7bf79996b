/*
 * Packs several screen and coroutine callbacks into one two-argument function object. Each public
 * constructor stores its arguments in the eight generic fields under a fixed classId, and invoke
 * casts them back according to that id. For classId 1 the two arguments are a corrected card and a
 * reason string, and invoke launches a QrLinkCorrectionCoroutine in the stored scope. For every
 * other id they are a Composer and a change mask, and invoke renders one composable screen. Field
 * positions differ per constructor, so a constructor and its branch in invoke must be edited
 * together.
 */
package app.search

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.cardui.CardCallbacks
import cards.CardPickedAction
import com.veltavio.zopservis.data.photo.ServisPhotoRepository
import app.inspection4.PhotoScreen
import components.ServisMenuScreen
import forms.PhotoCaptureController
import photolist.PhotoListState
import photosheet.PhotoSheetState
import app.inspection.ui.SmartSearchScreen
import workflow.ScreenAction
import workflow.SmartSearchState
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity
import components.IspravaDetailScreen
import workflow.IspravaEditState
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import workflow.CardCorrectionCallbacks
import workflow.CardCorrectionState
import app.servis.workflow.QrLinkCorrectionCoroutine

// One class serves several callbacks; classId selects which one this instance is.
@Suppress("UNCHECKED_CAST")
class ServisActionLambda private constructor(
    val classId: Int,
    val repository: Any?,
    val localStore: Any?,
    val label: Any?,
    val entries: Any?,
    val action: Any?,
    val target: Any?,
    val handler: Any?
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    /**
     * Builds the classId 1 instance. The scope goes into entries, the correction state into
     * action, the card into target and the callbacks into handler, which is where branch 1 reads
     * them back.
     */
    constructor(
        scope: CoroutineScope,
        correctionState: CardCorrectionState,
        repository: ServisRepository,
        dto: ServisMobileCardDto,
        text: String,
        callbacks: CardCorrectionCallbacks,
        localRepository: ServisLocalRepository
    ) : this(1, repository, localRepository, text, scope, correctionState, dto, callbacks)

    /**
     * Builds the classId 0 instance for SmartSearchScreen; the fields map back so invoke passes
     * them in the order declared here. The changed argument is not stored, and branch 0 supplies
     * its own constant to updateChangedFlags.
     */
    constructor(
        repository: ServisRepository,
        localRepository: ServisLocalRepository,
        text: String,
        list: List<*>,
        onBack: () -> Unit,
        searchState: SmartSearchState,
        viewModel: CardPickedAction,
        changed: Int
    ) : this(0, repository, localRepository, text, list, onBack, searchState, viewModel)

    /**
     * Builds classId 4, which has no branch of its own and so reaches the else branch. onBack is
     * kept in action and the rest fill the other fields, so ServisMenuScreen receives them in this
     * constructor's order.
     */
    constructor(
        onBack: () -> Unit,
        first: ScreenAction,
        second: ScreenAction,
        onOpen: () -> Unit,
        onClose: () -> Unit,
        third: ScreenAction,
        fourth: ScreenAction,
        changed: Int
    ) : this(4, first, second, onOpen, onClose, onBack, third, fourth)

    /**
     * Builds classId 2 for IspravaDetailScreen. Here the entity is kept in repository and
     * onConfirm in localStore, so those field names do not describe their contents for this id.
     */
    constructor(
        text: String,
        entity: ServisIspravaLocalEntity,
        list: List<*>,
        onBack: () -> Unit,
        onConfirm: () -> Unit,
        action: ScreenAction,
        editState: IspravaEditState,
        changed: Int
    ) : this(2, entity, onConfirm, text, list, onBack, action, editState)

    /**
     * Builds classId 3 for PhotoScreen, holding the photo repository in repository and the capture
     * controller in localStore.
     */
    constructor(
        list: List<*>,
        text: String,
        photoRepository: ServisPhotoRepository,
        captureController: PhotoCaptureController,
        listState: PhotoListState,
        sheetState: PhotoSheetState,
        callbacks: CardCallbacks,
        changed: Int
    ) : this(3, photoRepository, captureController, text, list, listState, sheetState, callbacks)

    /**
     * Dispatches on classId. The casts throw ClassCastException when the arguments do not have the
     * shape the branch expects, for example a Composer reaching branch 1.
     */
    override fun invoke(first: Any?, second: Any?) {
        when (classId) {
            // launch returns without waiting, so invoke finishes before the correction work
            // completes.
            1 -> {
                // first is the corrected card and second the reason; both are handed to the
                // coroutine alongside the stored card from target.
                val correct = first as ServisMobileCardDto
                val reason = second as String
                (entries as CoroutineScope).launch(
                    block = QrLinkCorrectionCoroutine(
                        action as CardCorrectionState,
                        repository as ServisRepository,
                        target as ServisMobileCardDto,
                        correct,
                        label as String,
                        reason,
                        handler as CardCorrectionCallbacks,
                        localStore as ServisLocalRepository,
                        null
                    )
                )
            }
            0 -> {
                // In every composable branch, first is the caller's current Composer, and the
                // screen is emitted into that composition.
                val composer = first as Composer
                (second as Number).toInt()
                SmartSearchScreen(
                    repository as ServisRepository,
                    localStore as ServisLocalRepository,
                    label as String,
                    entries as List<*>,
                    action as () -> Unit,
                    target as SmartSearchState,
                    handler as CardPickedAction,
                    composer,
                    updateChangedFlags(4169)
                )
            }
            2 -> {
                val composer = first as Composer
                (second as Number).toInt()
                IspravaDetailScreen(
                    label as String,
                    repository as ServisIspravaLocalEntity,
                    entries as List<*>,
                    action as () -> Unit,
                    localStore as () -> Unit,
                    target as ScreenAction,
                    handler as IspravaEditState,
                    composer,
                    updateChangedFlags(513)
                )
            }
            3 -> {
                val composer = first as Composer
                (second as Number).toInt()
                PhotoScreen(
                    entries as List<*>,
                    label as String,
                    repository as ServisPhotoRepository,
                    localStore as PhotoCaptureController,
                    action as PhotoListState,
                    target as PhotoSheetState,
                    handler as CardCallbacks,
                    composer,
                    updateChangedFlags(521)
                )
            }
            else -> {
                // Reached by classId 4 and by any other id not matched above.
                val composer = first as Composer
                (second as Number).toInt()
                ServisMenuScreen(
                    action as () -> Unit,
                    repository as ScreenAction,
                    localStore as ScreenAction,
                    label as () -> Unit,
                    entries as () -> Unit,
                    target as ScreenAction,
                    handler as ScreenAction,
                    composer,
                    updateChangedFlags(1)
                )
            }
        }
    }
}
