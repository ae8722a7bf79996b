// The isprava-detail variant of app.search.ServisActionLambda (classId 2, restart lambda of
// IspravaDetailScreen(text, entity, list, onBack, onConfirm, ScreenAction, IspravaEditState)), parked
// out of the build: the built isprava detail (renderRows) needs the local repository, the row, scan and
// manual callbacks and the message sink, which none of these arguments carries unless IspravaEditState
// does, and no file shows a member of IspravaEditState. Variants 0, 3 and 4 are built.
package app.search

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.cardui.CardCallbacks
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.photo.ServisPhotoRepository
import components.IspravaDetailScreen
import app.inspection4.PhotoScreen
import components.ServisMenuScreen
import forms.PhotoCaptureController
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import photolist.PhotoListState
import photosheet.PhotoSheetState
import app.inspection.ui.SmartSearchScreen
import servis.ServisViewModel
import workflow.CardCorrectionCallbacks
import workflow.CardCorrectionState
import workflow.IspravaEditState
import app.servis.workflow.QrLinkCorrectionCoroutine
import workflow.ScreenAction
import workflow.SmartSearchState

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


    fun screenKinds(first: Any?, second: Any?) {
        when (classId) {
            // For this variant the repository slot holds the local entity and localStore holds
            // onConfirm.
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
        }
    }
