package app.ppa.service

import androidx.compose.runtime.MutableState
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.local.db.ServisPpaWorkOrderLocalEntity
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.service.PpaServiceUpdateRequest

/** Reads the order [workOrderId] and its saved request from the phone (nothing when there is no id or row). */
suspend fun loadWorkOrder(
    localRepo: ServisLocalRepository,
    workOrderId: String?,
    workOrderState: MutableState<ServisPpaWorkOrderLocalEntity?>,
    requestState: MutableState<PpaServiceUpdateRequest?>,
) {
    val order = workOrderId?.let { localRepo.ppaWorkOrder(it) } ?: return
    workOrderState.value = order
    requestState.value = localRepo.ppaWorkOrderRequest(order)
}

/**
 * Adds the spare part whose QR code was scanned for this order (one piece) and marks the scan
 * used; a code that is no known part only gets a message.
 */
suspend fun applyScannedPart(
    code: String?,
    localRepo: ServisLocalRepository,
    onMessage: (String) -> Unit,
    onConsumed: () -> Unit,
    requestState: MutableState<PpaServiceUpdateRequest?>,
) {
    if (code.isNullOrBlank()) return
    val request = requestState.value ?: return
    val part = localRepo.ppaSparePartByQr(code)
    if (part == null) {
        onMessage("Skenirani QR nije rezervni deo iz kataloga servisa.")
    } else {
        requestState.value = addOrIncrementPart(request, part.serverId, part.naziv, 1.0, part.jedinicaMere ?: "")
        onMessage("Dodat je rezervni deo ${part.naziv}.")
    }
    onConsumed()
}

/** The catalog's spare parts for this device that match the search text. */
suspend fun searchParts(
    localRepo: ServisLocalRepository,
    card: ServisMobileCardDto,
    partQuery: MutableState<String>,
    partResults: MutableState<List<Any>>,
) {
    partResults.value = localRepo.ppaSpareParts(card, partQuery.value.trim())
}
