package app.inspection4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.inspection2.InspectionScreen
import app.servis.workflow.IspravaWorkflow
import app.servis.workflow.NavActionLambda
import app.servis.workflow.NavLambda
import app.servis.workflow.ReviewStepLambda
import app.servis.workflow.ServisState
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow

/**
 * The choice of the next device of the open isprava: the isprava with its progress, and the way
 * to identify the next device in the field (QR scan or by hand); the isprava itself is a tap away.
 */
@Composable
fun NextDeviceScreen(state: ServisState, controller: IspravaWorkflow) {
    val openIsprava = remember(state) { NavLambda(state, 26) }
    val scanNext = remember(controller) { NavActionLambda(controller, 27) }
    val manualNext = remember(state, controller) { ReviewStepLambda(controller, state) }
    val items = state.items
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        InspectionScreen(
            state.tab.value == "HIDRANT_MESTO",
            state.localIsprava,
            openIsprava,
            openIsprava,
            items,
            items.count { (it as? IspravaPrikazRow)?.statusObrade == "URADJENO" },
            scanNext,
            manualNext,
        ).invoke(this, currentComposer, 0)
    }
}
