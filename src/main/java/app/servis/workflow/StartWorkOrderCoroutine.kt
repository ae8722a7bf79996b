/*
 * Both functions run the same steps. They differ only in the order type passed to
 * startPpaWorkshopOrder, "POPRAVKA" or "HVP_KONTROLNI", and in the message prefix.
 */
package app.servis.workflow

import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ServisRepository

// Starts a workshop order for the card; on success the order opens with a summary message,
// on failure only the error message is shown.
suspend fun startPpaWorkOrder(
    viewModel: ServisState,
    repository: ServisRepository,
    dto: ServisMobileCardDto,
    fallbackName: String,
) {
    val workOrder = runCatching {
        // The worker name falls back from full name to username to fallbackName, so a null
        // platform uses fallbackName.
        val workerName = viewModel.platform?.punoIme ?: viewModel.platform?.username ?: fallbackName
        repository.startPpaWorkshopOrder(dto, "POPRAVKA", workerName)
    }.getOrElse { error ->
        viewModel.query = error.message
        // The early return leaves selectedKey and screen as they were.
        return
    }
    // selectedKey is set to the new order's localId before the screen switches.
    viewModel.selectedKey = workOrder.localId
    viewModel.screen = "ppa_workshop_order"
    // Each missing part shows as "-": with tipAparata null, tip "S6", no serial and year 2019, the
    // text is "S6/-/2019".
    viewModel.query = "Otvoren je servisni radni nalog za ${
        listOf(dto.tipAparata ?: dto.tip ?: "-", dto.fabrickiBroj ?: "-", dto.godinaProizvodnje?.toString() ?: "-").joinToString("/")
    }."
}

suspend fun startHvpWorkOrder(
    viewModel: ServisState,
    repository: ServisRepository,
    dto: ServisMobileCardDto,
    fallbackName: String,
) {
    val workOrder = runCatching {
        val workerName = viewModel.platform?.punoIme ?: viewModel.platform?.username ?: fallbackName
        repository.startPpaWorkshopOrder(dto, "HVP_KONTROLNI", workerName)
    }.getOrElse { error ->
        viewModel.query = error.message
        return
    }
    viewModel.selectedKey = workOrder.localId
    viewModel.screen = "ppa_workshop_order"
    viewModel.query = "Otvoren je HVP radni nalog za ${
        listOf(dto.tipAparata ?: dto.tip ?: "-", dto.fabrickiBroj ?: "-", dto.godinaProizvodnje?.toString() ?: "-").joinToString("/")
    }."
}
