/*
 * Holds the local hydrant sizing rules. The hydrant type comes from CardLocalPolicy, and the
 * required flows are read from the card's tip and detalji map. The same figures feed
 * LocalHidrantValidator and the facade in LocalInspectionValidator.
 */
package com.veltavio.zopservis.data.local.validation

import com.veltavio.zopservis.data.ServisMobileCardDto
import policy.CardLocalPolicy

object LocalHidrantRules {
    fun isExternalHidrant(tip: String?): Boolean =
        CardLocalPolicy.classifyHidrantType(tip).isExternal

    fun requiredHidrantFlowLs(card: ServisMobileCardDto): Double =
        if (isExternalHidrant(card.tip)) 5.0 else 2.5

    fun requiredHidrantTotalFlowLs(card: ServisMobileCardDto): Double {
        if (isExternalHidrant(card.tip)) return 5.0
        // Elevation keys are tried in this order, and the first one that parses wins. If none
        // parse, height is null and the lowest tier applies.
        val height = detailDouble(card.detalji, "najvisaVisinskaKotaM")
            ?: detailDouble(card.detalji, "najvisa_visinska_kota_m")
            ?: detailDouble(card.detalji, "visinaObjektaM")
        // Required total flow grows with the building's highest elevation
        if (height == null || height <= 22.0) return 5.0
        // For example, a height of 30 m fails the 22 m test and passes this one, so 7.5 is
        // returned.
        if (height <= 40.0) return 7.5
        if (height <= 75.0) return 10.0
        return 12.5
    }

    private fun detailDouble(detalji: Map<String, Any?>, key: String): Double? {
        val value = detalji[key]
        if (value is Number) return value.toDouble()
        // Accepts a decimal comma, so "12,5" becomes 12.5. Text that does not parse yields null
        // instead of throwing.
        if (value is String) return value.replace(',', '.').trim().toDoubleOrNull()
        return null
    }

    /**
     * Uses Locale.US so the dot is the decimal separator, then strips trailing zeros and the dot.
     * So 2.5 gives "2.5" and 10.0 gives "10".
     */
    fun formatNumber(value: Double): String =
        String.format(java.util.Locale.US, "%.2f", value).trimEnd('0').trimEnd('.')
}
