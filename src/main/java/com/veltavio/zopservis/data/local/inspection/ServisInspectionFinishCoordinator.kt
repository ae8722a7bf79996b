/*
 * Finishes an inspection on the device and records the outcome for a later background sync. finish
 * first creates the local control from the active card when it is missing. It must do this before
 * validateWhole runs, because that method fails when no control is found. validateWhole rebuilds
 * the payloads from JSON stored through the DAO, runs LocalInspectionValidator and saves the
 * result. finish then stores the same result as the finish request, sets the sync status and turns
 * the outcome into a FinishResponse.
 */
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
import com.google.gson.Gson

class ServisInspectionFinishCoordinator(
    private val dao: ServisOfflineDao,
    private val gson: Gson,
    private val controls: ServisInspectionControlCoordinator
) {
    suspend fun finish(kontrolisanjeId: String, activeCard: ServisMobileCardDto? = null): FinishResponse {
        // Without an active card a missing control is not created, and validation then reports
        // that the local control was not found.
        if (dao.getKontrolisanje(kontrolisanjeId) == null && activeCard != null) {
            controls.ensureControl(kontrolisanjeId, activeCard)
        }
        // validateWhole already saves this result as the local validation, so a finish writes it
        // twice, once there and once as the finish request below.
        val validation = validateWhole(kontrolisanjeId)
        val now = System.currentTimeMillis()
        val finishRequest = gson.toJson(validation)
        dao.updateFinishRequest(kontrolisanjeId, validation.valid, finishRequest, now)
        // A valid result moves the record to "NA_POTPIS_CEKA_SYNC", and an invalid one puts it
        // back to "U_TOKU".
        dao.updateIspravaSyncStatus(
            kontrolisanjeId,
            if (validation.valid) "NA_POTPIS_CEKA_SYNC" else "U_TOKU",
            null,
            now
        )
        // ocenaIspravnosti is always null, so callers see errors only in the message, joined
        // with " | ".
        return FinishResponse(
            kontrolisanjeId = kontrolisanjeId,
            status = if (validation.valid) {
                "LOKALNO_CEKA_SYNC"
            } else {
                "LOKALNA_VALIDACIJA_NEUSPESNA"
            },
            ocenaIspravnosti = null,
            message = if (validation.valid) {
                "Pregled je zaključen i čeka automatsku potvrdu u pozadini."
            } else {
                "Pregled je sačuvan, ali treba dopuniti: " + validation.errors.joinToString(" | ")
            }
        )
    }

    /**
     * Returns a failed result with a single error and writes nothing when the control is missing.
     * Otherwise the stored validation is overwritten on every call.
     */
    suspend fun validateWhole(kontrolisanjeId: String): ValidationResponse {
        val control = dao.getKontrolisanje(kontrolisanjeId)
            ?: return ValidationResponse(false, listOf("Lokalno kontrolisanje nije pronađeno."), emptyList())
        // An item whose card JSON cannot be read is dropped without any error, while an unreadable
        // ppa or hidrant payload only becomes null and the item still reaches the validator.
        val items = dao.inspectionItems(kontrolisanjeId).mapNotNull { item ->
            val card = runCatching { gson.fromJson(item.cardJson, ServisMobileCardDto::class.java) }.getOrNull()
                ?: return@mapNotNull null
            val ppa = item.ppaPayloadJson?.let { json ->
                runCatching { gson.fromJson(json, OfflinePpaPayload::class.java) }.getOrNull()
            }
            val hidrant = item.hidrantPayloadJson?.let { json ->
                runCatching { gson.fromJson(json, OfflineHidrantPayload::class.java) }.getOrNull()
            }
            LocalInspectionPayload(card = card, ppa = ppa, hidrant = hidrant)
        }
        // An unreadable hydrant description also becomes null rather than failing the validation.
        val hidrantOpis = control.hidrantOpisJson?.let { json ->
            runCatching { gson.fromJson(json, OfflineHidrantOpisPayload::class.java) }.getOrNull()
        }
        val validation = LocalInspectionValidator.validateWhole(
            oblast = control.oblast,
            opis = hidrantOpis,
            items = items
        )
        // This uses its own timestamp, so it can differ slightly from the one finish records.
        dao.updateLocalValidation(kontrolisanjeId, gson.toJson(validation), System.currentTimeMillis())
        return validation
    }
}
