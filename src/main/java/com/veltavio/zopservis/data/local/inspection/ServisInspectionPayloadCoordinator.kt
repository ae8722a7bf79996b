/*
 * Saves offline inspection results for one card as JSON on its local inspection item. There are
 * separate paths for PPA payloads, hydrant payloads and hydrant description payloads. Each save
 * calls ensureControl and then ensureItem on the control coordinator, validates the payload
 * locally, writes through ServisOfflineDao, and then calls markControlPending with the same
 * timestamp. The PPA path also enforces replacement-device rules, which throw
 * IllegalStateException before anything is written.
 */
package com.veltavio.zopservis.data.local.inspection

import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ValidationResponse
import com.veltavio.zopservis.data.local.dao.ServisOfflineDao
import com.veltavio.zopservis.data.local.db.ServisInspectionItemLocalEntity
import com.veltavio.zopservis.data.local.validation.LocalInspectionValidator
import com.veltavio.zopservis.data.offline.OfflineHidrantOpisPayload
import com.veltavio.zopservis.data.offline.OfflineHidrantPayload
import com.veltavio.zopservis.data.offline.OfflinePpaPayload
import com.google.gson.Gson
import alnovik.validateCard
import app.inspection4.validateCard as missingRequiredFields
import java.time.Instant

class ServisInspectionPayloadCoordinator(
    private val dao: ServisOfflineDao,
    private val gson: Gson,
    private val controls: ServisInspectionControlCoordinator,
) {
    /**
     * Returns the merged validation and saves it even when it is invalid; invalid data is stored,
     * not rejected. Only the replacement checks can abort the save.
     */
    suspend fun savePpa(inspectionId: String, dto: ServisMobileCardDto, payload: OfflinePpaPayload, redniBroj: Int? = null): ValidationResponse {
        controls.ensureControl(inspectionId, dto)
        val item = controls.ensureItem(inspectionId, dto, redniBroj)
        val now = System.currentTimeMillis()
        // If the stored JSON cannot be parsed, runCatching turns it into null, so the item is
        // treated as having no earlier payload.
        val existingPayload = item.ppaPayloadJson?.let { runCatching { gson.fromJson(it, OfflinePpaPayload::class.java) }.getOrNull() }
        // The inspection timestamp is set once and kept on later saves. It takes the incoming
        // value first, then the stored one, then the current time. For example, a first save with
        // no value gets the current time, and a later resave with no value keeps that first time.
        val normalizedPayload = payload.copy(pregledanoLocalAt = payload.pregledanoLocalAt ?: existingPayload?.pregledanoLocalAt ?: Instant.ofEpochMilli(now).toString())
        val payloadValidation = LocalInspectionValidator.validatePpa(normalizedPayload)
        // Card-level checks that the payload validator does not cover.
        val cardErrors = buildList {
            val missingFields = missingRequiredFields(dto)
            if (missingFields.isNotEmpty()) {
                add("Pre završetka prvog servisa dopunite obavezne podatke: " + missingFields.joinToString(", ") + ".")
            }
            // Both conditions use != true, so a null vrsta still runs validateCard. The check is
            // skipped only when vrsta contains one of the two substrings, ignoring case.
            if (normalizedPayload.vrsta?.contains("KONTROL", ignoreCase = true) != true &&
                normalizedPayload.vrsta?.contains("\u041a\u041e\u041d\u0422\u0420\u041e\u041b", ignoreCase = true) != true
            ) {
                validateCard(dto)?.let { add(it.message) }
            }
        }
        // The result is valid only if the payload and card checks both pass. distinct() removes
        // messages that appear in both lists.
        val validation = payloadValidation.copy(
            valid = payloadValidation.valid && cardErrors.isEmpty(),
            errors = (payloadValidation.errors + cardErrors).distinct(),
        )
        // Runs before the upsert, so a rejected replacement leaves the stored item unchanged. The
        // control is still not marked pending.
        validatePpaReplacement(inspectionId, item, dto, normalizedPayload)
        // Resetting to PENDING and clearing lastError queues the item for sync again. A null
        // redniBroj or serverId keeps the value already stored.
        dao.upsertInspectionItem(
            item.copy(
                cardJson = gson.toJson(dto),
                ppaPayloadJson = gson.toJson(normalizedPayload),
                localValidationJson = gson.toJson(validation),
                serverEntityId = dto.serverId ?: item.serverEntityId,
                redniBroj = redniBroj ?: item.redniBroj,
                syncStatus = "PENDING",
                lastError = null,
                updatedAt = now,
            )
        )
        controls.markControlPending(inspectionId, now)
        return validation
    }

    suspend fun saveHidrant(inspectionId: String, dto: ServisMobileCardDto, payload: OfflineHidrantPayload, redniBroj: Int? = null): ValidationResponse {
        controls.ensureControl(inspectionId, dto)
        val item = controls.ensureItem(inspectionId, dto, redniBroj)
        val now = System.currentTimeMillis()
        val existingPayload = item.hidrantPayloadJson?.let { runCatching { gson.fromJson(it, OfflineHidrantPayload::class.java) }.getOrNull() }
        // Uses the same timestamp order as the PPA path: incoming value, then stored value, then
        // the current time.
        val normalizedPayload = payload.copy(pregledanoLocalAt = payload.pregledanoLocalAt ?: existingPayload?.pregledanoLocalAt ?: Instant.ofEpochMilli(now).toString())
        val validation = LocalInspectionValidator.validateHidrant(dto, normalizedPayload)
        dao.upsertInspectionItem(
            item.copy(
                cardJson = gson.toJson(dto),
                hidrantPayloadJson = gson.toJson(normalizedPayload),
                localValidationJson = gson.toJson(validation),
                serverEntityId = dto.serverId ?: item.serverEntityId,
                redniBroj = redniBroj ?: item.redniBroj,
                syncStatus = "PENDING",
                lastError = null,
                updatedAt = now,
            )
        )
        controls.markControlPending(inspectionId, now)
        return validation
    }

    /**
     * The item from ensureItem is not used here. Both DAO updates below are keyed only by
     * inspectionId.
     */
    suspend fun saveHidrantOpis(inspectionId: String, dto: ServisMobileCardDto, payload: OfflineHidrantOpisPayload): ValidationResponse {
        controls.ensureControl(inspectionId, dto)
        controls.ensureItem(inspectionId, dto, null)
        val validation = LocalInspectionValidator.validateHidrantOpis(payload)
        val now = System.currentTimeMillis()
        dao.updateHidrantOpis(inspectionId, gson.toJson(payload), now)
        // Writes the hydrant description validation through the same local validation update,
        // keyed by inspectionId.
        dao.updateLocalValidation(inspectionId, gson.toJson(validation), now)
        controls.markControlPending(inspectionId, now)
        return validation
    }

    private suspend fun validatePpaReplacement(
        inspectionId: String,
        currentItem: ServisInspectionItemLocalEntity,
        currentDto: ServisMobileCardDto,
        payload: OfflinePpaPayload,
    ) {
        // Replacement rules apply only when the replacement is confirmed and a non-blank id
        // remains after trimming.
        if (!payload.zamenaPotvrdjena) return
        val replacementId = payload.zamenskaOpremaId?.trim()?.takeIf { it.isNotBlank() } ?: return
        // Collects every id that identifies the faulty device, so a replacement matching any of
        // them is refused.
        val currentIds = listOfNotNull(
            currentDto.id,
            currentDto.serverId,
            currentItem.entityId,
            currentItem.serverEntityId,
        ).toSet()
        if (replacementId in currentIds) {
            throw IllegalStateException("Zamenski aparat ne može biti isti uređaj koji je označen kao neispravan.")
        }

        val items = dao.inspectionItems(inspectionId)
        // Skips the current item, so a device cannot count as its own replacement.
        val replacementItem = items.firstOrNull { item ->
            item.localId != currentItem.localId && item.matchesOpremaId(replacementId)
        }
        val replacementPayload = replacementItem?.ppaPayloadJson?.let {
            runCatching { gson.fromJson(it, OfflinePpaPayload::class.java) }.getOrNull()
        }
        // Fails when there is no matching item, or when its PPA payload is missing, cannot be
        // parsed, or has a result other than ISPRAVNO.
        if (replacementItem == null || replacementPayload?.rezultat != "ISPRAVNO") {
            throw IllegalStateException("Zamenski PP aparat mora prvo biti pregledan kao ISPRAVNO u istoj ispravi.")
        }

        // Looks for another item whose confirmed replacement already uses this id. Each device can
        // replace only one faulty device per inspection.
        val alreadyUsed = items.any { item ->
            if (item.localId == currentItem.localId) return@any false
            val previousPayload = item.ppaPayloadJson ?: return@any false
            val parsed = runCatching { gson.fromJson(previousPayload, OfflinePpaPayload::class.java) }.getOrNull()
            parsed?.zamenaPotvrdjena == true && parsed.zamenskaOpremaId == replacementId
        }
        if (alreadyUsed) {
            throw IllegalStateException("Isti zamenski PP aparat je već upotrebljen kao zamena za drugi neispravan aparat u ovoj ispravi.")
        }
    }

    // Matches by the item's own ids first, then by the ids stored in its card JSON.
    private fun ServisInspectionItemLocalEntity.matchesOpremaId(id: String): Boolean {
        // Checks the entity columns first and parses the card JSON only when neither matches.
        // Unparseable JSON counts as no match.
        if (serverEntityId == id || entityId == id) return true
        val itemDto = runCatching { gson.fromJson(cardJson, ServisMobileCardDto::class.java) }.getOrNull()
        return itemDto?.id == id || itemDto?.serverId == id
    }

}
