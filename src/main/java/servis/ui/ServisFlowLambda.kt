/*
 * Two suspend flows drive the servis screens. The first creates an isprava from five Compose field
 * values. It raises a progress flag around the repository call and reports through a message
 * callback and onDone. The second matches a scanned QR payload against the selected mobile card
 * and either reports a conflict or links the QR, writing a status text and a screen name into
 * ServisState. The top-level ServisFlowLambda overloads wrap each flow in a deferred suspend
 * lambda for callers to launch later; the second overload casts star-projected states back to
 * Boolean and String.
 */
package servis.ui

import app.inspection3.InspectionGpsController
import app.servis.workflow.IspravaWorkflow
import app.servis.workflow.LocalEntityCallback
import app.servis.workflow.ServisState
import app.inspection4.isSameCard
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Holds no state of its own; everything the flows read or change comes in through parameters.
 */
object ServisFlowLambda {
    suspend fun startIspravaFlow(
        repository: ServisLocalRepository,
        progressState: MutableState<Boolean>,
        firstFieldState: MutableState<String>,
        secondFieldState: MutableState<String>,
        thirdFieldState: MutableState<String>,
        fourthFieldState: MutableState<String>,
        fifthFieldState: MutableState<String>,
        message: (String) -> Unit,
        onDone: LocalEntityCallback
    ) {
        // The progress flag is raised before the repository call and lowered once runCatching has
        // handled the outcome, so a failed create clears it too.
        progressState.value = true
        runCatching {
            // The five values are read once, here, in the order first to fifth; later edits to the
            // fields do not affect this draft.
            repository.createIspravaFromObuhvat(
                firstFieldState.value,
                secondFieldState.value,
                thirdFieldState.value,
                fourthFieldState.value,
                fifthFieldState.value
            )
        }.onSuccess { draft ->
            message("Započet je pregled izabrane celine. Stavke se dodaju QR skeniranjem ili ručnim unosom, a isprava se formira automatski.")
            // onDone gets the created draft only after the start message has been sent.
            onDone(draft)
        }.onFailure { e ->
            message(e.message ?: e.javaClass.simpleName)
        }
        progressState.value = false
    }

    /**
     * Each path except the two early returns ends in nav.refreshUi(); the early returns skip it
     * and also skip the screen changes below.
     */
    suspend fun scanQrFlow(
        qrPayload: String,
        repository: ServisRepository,
        viewModel: ServisState,
        gpsController: InspectionGpsController,
        nav : IspravaWorkflow
    ) {
        val dto =
            viewModel.mobileCard
        // Without a selected mobile card there is nothing to link to, so the flow stops before the
        // GPS controller is reset.
        if (dto == null) {
            viewModel.setQuery("Nije izabran aparat za QR povezivanje.")
            viewModel.setScreen("servis_status")
            return
        }
        // Clears any earlier status text before resolving, so only this scan's outcome is shown.
        viewModel.setQuery(null)
        gpsController.reset()
        // getOrElse is inline, so this return leaves scanQrFlow itself after showing the error
        // text.
        val outcome = runCatching { repository.resolveQr(qrPayload, null) }.getOrElse {
            viewModel.setQuery(it.message)
            viewModel.setScreen("servis_status")
            return
        }
        when {
            // Branch order matters: the same-card check must come before the generic card check,
            // or an already linked QR would be reported as a conflict.
            outcome.card != null && isSameCard(outcome.card, dto) -> {
                viewModel.setMobileCard(null)
                viewModel.setSelectedCard(outcome.card)
                viewModel.setUsername("servis_status")
                viewModel.setQuery("QR je već povezan sa izabranim aparatom. Možeš započeti servis.")
                viewModel.setScreen("card")
            }
            outcome.card != null -> {
                // Example: fabrickiBroj null and oznaka "A12" gives "A12"; with both null the text
                // shows "nepoznat".
                val fabrickiBroj = outcome.card.fabrickiBroj ?: outcome.card.oznaka ?: "nepoznat"
                viewModel.setQuery("Ovaj QR je već povezan sa drugim aparatom ($fabrickiBroj). Izaberi drugu nalepnicu.")
                viewModel.setScreen("servis_status")
            }
            // Reached only when resolveQr returned no card, so a blank or null unboundRaw leaves
            // nothing to link.
            outcome.unboundRaw.isNullOrBlank() -> {
                viewModel.setQuery("QR nije moguće povezati. Preuzmi novosti i pokušaj ponovo.")
                viewModel.setScreen("servis_status")
            }
            else -> {
                // Linking uses the original payload and the selected card; a failure shows the
                // error text and stays on servis_status.
                runCatching { repository.linkQr(qrPayload, dto) }
                    .onSuccess { link ->
                        // Without a card from the server, keep the selected one with the scanned QR attached
                        val linked = link.card ?: dto.copy(qrPayload = qrPayload)
                        viewModel.setMobileCard(null)
                        viewModel.setSelectedCard(linked)
                        viewModel.setUsername("servis_status")
                        viewModel.setQuery("QR veza je sačuvana i poslata na potvrdu. Možeš započeti servis.")
                        viewModel.setScreen("card")
                    }
                    .onFailure { error ->
                        viewModel.setQuery(error.message)
                        viewModel.setScreen("servis_status")
                    }
            }
        }
        // Runs after every when branch, including a failed linkQr.
        nav.refreshUi()
    }
}

/** The QR-link scan of the PP workshop as a suspend step: [ServisFlowLambda.scanQrFlow] for [raw]. */
fun ServisFlowLambda(
    repository: ServisRepository,
    raw: String,
    workflow: IspravaWorkflow,
    state: ServisState,
    gps: InspectionGpsController,
): suspend () -> Unit = { ServisFlowLambda.scanQrFlow(raw, repository, state, gps, workflow) }

/** Starting the isprava of the chosen obuhvat as a coroutine body: [ServisFlowLambda.startIspravaFlow]. */
@Suppress("UNCHECKED_CAST")
fun ServisFlowLambda(
    progress: MutableState<*>,
    repository: ServisLocalRepository,
    first: MutableState<*>,
    second: MutableState<*>,
    third: MutableState<*>,
    fourth: MutableState<*>,
    fifth: MutableState<*>,
    message: (String) -> Unit,
    onDone: LocalEntityCallback,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    ServisFlowLambda.startIspravaFlow(
        repository, progress as MutableState<Boolean>, first as MutableState<String>, second as MutableState<String>,
        third as MutableState<String>, fourth as MutableState<String>, fifth as MutableState<String>, message, onDone,
    )
}
