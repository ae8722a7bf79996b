/*
 * Sorts a service card into either the hydrant-network or the PPA area and derives its automatic
 * scope. autoScope branches on the normalized entity type, and each builder cleans the location
 * names it uses. Each builder then joins slugged parts into a pipe-delimited scopeKey and picks
 * the scope type from the most specific non-blank level. Cards that yield the same key belong to
 * the same scope.
 */
package com.veltavio.zopservis.data.local.isprava

import com.veltavio.zopservis.data.ServisMobileCardDto

/**
 * Određuje oblast i automatski obuhvat isprave na osnovu kartice servisa.
 */
object IspravaGroupingPolicy {
    /**
     * Uses the same normalized entity-type test as autoScope, so the area returned here matches
     * the oblast of that card's auto scope.
     */
    fun desiredOblast(entityType: String?): String {
        return if (normalizeEntityType(entityType) == "HIDRANT_MESTO") {
            "HIDRANTSKA_MREZA"
        } else {
            "PPA"
        }
    }

    fun autoScope(card: ServisMobileCardDto): IspravaAutoScope {
        if (normalizeEntityType(card.entityType) == "HIDRANT_MESTO") {
            return hydrantScope(card)
        }
        return ppaScope(card)
    }

    /**
     * Always emits all four level slots, with "_" for a missing one, so keys from cards with
     * different gaps never collide.
     */
    private fun ppaScope(dto: ServisMobileCardDto): IspravaAutoScope {
        val c = clean(dto.celinaNaziv)
        val p = clean(dto.pogonNaziv)
        val r = clean(dto.radnaJedinicaNaziv)
        val o = clean(dto.objekatNaziv)
        val l = firstText(dto.lokacija, dto.mestoPolozaj)

        // Example: only celina "Celina A" gives "AUTO|PPA|PROSTOR|celina-a|_|_|_|", and with no
        // levels and no location the key is "AUTO|PPA|PROSTOR|_|_|_|_|_".
        val key = buildString {
            append("AUTO|PPA|PROSTOR|")
            append(keyPart(c)).append('|')
            append(keyPart(p)).append('|')
            append(keyPart(r)).append('|')
            append(keyPart(o)).append('|')
            // The location only counts when all four levels are blank; otherwise the trailing slot
            // stays empty.
            append(if (o.isNullOrBlank() && r.isNullOrBlank() && p.isNullOrBlank() && c.isNullOrBlank()) keyPart(l) else "")
        }

        return IspravaAutoScope(
            oblast = "PPA",
            vrsta = "PERIODICNO_ISPITIVANJE",
            obuhvatTip = when {
                !o.isNullOrBlank() -> "OBJEKAT"
                !r.isNullOrBlank() -> "RADNA_JEDINICA"
                !p.isNullOrBlank() -> "POGON"
                !c.isNullOrBlank() -> "CELINA"
                else -> "LOKACIJA"
            },
            scopeKey = key,
            celinaNaziv = c,
            pogonNaziv = p,
            radnaJedinicaNaziv = r,
            objekatNaziv = o,
            lokacija = if (o.isNullOrBlank() && r.isNullOrBlank() && p.isNullOrBlank() && c.isNullOrBlank()) l else null
        )
    }

    private fun hydrantScope(dto: ServisMobileCardDto): IspravaAutoScope {
        val c = clean(dto.celinaNaziv)
        val p = clean(dto.pogonNaziv)
        val r = clean(dto.radnaJedinicaNaziv)
        // The parentId takes precedence, then the listed detail keys in order; the first non-blank
        // value wins.
        val mreza = firstText(
            dto.parentId,
            detailText(dto, "hidrantskaMrezaId"),
            detailText(dto, "mrezaId"),
            detailText(dto, "hidrantska_mreza_id")
        )
        val mrezaNaziv = firstText(
            detailText(dto, "mrezaNaziv"),
            detailText(dto, "oznakaInstalacije"),
            detailText(dto, "nazivMreze"),
            detailText(dto, "hidrantskaMrezaNaziv")
        )

        val hasMreza = !mreza.isNullOrBlank() || !mrezaNaziv.isNullOrBlank()
        // A network id or name groups all hydrants of one network; without either, grouping falls
        // back to the celina/pogon/radna jedinica triple.
        val key = if (hasMreza) {
            "AUTO|HIDRANT|MREZA|${keyPart(mreza ?: mrezaNaziv)}"
        } else {
            "AUTO|HIDRANT|POGON|${keyPart(c)}|${keyPart(p)}|${keyPart(r)}"
        }

        return IspravaAutoScope(
            oblast = "HIDRANTSKA_MREZA",
            vrsta = "PERIODICNO_KONTROLISANJE",
            obuhvatTip = when {
                !p.isNullOrBlank() -> "POGON"
                !c.isNullOrBlank() -> "CELINA"
                else -> "HIDRANTSKA_MREZA"
            },
            scopeKey = key,
            celinaNaziv = c,
            pogonNaziv = p,
            radnaJedinicaNaziv = r,
            objekatNaziv = null,
            lokacija = null
        )
    }

    /**
     * Trims the value and compares it case-insensitively; null, blank and any other value all
     * become "OPREMA".
     */
    private fun normalizeEntityType(raw: String?): String {
        val clean = clean(raw)
        return when {
            clean.equals("HIDRANT_MESTO", ignoreCase = true) -> "HIDRANT_MESTO"
            else -> "OPREMA"
        }
    }

    private fun clean(value: String?): String? = value?.trim()?.takeIf { it.isNotBlank() }

    private fun firstText(vararg values: String?): String? = values.firstNotNullOfOrNull { clean(it) }

    private fun detailText(dto: ServisMobileCardDto, key: String): String? {
        // Non-string detail values are turned into text with toString before cleaning.
        return dto.detalji[key]?.toString()?.let { clean(it) }
    }

    /**
     * Example: "  Čelik Pogon 2 " loses its accent and becomes "celik-pogon-2"; null, blank or
     * all-symbol input yields "_".
     */
    private fun keyPart(value: String?): String {
        val clean = clean(value) ?: return "_"
        // Uklanja dijakritike, pa sve što nije slovo ili cifra zamenjuje crticom
        val normalized = java.text.Normalizer.normalize(clean, java.text.Normalizer.Form.NFD)
            .replace("\\p{Mn}+".toRegex(), "")
            .lowercase()
            .replace("[^a-z0-9]+".toRegex(), "-")
            .trim('-')
        return normalized.ifBlank { "_" }
    }
}
