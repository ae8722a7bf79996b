package app.inspection.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ppa.service.ServiceScreenContent
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.local.db.ServisPpaWorkOrderLocalEntity
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import j1.emit
import app.servis.ui2.ServisSuspendLambda

/**
 * The workshop's devices (route servis_status): scanning a device, the devices in service found by
 * at least two digits of their serial number, the serviced devices that go back to their users and
 * the local work orders, drawn by [ServiceScreenContent]. A failed search goes to [onMessage].
 * (The first commit's clean CardFlow.kt, with installation types and linked devices, stays in src/pending: see the README.)
 */
@Composable
fun CardFlow(
    repository: ServisLocalRepository,
    onScan: () -> Unit,
    onBack: () -> Unit,
    onOpenService: (Any?) -> Unit,
    onLinkQr: (Any?) -> Unit,
    onReturn: (Any?) -> Unit,
    onOpenOrder: (Any?) -> Unit,
    onMessage: (Any?) -> Unit,
) {
    val serialState = remember { mutableStateOf("") }
    val cardsState = remember { mutableStateOf<List<ServisMobileCardDto>>(emptyList()) }
    val workOrdersState = remember { mutableStateOf<List<ServisPpaWorkOrderLocalEntity>>(emptyList()) }
    LaunchedEffect(repository) {
        workOrdersState.value = runCatching { repository.ppaWorkOrders() }.getOrDefault(emptyList())
    }
    // At least two digits of the serial number find the devices in service (ServisSuspendLambda kind 1).
    LaunchedEffect(serialState.value) {
        ServisSuspendLambda(serialState, cardsState, repository, onMessage).invoke(this)
    }
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        ServiceScreenContent(
            onScan, onBack, serialState, cardsState, onLinkQr, onOpenService, workOrdersState, repository, onReturn, onOpenOrder,
        ).invoke(this, currentComposer, 0)
    }
}

/** Compiled-form [CardFlow]. */
@JvmName("CardFlowCompiled")
fun CardFlow(
    repository: ServisLocalRepository, onScan: () -> Unit, onBack: () -> Unit, onOpenService: (Any?) -> Unit, onLinkQr: (Any?) -> Unit,
    onReturn: (Any?) -> Unit, onOpenOrder: (Any?) -> Unit, onMessage: (Any?) -> Unit, composer: Composer, changed: Int,
) = composer.emit { CardFlow(repository, onScan, onBack, onOpenService, onLinkQr, onReturn, onOpenOrder, onMessage) }
