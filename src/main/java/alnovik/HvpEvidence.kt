package alnovik

import com.veltavio.zopservis.data.ServisMobileCardDto

/**
 * The HVP evidence value under the shorter name some callers use.
 */
typealias HvpEvidenceValue = PpaHvpEvidenceValue

/**
 * The production year the HVP basis of a card is derived from.
 */
fun hvpDataOf(dto: ServisMobileCardDto?): Int? = AlnoVikService.productionYear(dto)

fun resolveHvpBasis(productionYear: Int?, year: Int): InspectionBasis? =
    AlnoVikService.determineBasis(productionYear, year)

/**
 * The evidence the card's basis asks for in the given year: the last HVP test once the device is
 * past the factory inspection.
 */
fun lastAlnoVik(dto: ServisMobileCardDto?, year: Int): PpaHvpEvidenceValue? =
    AlnoVikService.findEvidenceForYear(dto, year)

/**
 * The block that stops a field inspection of the card, or null when it may go on.
 */
fun validateCard(dto: ServisMobileCardDto?): PpaFieldInspectionBlock? =
    AlnoVikService.buildFieldInspectionBlock(dto)
