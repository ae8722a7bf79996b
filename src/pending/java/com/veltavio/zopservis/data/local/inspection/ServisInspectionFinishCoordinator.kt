package com.veltavio.zopservis.data.local.inspection

import com.veltavio.zopservis.data.FinishResponse
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ValidationResponse
import com.veltavio.zopservis.data.local.dao.ServisOfflineDao
import com.veltavio.zopservis.data.local.validation.LocalInspectionPayload
import com.veltavio.zopservis.data.local.validation.LocalInspectionValidator
import com.veltavio.zopservis.data.offline.OfflineHidrantOpisPayload
import com.veltavio.zopservis.data.offline.OfflineHidrantPayload
import com.veltavio.zopservis.data.offline.OfflinePpaPayload
import p7.d_2

/**
 * Finishes an inspection on the device, records the outcome and sets the status that a later sync
 * acts on.
 */
class ServisInspectionFinishCoordinator(
    private val dao: ServisOfflineDao,
    private val gson: d_2,
    private val controls: ServisInspectionControlCoordinator
) {
    suspend fun finish(kontrolisanjeId: String, activeCard: ServisMobileCardDto? = null): FinishResponse {
        // A missing control is created from the card only when one is given. Without a card,
        // validation reports the control as not found.
        if (dao.getKontrolisanje(kontrolisanjeId) == null && activeCard != null) {
            controls.ensureControl(kontrolisanjeId, activeCard)
        }
        val validation = validateWhole(kontrolisanjeId)
        val now = System.currentTimeMillis()
        val finishRequest = gson.g(validation)
        dao.updateFinishRequest(kontrolisanjeId, validation.valid, finishRequest, now)
        // A valid result waits for sync. An invalid one goes back to "U_TOKU". The remote id is
        // cleared in both cases.
        dao.updateIspravaSyncStatus(
            kontrolisanjeId = kontrolisanjeId,
            status = if (validation.valid) "NA_POTPIS_CEKA_SYNC" else "U_TOKU",
            remoteId = null,
            updatedAt = now
        )
        // validationResponse is always null, so callers see errors only in the message, joined
        // with " | ".
        return FinishResponse(
            kontrolisanjeId = kontrolisanjeId,
            ispravaStatus = if (validation.valid) {
                "LOKALNO_CEKA_SYNC"
            } else {
                "LOKALNA_VALIDACIJA_NEUSPESNA"
            },
            validationResponse = null,
            message = if (validation.valid) {
                "Pregled je zaključen i čeka automatsku potvrdu u pozadini."
            } else {
                "Pregled je sačuvan, ali treba dopuniti: " + validation.errors.joinToString(" | ")
            }
        )
    }

    suspend fun validateWhole(kontrolisanjeId: String): ValidationResponse {
        val control = dao.getKontrolisanje(kontrolisanjeId)
            ?: return ValidationResponse(false, listOf("Lokalno kontrolisanje nije pronađeno."), emptyList())
        // An item whose card cannot be read is skipped entirely. Unreadable ppa or hidrant
        // payloads become null instead of failing the whole validation.
        val items = dao.inspectionItems(kontrolisanjeId).mapNotNull { item ->
            val card = runCatching { gson.b(ServisMobileCardDto::class.java, item.cardJson) }.getOrNull()
                ?: return@mapNotNull null
            val ppa = item.ppaPayloadJson?.let { json ->
                runCatching { gson.b(OfflinePpaPayload::class.java, json) }.getOrNull()
            }
            val hidrant = item.hidrantPayloadJson?.let { json ->
                runCatching { gson.b(OfflineHidrantPayload::class.java, json) }.getOrNull()
            }
            LocalInspectionPayload(card = card, ppa = ppa, hidrant = hidrant)
        }
        val hidrantOpis = control.hidrantOpisJson?.let { json ->
            runCatching { gson.b(OfflineHidrantOpisPayload::class.java, json) }.getOrNull()
        }
        val validation = LocalInspectionValidator.validateWhole(
            defaultOblast = control.oblast,
            hidrantOpis = hidrantOpis,
            items = items
        )
        // The result is stored on every call that finds the control. The not-found early return
        // stores nothing.
        dao.updateLocalValidation(kontrolisanjeId, gson.g(validation), System.currentTimeMillis())
        return validation
    }
}
