/*
 * Acts as a one-argument callback whose meaning depends on kind. Kind 0 treats the argument as a
 * ServisMobileCardDto and kind 1 as a QrManualCreateLinkRequest; both also need QR text read from
 * getLastError. Every other kind treats the argument as a scanned String and picks a step from the
 * current route. Each step runs in a coroutine launched in scope, so invoke returns before the
 * work finishes. The caller must pass the type that matches kind, because the `as` cast otherwise
 * throws ClassCastException.
 */
package app.servis.workflow

import app.cardui.InstallApkStep
import app.inspection3.InspectionGpsController
import app.servis.ui.ServisFlowContinuation
import com.veltavio.zopservis.data.QrManualCreateLinkRequest
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import servis.ui.ServisFlowLambda

class QrActionHandler(
    private val kind: Int,
    private val viewModel: ServisState,
    private val scope: CoroutineScope,
    private val repository: ServisRepository,
    private val localRepository: ServisLocalRepository,
    private val host: InspectionGpsController,
    private val workflow: IspravaWorkflow,
) : (Any) -> Unit {

    override fun invoke(p1: Any) {

        when(kind) {

            0 -> {

                val card =
                    p1 as ServisMobileCardDto

                val qr =
                    viewModel.getLastError()

                // Null or whitespace-only QR text stops here with a prompt to scan again, and no
                // coroutine is launched.
                if (qr == null || qr.isBlank()) {

                    viewModel.setQuery("QR sadržaj nije zapamćen. Skeniraj ponovo.")

                    return

                }

                // The QR text is captured at this point and passed in, so a later change to the
                // stored value does not affect this run.
                scope.launch {

                    CardSubmitCoroutine(
                        viewModel,

                        repository,

                        qr,

                        card,

                        localRepository,

                        host,

                        workflow,
                    ).invoke()

                }
            }

            1 -> {

                val request =
                    p1 as QrManualCreateLinkRequest

                val qr =
                    viewModel.getLastError()

                // Same guard as kind 0: without stored QR text the manual link request is not
                // sent.
                if (qr == null || qr.isBlank()) {

                    viewModel.setQuery("QR sadržaj nije zapamćen. Skeniraj ponovo.")

                    return

                }

                scope.launch {

                    CreateQrLinkCoroutine(
                        viewModel,

                        repository,

                        qr,

                        request,

                        workflow,

                        localRepository,

                        host,
                    ).invoke()

                }
            }

            else -> {

                val scanned =
                    p1 as String

                // The route is read at click time, so the step chosen reflects whichever screen is
                // current when the scan arrives.
                when (viewModel.getRoute()) {

                    "ppa_service_qr_link" -> {

                        scope.launch {

                            ServisFlowLambda(
                                repository,

                                scanned,

                                workflow,

                                viewModel,

                                host,
                            ).invoke()

                        }
                    }

                    "ppa_workshop_order" -> {

                        scope.launch {

                            InstallApkStep(
                                host,

                                viewModel,

                                scanned,

                                5,
                            ).invoke()

                        }
                    }

                    "ppa_return_scan" -> {

                        scope.launch {

                            // The return-scan route uses the overload that also takes
                            // localRepository; the else branch below uses a different argument
                            // list.
                            ServisFlowContinuation(
                                viewModel,

                                localRepository,

                                host,

                                repository,

                                scanned,

                                workflow,
                            ).invoke()

                        }
                    }

                    else -> {

                        // Any route not matched above, including a missing one, falls through to
                        // this continuation.
                        scope.launch {

                            ServisFlowContinuation(
                                repository,

                                scanned,

                                workflow,

                                viewModel,

                                host,
                            ).invoke()

                        }
                    }
                }
            }
        }
    }
}
