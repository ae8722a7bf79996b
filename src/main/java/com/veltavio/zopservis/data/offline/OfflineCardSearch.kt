/*
 * Searches locally held service cards for a text query plus optional filters. The query and
 * filters are normalized once, and each card then passes through a chain of lazy filters. Matching
 * cards are ordered by how closely their primary identifier matches the query and cut to the
 * limit. Hydrant places and equipment differ in filters, searched fields and primary identifier,
 * so the entity type chosen at the start steers every later step.
 */
package com.veltavio.zopservis.data.offline

import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.SmartSearchCriteria
import model.HidrantType
import util.classifyLocation
import util.transliterate
import java.util.Locale

fun searchOfflineCards(
    cards: Collection<ServisMobileCardDto>,
    criteria: SmartSearchCriteria,
): List<ServisMobileCardDto> {
    val q = criteria.query.trim().lowercase(Locale.ROOT)
    // After trimming, a query shorter than two characters returns no cards at all.
    if (q.length < 2) return emptyList()
    // Any other entity type, including null, is searched as OPREMA.
    val entityType = if (criteria.entityType == "HIDRANT_MESTO") "HIDRANT_MESTO" else "OPREMA"
    // A limit of 0 becomes 1, and 500 becomes 100.
    val limit = criteria.limit.coerceIn(1, 100)
    // A blank value or SVI turns the hydrant type filter off.
    val tipHidranta = criteria.tipHidranta?.trim().takeIf { !it.isNullOrBlank() && it != "SVI" }
    val celinaNaziv = criteria.celinaNaziv?.trim()?.lowercase(Locale.ROOT)?.takeIf { it.isNotBlank() }
    val pogonNaziv = criteria.pogonNaziv?.trim()?.lowercase(Locale.ROOT)?.takeIf { it.isNotBlank() }
    val objekatNaziv = criteria.objekatNaziv?.trim()?.lowercase(Locale.ROOT)?.takeIf { it.isNotBlank() }
    val lokacija = criteria.lokacija?.trim()?.lowercase(Locale.ROOT)?.takeIf { it.isNotBlank() }

    return cards
        .asSequence()
        .filter { (it.entityType ?: "OPREMA") == entityType }
        .filter { entityType != "HIDRANT_MESTO" || matchesHidrantType(it.tip, tipHidranta) }
        .filter { celinaNaziv == null || containsIgnoreCase(it.celinaNaziv ?: detailText(it, "celinaNaziv"), celinaNaziv) }
        .filter { pogonNaziv == null || containsIgnoreCase(it.pogonNaziv ?: detailText(it, "pogonNaziv"), pogonNaziv) }
        .filter { objekatNaziv == null || anyContains(listOf(it.objekatNaziv, detailText(it, "nazivNamenaObjekta"), detailText(it, "mrezaNaziv")), objekatNaziv) }
        .filter { lokacija == null || anyContains(listOf(it.lokacija, it.mestoPolozaj, detailText(it, "adresaObjekta"), detailText(it, "oznakaInstalacije")), lokacija) }
        .filter {
            val fields = if (entityType == "HIDRANT_MESTO") listOf(
                it.oznaka,
                it.tip, it.objekatNaziv, it.lokacija, it.mestoPolozaj, it.celinaNaziv, it.pogonNaziv, detailText(it, "mrezaNaziv"), detailText(it, "oznakaInstalacije"),
            ) else listOf(
                it.fabrickiBroj, it.oznaka, it.proizvodjac, it.tipAparata, it.tip,
                it.godinaProizvodnje?.toString(), it.celinaNaziv, it.objekatNaziv, it.lokacija, it.mestoPolozaj,
            )
            // A null field becomes an empty string, which can never contain a query of two or more
            // characters.
            fields.any { value -> value.orEmpty().lowercase(Locale.ROOT).contains(q) }
        }
        .sortedWith(searchComparator(entityType, q))
        .take(limit)
        .toList()
}

private fun anyContains(values: List<String?>, needle: String): Boolean =
    values.any { containsIgnoreCase(it, needle) }

private fun containsIgnoreCase(value: String?, needle: String): Boolean =
    value != null && value.lowercase(Locale.ROOT).contains(needle)

private fun detailText(dto: ServisMobileCardDto, key: String): String? =
    dto.detalji[key]?.toString()?.takeIf { it.isNotBlank() }

/**
 * Known codes and words map to a location class compared through classifyLocation. Any other value
 * falls back to a substring check on the transliterated type.
 */
private fun matchesHidrantType(actualType: String?, selectedType: String?): Boolean {
    if (selectedType.isNullOrBlank()) return true
    val expected = selectedType.transliterate()
    val expectedLocation = when (expected) {
        "NH", "NADZEMNI" -> HidrantType.ABOVEGROUND
        "ZH", "HZ", "ZIDNI" -> HidrantType.WALL
        "PH", "PODZEMNI" -> HidrantType.UNDERGROUND
        else -> HidrantType.UNKNOWN
    }
    if (expectedLocation != HidrantType.UNKNOWN) return actualType.classifyLocation() == expectedLocation
    return actualType.transliterate().contains(expected)
}

private fun searchComparator(entityType: String, q: String): Comparator<ServisMobileCardDto> =
    Comparator { a, b ->
        val ar = searchRank(a, entityType, q)
        val br = searchRank(b, entityType, q)
        // Rank 0 is an exact match, 1 a prefix match and 2 anything else. For the query ab1, AB1
        // ranks 0, AB12 ranks 1 and XAB1 ranks 2. Equal ranks are ordered by primary text,
        // ignoring case.
        if (ar != br) ar - br else primarySearchText(a, entityType).compareTo(primarySearchText(b, entityType), ignoreCase = true)
    }

private fun searchRank(dto: ServisMobileCardDto, entityType: String, q: String): Int {
    val primary = primarySearchText(dto, entityType).lowercase(Locale.ROOT)
    return when {
        primary == q -> 0
        primary.startsWith(q) -> 1
        else -> 2
    }
}

/**
 * Equipment prefers the factory number over oznaka, and a missing value becomes an empty string.
 */
private fun primarySearchText(dto: ServisMobileCardDto, entityType: String): String =
    if (entityType == "HIDRANT_MESTO") dto.oznaka.orEmpty() else dto.fabrickiBroj ?: dto.oznaka.orEmpty()
