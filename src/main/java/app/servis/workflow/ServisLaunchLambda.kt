/*
 * Bundles the state, workflow, repositories, helpers and callbacks that a ServisScreen call needs
 * into one composable function object. Each invocation hands the same values, fixed at
 * construction, straight through. Because of that, recomposing it redraws ServisScreen with
 * identical arguments until a new instance is built.
 */
package app.servis.workflow

import androidx.compose.runtime.Composable
import androidx.room.d_2
import app.access.ServisAccessPolicy
import app.cardui.StateHolder
import app.inspection3.InspectionGpsController
import app.inspection4.ServisScreen
import app.measurement.FlowMeasurementMethod
import app.servis.ui.SwitchLambda
import app.update.UpdateUiState
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.photo.ServisPhotoRepository
import com.veltavio.zopservis.data.session.SessionStore
import ra.e_2

// Recomposition entry that re-runs ServisScreen with the captured arguments.
class ServisLaunchLambda(
    private val viewModel: ServisState,
    private val navigator: IspravaWorkflow,
    private val sessionStore: SessionStore,
    private val servisRepository: ServisRepository,
    private val localRepository: ServisLocalRepository,
    private val photoRepository: ServisPhotoRepository,
    private val syncHelper: InspectionGpsController,
    private val scope: e_2,
    private val entityType: String,
    private val dataSource: ServisAccessPolicy,
    private val isOffline: Boolean,
    private val printerHelper: FlowMeasurementMethod?,
    private val cacheHelper: StateHolder,
    private val database: d_2,
    private val syncService: UpdateUiState,
    private val fetchUseCase: SwitchLambda,
    private val saveUseCase: () -> Unit,
    private val onDone: () -> Unit,
    private val nextLambda: CaptureLambda,
    private val dispatcher: () -> Unit,
    changed: Int,
    private val index: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Every value is passed by name to the matching ServisScreen parameter, so changing the
        // constructor order does not change which value reaches which slot. printerHelper is the
        // only nullable capture and may arrive as null. nextLambda must be a CaptureLambda, whose
        // only action is the index 0 offline save.
        ServisScreen(
            viewModel = viewModel,
            navigator = navigator,
            sessionStore = sessionStore,
            servisRepository = servisRepository,
            localRepository = localRepository,
            photoRepository = photoRepository,
            syncHelper = syncHelper,
            scope = scope,
            entityType = entityType,
            dataSource = dataSource,
            isOffline = isOffline,
            printerHelper = printerHelper,
            cacheHelper = cacheHelper,
            database = database,
            syncService = syncService,
            fetchUseCase = fetchUseCase,
            saveUseCase = saveUseCase,
            onDone = onDone,
            nextLambda = nextLambda,
            dispatcher = dispatcher,
        )
    }
}
