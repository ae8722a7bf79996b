/*
 * A composable written by hand in compiled form. It opens a restart group, builds the router's
 * lambda from its arguments, and draws that lambda inside the group. If the group read any state,
 * it registers an update scope that draws the same lambda again when recomposition is needed.
 */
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
import app.servis.ui.SwitchLambda
import app.servis.workflow.ServisLaunchLambda
import kotlinx.coroutines.CoroutineScope

/** The screen of the current route under the bars, in compiled form (the router [ServisScreen]). */
object ServisScreenBody {
    /**
     * The composer and changed arguments follow Compose's calling convention. onPickImportFile and
     * onUpdateCheck must really be instances of androidx.room.d_2 and SwitchLambda, or the casts
     * below throw.
     */
    @JvmStatic fun render(
        state: ServisState, workflow: IspravaWorkflow, store: SessionStore, repository: ServisRepository,
        localRepository: ServisLocalRepository, photoRepository: ServisPhotoRepository, gps: InspectionGpsController,
        scope: CoroutineScope, actorName: String, accessPolicy: ServisAccessPolicy, catalogAdmin: Boolean,
        method: FlowMeasurementMethod?, onMethodChosen: (FlowMeasurementMethod) -> Unit, onPickImportFile: (Any?) -> Any?,
        updateState: AppUpdateUiState?, onUpdateCheck: () -> Any?, onUpdateDownload: () -> Unit, onShowUpdate: () -> Any?,
        onLogout: CaptureLambda, onCheckSession: () -> Unit, composer: Composer, changed: Int,
    ) {
        // Its restart lambda is the router's own ([ServisLaunchLambda]), which also draws it.
        val restart = composer.startRestartGroup(-1417461405)
        // A null updateState falls back to a fresh AppUpdateUiState(). onShowUpdate is wrapped so
        // that its result is dropped and only its call is kept.
        val body = ServisLaunchLambda(
            state, workflow, store, repository, localRepository, photoRepository, gps, scope, actorName, accessPolicy, catalogAdmin,
            method, onMethodChosen, onPickImportFile as androidx.room.d_2, updateState ?: AppUpdateUiState(), onUpdateCheck as SwitchLambda,
            onUpdateDownload, { onShowUpdate() }, onLogout, onCheckSession, changed, 0,
        )
        // The body has to be drawn between startRestartGroup and endRestartGroup so that it
        // belongs to this group.
        restart.emit { body() }
        // endRestartGroup returns null when nothing in the group read state, and then no scope is
        // registered. Otherwise a recomposition redraws the body built from this call's arguments.
        restart.endRestartGroup()?.updateScope { recomposer, _ -> recomposer.emit { body() } }
    }
}

/** The body's message and error banners. */
typealias StatusBanners = app.components.StatusBanners
