/*
 * Labels a card: HIDRANT_MESTO rows become "Hidrant" plus the first non-null of oznaka, naziv or
 * id, and others become "PP aparat" plus their first non-null field, trimmed.
 */
package app.inspection4

import com.veltavio.zopservis.data.ServisMobileCardDto

object MobileCardLabels {
    fun buildLabel(dto: ServisMobileCardDto): String {
        return if (dto.entityType == "HIDRANT_MESTO") {
            "Hidrant ${dto.oznaka ?: dto.naziv ?: dto.id ?: ""}".trim()
        } else {
            val serial = dto.fabrickiBroj ?: dto.oznaka ?: dto.tipAparata ?: dto.tip ?: dto.id ?: ""
            "PP aparat $serial".trim()
        }
    }
}
