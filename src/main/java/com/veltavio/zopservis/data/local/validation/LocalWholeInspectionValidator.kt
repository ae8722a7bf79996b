/*
 * Checks a whole inspection before its document is issued, sorting findings into blocking errors
 * and non-blocking warnings. validateWhole is the only public entry point. It flags an empty item
 * list, then picks the hydrant or PPA check by the area string. Both helpers append into the same
 * mutable lists, and per-item messages are prefixed with that item's label. The result is valid
 * only when no error was gathered, while warnings (plus a confirmation note on success) are
 * returned as messages.
 */
package com.veltavio.zopservis.data.local.validation

import com.veltavio.zopservis.data.ValidationResponse
import com.veltavio.zopservis.data.offline.OfflineHidrantOpisPayload

object LocalWholeInspectionValidator {
    /**
     * Writes into the caller's lists instead of returning a result; a missing description is an
     * error, but the per-item checks still run.
     */
    private fun validateWholeHidrantInspection(
        payload: OfflineHidrantOpisPayload?,
        items: List<LocalInspectionPayload>,
        errors: MutableList<String>,
        warnings: MutableList<String>
    ) {
        if (payload == null) {
            errors += "Nije sačuvan opis hidrantske mreže / predmet kontrolisanja."
        } else {
            errors += LocalHidrantValidator.validateHidrantOpis(payload).errors
        }

        items.forEachIndexed { index, item ->
            val hidrant = item.hidrant
            if (hidrant == null) {
                errors += "Stavka ${index + 1} nema sačuvano merenje hidranta."
            } else {
                LocalHidrantValidator.validateHidrant(item.card, hidrant).errors.forEach { itemError ->
                    val label = item.card.oznaka ?: (index + 1).toString()
                    errors += "$label: $itemError"
                }
            }
        }

        // Only items that have a measurement with istovremeniRadHidranata set take part in the
        // concurrent-flow check.
        val concurrentItems = items.mapNotNull { item ->
            item.hidrant?.takeIf { it.istovremeniRadHidranata }?.let { item.card to it }
        }

        // If no item has a measurement, nothing is warned here, because each item already produced
        // an error above.
        if (concurrentItems.isEmpty() && items.any { it.hidrant != null }) {
            warnings += "Nije označen nijedan hidrant za istovremeni rad; nije moguće proveriti zahtevanu ukupnu količinu vode."
            return
        }

        if (concurrentItems.isNotEmpty()) {
            // A missing protokLS counts as 0, so flows of 4.0 and null total 4.0.
            val totalFlow = concurrentItems.sumOf { it.second.protokLS ?: 0.0 }
            // Required flow is the largest single-card requirement among the concurrent items, not
            // a sum of them.
            val requiredFlow = concurrentItems.maxOf { LocalHidrantRules.requiredHidrantTotalFlowLs(it.first) }
            val minPressure = concurrentItems
                .mapNotNull { it.second.dinamickiPritisakBar }
                .minOrNull()

            if (totalFlow < requiredFlow) {
                warnings += "Istovremeni rad hidranata: zbir protoka ${LocalHidrantRules.formatNumber(totalFlow)} l/s je niži od zahtevanih ${LocalHidrantRules.formatNumber(requiredFlow)} l/s."
            }
            // Readings without a pressure are skipped; if none has one, no pressure warning is
            // raised.
            if (minPressure != null && minPressure < 2.5) {
                warnings += "Istovremeni rad hidranata: najmanji dinamički pritisak ${LocalHidrantRules.formatNumber(minPressure)} bar je niži od 2,5 bar."
            }
        }
    }

    private fun validateWholePpaInspection(items: List<LocalInspectionPayload>, errors: MutableList<String>) {
        items.forEachIndexed { index, item ->
            val ppaPayload = item.ppa
            if (ppaPayload == null) {
                errors += "Stavka ${index + 1} nema sačuvan pregled PP aparata."
                // Skips the remaining checks for this item only; the loop moves on to the next
                // item.
                return@forEachIndexed
            }

            val normalized = LocalPpaValidator.normalizePpaPayload(ppaPayload)
            // Label prefers oznaka, then fabrickiBroj, then the 1-based position.
            val label = item.card.oznaka ?: item.card.fabrickiBroj ?: (index + 1).toString()
            LocalPpaValidator.validatePpa(normalized).errors.forEach { postError ->
                errors += "$label: $postError"
            }

            // Any result other than exactly "ISPRAVNO", including null, adds an error even when
            // validatePpa found nothing.
            if (normalized.rezultat != "ISPRAVNO") {
                errors += "$label: PP aparat ne zadovoljava i mora ostati u servisu/ponovnom pregledu pre izdavanja isprave."
            }
        }
    }

    fun validateWhole(
        oblast: String,
        payload: OfflineHidrantOpisPayload?,
        items: List<LocalInspectionPayload>
    ): ValidationResponse {
        val errors = mutableListOf<String>()
        val warnings = mutableListOf<String>()

        if (items.isEmpty()) {
            errors += "Kontrolisanje nema nijednu pregledanu stavku."
        }

        // Every other area goes to the PPA check, which ignores payload.
        if (oblast == "HIDRANTSKA_MREZA") {
            validateWholeHidrantInspection(payload, items, errors, warnings)
        } else {
            validateWholePpaInspection(items, errors)
        }

        val isValid = errors.isEmpty()
        // Warnings are kept even when errors exist; the success note is added only when there are
        // no errors.
        val messages = buildList {
            addAll(warnings)
            if (errors.isEmpty()) {
                add("Kontrola potpunosti je uspešna. Potvrda i priprema isprave nastavljaju se automatski u pozadini.")
            }
        }

        return ValidationResponse(isValid, errors, messages)
    }
}
