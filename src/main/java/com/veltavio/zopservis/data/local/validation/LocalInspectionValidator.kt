/*
 * Serves as a single entry point for local inspection checks. Each method passes straight through
 * to LocalPpaValidator, LocalHidrantValidator, LocalWholeInspectionValidator or LocalHidrantRules,
 * with no logic of its own. Callers can reach PPA, hydrant, description and whole-inspection
 * validation, and the hydrant flow rules, from one object.
 */
package com.veltavio.zopservis.data.local.validation

import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ValidationResponse
import com.veltavio.zopservis.data.offline.OfflineHidrantOpisPayload
import com.veltavio.zopservis.data.offline.OfflineHidrantPayload
import com.veltavio.zopservis.data.offline.OfflinePpaPayload

object LocalInspectionValidator {
    fun validatePpa(input: OfflinePpaPayload): ValidationResponse = LocalPpaValidator.validatePpa(input)

    fun normalizePpaPayload(payload: OfflinePpaPayload): OfflinePpaPayload =
        LocalPpaValidator.normalizePpaPayload(payload)

    fun validateHidrant(card: ServisMobileCardDto, payload: OfflineHidrantPayload): ValidationResponse =
        LocalHidrantValidator.validateHidrant(card, payload)

    fun validateHidrantOpis(payload: OfflineHidrantOpisPayload): ValidationResponse =
        LocalHidrantValidator.validateHidrantOpis(payload)

    /**
     * Takes the area, the optional network description and every item, so checks across the whole
     * inspection run in one call.
     */
    fun validateWhole(
        oblast: String,
        opis: OfflineHidrantOpisPayload?,
        items: List<LocalInspectionPayload>,
    ): ValidationResponse = LocalWholeInspectionValidator.validateWhole(oblast, opis, items)

    /**
     * These rule methods return the same numbers the hydrant validator uses for its own limits.
     */
    fun isExternalHidrant(tip: String?): Boolean = LocalHidrantRules.isExternalHidrant(tip)

    fun requiredHidrantFlowLs(card: ServisMobileCardDto): Double =
        LocalHidrantRules.requiredHidrantFlowLs(card)

    fun requiredHidrantTotalFlowLs(card: ServisMobileCardDto): Double =
        LocalHidrantRules.requiredHidrantTotalFlowLs(card)
}
