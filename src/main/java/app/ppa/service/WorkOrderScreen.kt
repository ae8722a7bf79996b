/*
 * Shows one service work order as a tabbed screen: a header with device details, a warning about
 * the delivery reason, a tab selector, the page for the current tab and a bottom action. The
 * current tab name lives in stage. Pages write edits into the request, note, remark and entry
 * states the caller owns. Saves go through launchSave, which starts a SaveWorkOrderTask in scope;
 * a successful save replaces entityState and requestState.
 */
package app.ppa.service

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember

import app.inspection4.ActionButton
import app.inspection4.OutlinedActionButton
import app.inspection4.ScreenHeader
import app.inspection4.TabSelector
import app.inspection4.WarningBanner

import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.db.ServisPpaWorkOrderLocalEntity
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.service.PpaServiceUpdateRequest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Tabs are matched as literal labels such as "1 Nalog" and "2 Servis"; any label not listed in the
 * when shows the steps content.
 */
@Composable
internal fun ColumnScope.WorkOrderScreen(
    entity: ServisPpaWorkOrderLocalEntity,
    mobile: ServisMobileCardDto,
    hvpMode: Boolean,
    tabs: List<String>,
    request: PpaServiceUpdateRequest,
    onSaved: () -> Unit,
    onBack: () -> Unit,
    stage: MutableState<String>,
    onMessage: (String?) -> Unit,
    scope: CoroutineScope,
    repository: ServisRepository,
    workshopId: String,
    localRepository: ServisLocalRepository,
    entityState: MutableState<ServisPpaWorkOrderLocalEntity?>,
    requestState: MutableState<PpaServiceUpdateRequest?>,
    noteState: MutableState<String>,
    remarkState: MutableState<String>,
    entriesState: MutableState<List<String>>,
) {
    // The subtitle joins only non-null parts with " • ", and tipAparata wins over tip; for
    // example, tipAparata null, tip "S6", proizvodjac null and fabrickiBroj "12" give "S6 • br.
    // 12".
    ScreenHeader(
        entity.brojRadnogNaloga,
        listOfNotNull(mobile.tipAparata ?: mobile.tip, mobile.proizvodjac, mobile.fabrickiBroj?.let { "br. $it" }).joinToString(" • "),
        if (hvpMode) "HVP" else "🧰",
        content = { WorkOrderStatus(entity) },
    )
    // With no delivery reason recorded, a fixed prompt is shown instead, and hvpMode picks the
    // "bad" style over "warn".
    WarningBanner(
        entity.razlogDopremanja ?: "Razlog dopremanja nije upisan. Dopuni opis kvara pre završetka.",
        if (hvpMode) "bad" else "warn",
    )
    // A draft takes no other step before it is started; a started order is saved on each step change.
    TabSelector(tabs, stage.value, SelectionHandler(entity, onMessage, hvpMode, stage, request, mobile, scope, repository, workshopId, localRepository, entityState, requestState))
    when (stage.value) {
        "1 Nalog" -> SummarySection(request, remember { { value: PpaServiceUpdateRequest -> requestState.value = value } })
        "2 Servis" -> ServiceStepsPage(request, mobile, remember { { value: PpaServiceUpdateRequest -> requestState.value = value } })
        "3 HVP" -> HvpStepsSection(request, remember { { value: PpaServiceUpdateRequest -> requestState.value = value } })
        else -> ServiceScreenKt.StepsContent(
            normalizeRequest(request, mobile),
            noteState.value,
            remarkState.value,
            entriesState.value,
            remember { { value: String -> noteState.value = value } },
            remember { { value: String -> remarkState.value = value } },
            remember {
                { updated: PpaServiceUpdateRequest, remark: String, entries: List<String> ->
                    requestState.value = updated
                    // The request, remark and entry list are written together in one callback, so
                    // the three states change in the same event.
                    remarkState.value = remark
                    entriesState.value = entries
                }
            },
            remember { { value: PpaServiceUpdateRequest -> requestState.value = value } },
            onSaved,
            remember { { value: PpaServiceUpdateRequest -> requestState.value = value } },
            // Save, complete as serviced once every required step is filled, or complete as written off.
            ServiceStartAction(request, mobile, onMessage, scope, repository, workshopId, localRepository, entityState, requestState, 0),
            ServiceStartAction(request, mobile, onMessage, scope, repository, workshopId, localRepository, entityState, requestState, 1),
            ServiceStartAction(request, mobile, onMessage, scope, repository, workshopId, localRepository, entityState, requestState, 2),
            currentComposer, 0, 0,
        )
    }
    // A DRAFT order is saved before work starts; the stage moves on to "2 Servis" only once it is saved.
    if (stage.value == "1 Nalog" && entity.syncStatus == "DRAFT") {
        ActionButton(
            if (hvpMode) "Započni HVP pregled" else "Započni servis",
            StatusUpdateAction(hvpMode, stage, request, mobile, onMessage, scope, repository, workshopId, localRepository, entityState, requestState),
        )
    } else if (stage.value == "1 Nalog") {
        // An order already past DRAFT moves to the service tab without saving.
        ActionButton("Nastavi na servis", remember { { stage.value = "2 Servis" } })
    } else if (stage.value != tabs.last()) {
        // On the middle tabs the normalized request is saved with no custom message and isComplete
        // false, so the plain saved text is shown; the last tab gets no save button here.
        ActionButton("Sačuvaj podatke", {
            launchSave(scope, repository, workshopId, normalizeRequest(request, mobile), localRepository, onMessage, null, false, entityState, requestState) {
                // The tab advances only after a successful save, and getOrElse keeps the current
                // tab if the next index is out of range; a stage missing from tabs gives indexOf
                // -1, so the first tab is chosen.
                stage.value = tabs.getOrElse(tabs.indexOf(stage.value) + 1) { stage.value }
            }
        })
    }
    OutlinedActionButton("Nazad na uređaje u servisu", onBack)
}

// Saves the request in the background and reports the outcome through onMessage.
private fun launchSave(
    scope: CoroutineScope,
    repository: ServisRepository,
    workshopId: String,
    request: PpaServiceUpdateRequest,
    localRepository: ServisLocalRepository,
    onMessage: (String?) -> Unit,
    successMessage: String?,
    isComplete: Boolean,
    entityState: MutableState<ServisPpaWorkOrderLocalEntity?>,
    requestState: MutableState<PpaServiceUpdateRequest?>,
    onSuccess: () -> Unit,
) {
    // The task runs in a new coroutine on scope, so launchSave returns at once and results arrive
    // through the callbacks and states.
    scope.launch {
        SaveWorkOrderTask(
            repository,
            workshopId,
            request,
            localRepository,
            onMessage,
            successMessage,
            isComplete,
            onSuccess,
            entityState,
            requestState,
        ).invoke(this)
    }
}
