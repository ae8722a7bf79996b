package app.inspection4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.access.ServisAccessPolicy
import app.inspection.ui.ShowOblastList
import app.servis.workflow.IspravaWorkflow
import app.servis.workflow.LocalEntityCallback
import app.servis.workflow.NavActionLambda
import app.servis.workflow.ServisState
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import kotlinx.coroutines.launch

// The screens of the Pregledi, celina, isprave and PPA routes, each wiring its first-commit body to
// the state and the controller.

/** A scrolling column with the screen's padding. */
@Composable
internal fun RouteColumn(content: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit) {
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = content,
    )
}

/**
 * pregled_menu: the area cards, or the open area's started inspections (a tap continues one in
 * its isprava) and the start of a new celina.
 */
@Composable
internal fun OblastPickerScreen(
    state: ServisState,
    controller: IspravaWorkflow,
    repo: ServisRepository,
    localRepo: ServisLocalRepository,
    accessPolicy: ServisAccessPolicy,
) {
    val onBack = remember(controller) { NavActionLambda(controller, 0) }
    val onGoPpa = remember(controller) { NavActionLambda(controller, 9) }
    val onGoHydrant = remember(controller) { NavActionLambda(controller, 10) }
    val onCreate = remember(controller) { LocalEntityCallback(controller, 2) }
    val onOpen = remember(controller) { LocalEntityCallback(controller, 0) }
    RouteColumn {
        ShowOblastList(
            state.status,
            repo,
            localRepo,
            state.pregledAssetKind.value,
            accessPolicy.ppaAccess,
            accessPolicy.hydrantAccess,
            onBack,
            onGoPpa,
            onGoHydrant,
            onCreate,
            onOpen,
            { controller.openInspection(state.pregledAssetKind.value) },
            { message -> state.setMessage(message) },
        )
        // A PP celina may also be serviced without opening an isprava (ppa_celina_start).
        if (state.pregledAssetKind.value == "OPREMA" && accessPolicy.ppaAccess) {
            ComposeWidgets.OutlinedActionButton("Servis PP celine bez otvaranja isprave", { state.open("ppa_celina_start") })
        }
    }
}

/**
 * isprave_list: the isprave started on this phone; a tap opens one, the button starts a new
 * celina's isprava.
 */
@Composable
internal fun IspravaListScreen(
    state: ServisState,
    controller: IspravaWorkflow,
    repo: ServisRepository,
    localRepo: ServisLocalRepository,
) {
    val onBack = remember(controller) { NavActionLambda(controller, 0) }
    val onNew = remember(controller) { NavActionLambda(controller, 19) }
    RouteColumn {
        app.inspection.ui.IspravaDetailScreens.renderDetail(
            repo,
            localRepo,
            onBack,
            { localId: String? -> if (localId != null) app.servis.workflow.onIspraveListLocalId(controller, localId) },
            onBack,
            { message: String? -> state.setMessage(message) },
            androidx.compose.runtime.currentComposer,
            0,
        )
        ActionButton("Nova isprava / pregled nove celine", onNew)
    }
}

/**
 * celina_start: the celina overview of the chosen assets (PP aparati or hydrants), the first-commit
 * [app.inspection.ui.rememberEntityInspectionLoader]: continue the started pregled or pick a celina
 * prepared in ZOP Centar and start its inspection; back to where it was opened.
 */
@Composable
internal fun CelinaOverviewRoute(state: ServisState, controller: IspravaWorkflow, repo: ServisRepository, localRepo: ServisLocalRepository) {
    val onOpen = remember(controller) { LocalEntityCallback(controller, 0) }
    val onCreated = remember(controller) { LocalEntityCallback(controller, 4) }
    RouteColumn {
        app.inspection.ui.rememberEntityInspectionLoader(repo, localRepo, state.celinaAssetKind.value ?: "OPREMA", false,
            { state.screen = state.celinaBack.value }, onOpen, onCreated) { message -> state.setMessage(message) }
    }
}

/**
 * isprava_detail: the open isprava with its table of items (a tap reopens an item), the next item
 * by QR or by hand while it is open, and closing it for signature.
 */
