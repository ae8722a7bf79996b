package servis.widgets

import androidx.compose.runtime.Composer
import app.access.ServisAccessPolicy
import app.inspection3.InspectionGpsController
import app.inspection4.ServisScreen
import app.measurement.FlowMeasurementMethod
import app.servis.workflow.CaptureLambda
import app.servis.workflow.IspravaWorkflow
import app.servis.workflow.ServisState
import app.update.AppUpdateUiState
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.photo.ServisPhotoRepository
import com.veltavio.zopservis.data.session.SessionStore
import j1.emit
import kotlinx.coroutines.CoroutineScope

/** The screen of the current route under the bars, in compiled form (the router [ServisScreen]). */
object ServisScreenBody {
    @JvmStatic fun render(
        state: ServisState, workflow: IspravaWorkflow, store: SessionStore, repository: ServisRepository,
        localRepository: ServisLocalRepository, photoRepository: ServisPhotoRepository, gps: InspectionGpsController,
        scope: CoroutineScope, actorName: String, accessPolicy: ServisAccessPolicy, catalogAdmin: Boolean,
        method: FlowMeasurementMethod?, onMethodChosen: (FlowMeasurementMethod) -> Unit, onPickImportFile: (Any?) -> Any?,
        updateState: AppUpdateUiState?, onUpdateCheck: () -> Any?, onUpdateDownload: () -> Unit, onShowUpdate: () -> Any?,
        onLogout: CaptureLambda, @Suppress("UNUSED_PARAMETER") onCheckSession: () -> Unit, composer: Composer, changed: Int,
    ) = composer.emit {
        ServisScreen(
            state, workflow, store, repository, localRepository, photoRepository, gps, scope, actorName, accessPolicy,
            catalogAdmin, method, onMethodChosen, { sheet -> onPickImportFile(sheet) }, updateState ?: AppUpdateUiState(),
            { onUpdateCheck() }, onUpdateDownload, { onShowUpdate() }, onLogout,
        )
    }
}

/** The body's message and error banners. */
typealias StatusBanners = app.components.StatusBanners
