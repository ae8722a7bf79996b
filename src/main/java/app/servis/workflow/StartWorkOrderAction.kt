/*
 * Guards the start of a workshop order on the selected card having a QR code. Without a selected
 * card, both actions do nothing. If qrPayload is null or blank, the card is kept as mobileCard and
 * the scan screen opens under route "ppa_service_qr_link" with a notice. Otherwise the matching
 * start coroutine is launched in the given scope. StartWorkOrderAction binds one of the two
 * actions to a no-argument click.
 */
package app.servis.workflow

import com.veltavio.zopservis.data.ServisRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun startPpaWorkOrderAction(
    viewModel: ServisState,
    scope: CoroutineScope,
    repository: ServisRepository,
    fallbackName: String,
) {
    val dto = viewModel.selectedCard ?: return
    // A whitespace-only payload counts as missing, the same as null.
    dto.qrPayload?.takeIf(String::isNotBlank) ?: run {
        viewModel.mobileCard = dto
        viewModel.route = "ppa_service_qr_link"
        viewModel.query = "Pre početka servisa obavezno skeniraj i poveži QR oznaku aparata."
        viewModel.screen = "scan"
        return
    }
    // launch returns at once, and the order's outcome reaches viewModel later from the coroutine.
    scope.launch { startPpaWorkOrder(viewModel, repository, dto, fallbackName) }
}

fun startHvpWorkOrderAction(
    viewModel: ServisState,
    scope: CoroutineScope,
    repository: ServisRepository,
    fallbackName: String,
) {
    val dto = viewModel.selectedCard ?: return
    // HVP reuses the PPA QR-link route; only the notice text differs.
    dto.qrPayload?.takeIf(String::isNotBlank) ?: run {
        viewModel.mobileCard = dto
        viewModel.route = "ppa_service_qr_link"
        viewModel.query = "Pre početka HVP pregleda obavezno skeniraj i poveži QR oznaku aparata."
        viewModel.screen = "scan"
        return
    }
    scope.launch { startHvpWorkOrder(viewModel, repository, dto, fallbackName) }
}

/** The card's start of a workshop order as one click: [hvp] picks [startHvpWorkOrderAction] over [startPpaWorkOrderAction]. */
class StartWorkOrderAction(
    private val viewModel: ServisState,
    private val scope: CoroutineScope,
    private val repository: ServisRepository,
    private val fallbackName: String,
    private val hvp: Boolean,
) : () -> Unit {
    override fun invoke() =
        if (hvp) startHvpWorkOrderAction(viewModel, scope, repository, fallbackName) else startPpaWorkOrderAction(viewModel, scope, repository, fallbackName)
}
