/*
 * Checks a service card for missing required data and returns a list of labels, one for each gap,
 * which is empty when nothing is missing. Fields are read directly or through AlnoVikService, and
 * the current date decides which year's evidence applies.
 */
package app.inspection4

import alnovik.AlnoVikService
import com.veltavio.zopservis.data.ServisMobileCardDto
import java.time.LocalDate

// Returns the first numeric value found under any of the given field names.
fun findFirstDouble(card: ServisMobileCardDto, vararg keys: String): Double? =
    keys.asSequence()
        .mapNotNull { key -> AlnoVikService.fieldValue(card, key) }
        .mapNotNull { value -> (value as? Number)?.toDouble() ?: value.toString().toDoubleOrNull() }
        .firstOrNull()

fun validateCard(dto: ServisMobileCardDto?): List<String> {
    // A missing card yields one label for the whole card, so no field checks run.
    if (dto == null) return listOf("kartica PP aparata")
    val today = LocalDate.now()
    val productionYear = AlnoVikService.productionYear(dto)
    val invalid = AlnoVikService.determineBasis(productionYear, today.year)
    val digital = AlnoVikService.findEvidenceForYear(dto, today.year)
    return buildList {
        if (resolveDeviceType(dto) == null) add("tip aparata")
        if (dto.proizvodjac.isNullOrBlank()) add("proizvođač")
        if (dto.fabrickiBroj.isNullOrBlank()) add("fabrički broj")
        if (productionYear == null) add("godina proizvodnje")
        // A mass of zero or less is reported the same way as an absent one.
        if (dto.masaBoceKg == null || dto.masaBoceKg <= 0.0) add("masa boce (TARA)")
        if (findFirstDouble(dto, "kolicinaPunjenjaKg", "nominalnaKolicinaPunjenjaKg", "nominalna_kolicina_punjenja_kg") == null) add("nazivna količina punjenja")
        // The label comes from describeMissing, so its text depends on the basis chosen from the
        // production year and the current year.
        if (!AlnoVikService.isEvidenceValid(digital, productionYear, today)) add(AlnoVikService.describeMissing(invalid))
    }
}

fun resolveDeviceType(dto: ServisMobileCardDto?): String? {
    dto?.tipAparata?.trim()?.let { if (!it.isBlank()) return it }
    // tip counts only when, after trimming, it is neither PPA nor OPREMA in any letter case;
    // tipAparata wins when both are set.
    dto?.tip?.trim()?.let { if (!it.isBlank() && !it.equals("PPA", true) && !it.equals("OPREMA", true)) return it }
    return null
}
