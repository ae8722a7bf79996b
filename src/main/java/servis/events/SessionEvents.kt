package servis.events

import android.content.Context
import androidx.compose.runtime.MutableState
import app.inspection3.InspectionGpsController
import app.measurement.FlowMeasurementMethod
import app.servis.workflow.ServisState
import com.veltavio.zopservis.data.session.SessionStore
import com.veltavio.zopservis.data.sync.ServisSyncScheduler

/** The flow measurement method chosen for the open isprava: stored for it and shown from now on. */
class SessionChangeAction(
    private val store: SessionStore,
    private val state: ServisState,
    private val selection: MutableState<*>,
) : (FlowMeasurementMethod) -> Unit {
    override fun invoke(method: FlowMeasurementMethod) {
        store.saveHydrantFlowMethod(state.selectedIsprava?.localId, method.code)
        @Suppress("UNCHECKED_CAST")
        (selection as MutableState<Any?>).value = method
    }
}

/**
 * The session's check: the session (its cached profile, what [com.veltavio.zopservis.data.ServisRepository.me]
 * answers with) is read again from the store. When it is gone, the user's
 * background work and the GPS lookup stop and the state is reset, so the login screen shows; a
 * held session asks for the user's background sync.
 */
class SessionRefreshAction(
    private val context: Context,
    private val gps: InspectionGpsController,
    private val store: SessionStore,
    private val state: ServisState,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (store.cachedProfile() == null) {
            ServisSyncScheduler.cancelUserWork(context)
            gps.reset()
            state.reset()
        } else {
            ServisSyncScheduler.request(context)
        }
    }
}