@Composable
internal fun IspravaDetailScreen(
    state: ServisState,
    controller: IspravaWorkflow,
    localRepo: ServisLocalRepository,
    scope: kotlinx.coroutines.CoroutineScope,
) {
    val entity = state.localIsprava ?: return
    val onBack = remember(controller) { NavActionLambda(controller, 0) }
    val onFinish: () -> Unit = remember(controller) { { scope.launch { controller.finishIsprava() } } }
    RouteColumn {
        // The first-commit compiled form that hands its restart lambda (app.search.ServisActionLambda variant 2).
        components.IspravaDetailScreen(
            "Završi pregled i pošalji na potpis", entity, state.items, onBack, onFinish, onBack, controller,
            androidx.compose.runtime.currentComposer, 0,
        )
    }
}

/**
 * ppa_status: a saved PP item of the isprava as stored (status, isprava, check-list and measured
 * values, conclusion); "Izmeni pregled" reopens its saved version while the isprava is open.
 */
@Composable
internal fun PpaStatusScreen(state: ServisState, controller: IspravaWorkflow, accessPolicy: ServisAccessPolicy) {
    val entity = state.localIsprava
    val editable = accessPolicy.ppaAccess && entity != null && IspravaWorkflow.isIspravaOpen(entity)
    RouteColumn {
        app.inspection.ui.renderRow(
            state.selectedRow, state.ppaPayload.value, entity, editable,
            remember(controller) { NavActionLambda(controller, 0) }, remember(controller) { NavActionLambda(controller, 25) },
        )
    }
}

/**
 * ppa_hvp_required: a PP aparat that may not be inspected on site — due for the HVP test in the
 * workshop, or for withdrawal; the workshop devices and the next aparat follow.
 */
@Composable
internal fun HvpRequiredScreen(state: ServisState, controller: IspravaWorkflow, repo: ServisRepository) {
    RouteColumn {
        app.inspection.ui.renderCard(
            state.selectedCard,
            state.selectedItem.value,
            remember(controller) { NavActionLambda(controller, 0) },
            { repo.requestBootstrapSync(); state.open("servis_status") },
            app.servis.workflow.ReviewStepLambda(state, controller, 4),
        )
    }
}

/**
 * ppa_celina_start: the "Servis celine" section with its area fixed to PP aparati (the route's header);
 * the celina's isprava is formed and opened.
 */
@Composable
internal fun PpaCelinaStartScreen(state: ServisState, controller: IspravaWorkflow, repo: ServisRepository, localRepo: ServisLocalRepository) =
    ServisCelineSection(state, controller, repo, localRepo, "OPREMA", true)

/**
 * isprava_new: a new isprava for a celina — the "Servis celine" section by the two values
 * [IspravaWorkflow.startNewIsprava] sets for it: the area (PP aparati) and whether it is fixed (no, so
 * the area is picked); back to the isprave.
 */
@Composable
internal fun IspravaNewScreen(state: ServisState, controller: IspravaWorkflow, repo: ServisRepository, localRepo: ServisLocalRepository) =
    ServisCelineSection(state, controller, repo, localRepo, state.getHvpScreen(), state.offline)

/**
 * The "Servis celine" section (the first-commit [app.inspection.ui.renderServisDetails]) for [area], picked
 * there unless [areaFixed]: the scope of the servis and its start; the celina's isprava is formed and opened.
 */
@Composable
private fun ServisCelineSection(
    state: ServisState,
    controller: IspravaWorkflow,
    repo: ServisRepository,
    localRepo: ServisLocalRepository,
    area: String,
    areaFixed: Boolean,
) {
    val onBack = remember(controller) { NavActionLambda(controller, 0) }
    val onCreated = remember(controller) { LocalEntityCallback(controller, 4) }
    RouteColumn {
        // The "Servis celine" page in the compiled form that hands its restart lambda (servis.ui.ServisActionLambda).
        servis.pages.ServisTaskPage.render(
            repo, localRepo, area, areaFixed, servis.state.ClickAction(onBack), onCreated, servis.state.ClickAction(onBack),
            { message: Any? -> state.setMessage(message as String) }, androidx.compose.runtime.currentComposer, 0,
        )
    }
}
