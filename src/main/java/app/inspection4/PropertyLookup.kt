package app.inspection4

import com.veltavio.zopservis.data.ServisMobileCardDto

/** Values a card keeps in its details map, under any of the names they may have. */
object PropertyLookup {
    /** The first of [keys] whose detail reads as a number; a decimal comma counts. */
    fun lookupDouble(dto: ServisMobileCardDto, vararg keys: String): Double? =
        keys.firstNotNullOfOrNull { key -> dto.detalji[key]?.toString()?.trim()?.replace(',', '.')?.toDoubleOrNull() }

    /** The first of [keys] whose detail holds a non-blank text; null without a card. */
    fun firstText(dto: ServisMobileCardDto?, vararg keys: String): String? =
        dto?.let { card -> keys.firstNotNullOfOrNull { key -> card.detalji[key]?.toString()?.takeIf { it.isNotBlank() } } }
}
