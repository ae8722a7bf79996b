/*
 * Decides which inspection basis applies to a device from its production year, finds the matching
 * evidence in the card's detalji map, derives when the next HVP test falls due, and either writes
 * these results back into a copy of the card or builds a block that stops field inspection. Data
 * flows productionYear → determineBasis → manufacture or last-HVP evidence →
 * nextHvpEvidence/deriveNextEvidence → a due check against a date. The detalji keys are the shared
 * state. withHvpDetails writes every spelling of a key, and the finders read the first spelling
 * that parses, so both sides must use the same key arrays.
 */
package alnovik

import com.veltavio.zopservis.data.ServisMobileCardDto
import formatting.DateText
import app.inspection4.ValidityParser
import java.time.LocalDate

object AlnoVikService {
    /**
     * Each array lists alternative spellings of one field. Readers stop at the first key whose
     * value parses, and writers fill or remove every key in the array.
     */
    private val DATE_NULTI_FABRICKI_KEYS = arrayOf("datumNultogFabrickogPregleda", "datum_nultog_fabrickog_pregleda")
    private val LAST_HVP_AT_KEYS = arrayOf("poslednjeHvpIspitivanjeAt", "poslednje_hvp_ispitivanje_at")
    private val LAST_HVP_YEAR_KEYS = arrayOf("poslednjeHvpIspitivanjeGodina", "poslednje_hvp_ispitivanje_godina")
    private val NEXT_HVP_AT_KEYS = arrayOf("narednoHvpIspitivanjeAt", "naredno_hvp_ispitivanje_at", "naredniHvpPregledAt")
    private val NEXT_HVP_YEAR_KEYS = arrayOf("narednoHvpIspitivanjeGodina", "naredno_hvp_ispitivanje_godina")

    /**
     * Prefers godinaProizvodnje; otherwise it parses the first four characters of the trimmed
     * datumProizvodnje, e.g. "2012-05-01" gives 2012. A non-numeric prefix gives null.
     */
    fun productionYear(dto: ServisMobileCardDto?): Int? =
        dto?.godinaProizvodnje
            ?: dto?.datumProizvodnje
                ?.trim()
                ?.take(4)
                ?.toIntOrNull()

    // Devices up to 5 years old are still covered by the factory "0" inspection.
    fun determineBasis(productionYear: Int?, year: Int): InspectionBasis? {
        // With no production year there is no basis, and callers treat that as "unknown".
        if (productionYear == null) return null
        val age = year - productionYear
        // For example, production 2019 checked in 2024 gives age 5 → NULTI_FABRICKI, while 2018
        // gives 6 → KONTROLNO_HVP. A production year later than year gives a negative age and also
        // counts as NULTI_FABRICKI.
        return if (age <= 5) InspectionBasis.NULTI_FABRICKI else InspectionBasis.KONTROLNO_HVP
    }

    fun basisLabel(basis: InspectionBasis?): String = when (basis) {
        InspectionBasis.NULTI_FABRICKI -> "prvi „0“ fabrički pregled"
        InspectionBasis.KONTROLNO_HVP -> "poslednje kontrolno HVP ispitivanje"
        null -> "HVP osnov"
    }

    /**
     * Exact-date keys are tried before year-only keys, so a stored date wins over a bare year.
     */
    fun findLastHvpEvidence(dto: ServisMobileCardDto?): PpaHvpEvidenceValue? {
        if (dto == null) return null
        return findEvidenceByKeys(dto, *LAST_HVP_AT_KEYS)
            ?: findEvidenceByKeys(dto, *LAST_HVP_YEAR_KEYS)
    }

    fun findManufactureEvidence(dto: ServisMobileCardDto?): PpaHvpEvidenceValue? {
        if (dto == null) return null
        // The typed card field is checked before the detalji keys.
        ValidityParser.parse(dto.datumNultogFabrickogPregleda)?.let { return it }
        findEvidenceByKeys(dto, *DATE_NULTI_FABRICKI_KEYS)?.let { return it }
        return null
    }

    fun findEvidenceForYear(dto: ServisMobileCardDto?, year: Int): PpaHvpEvidenceValue? {
        // Returns null when the production year is unknown, because no basis can be chosen.
        val basis = determineBasis(productionYear(dto), year) ?: return null
        return when (basis) {
            InspectionBasis.NULTI_FABRICKI -> findManufactureEvidence(dto)
            InspectionBasis.KONTROLNO_HVP -> findLastHvpEvidence(dto)
        }
    }

    fun isValidEvidence(evidence: PpaHvpEvidenceValue?, productionYear: Int?, date: LocalDate): Boolean {
        if (evidence == null || productionYear == null) return false
        // Evidence counts only if its year lies between the production year and date's year,
        // inclusive. For example, production 2016 with evidence 2015 is rejected.
        if (productionYear > evidence.year || evidence.year > date.year) return false
        // A year-only value passes once its year fits. An exact date must not be after date, e.g.
        // evidence 2020-06-01 checked on 2020-05-01 fails.
        return evidence.exactDate?.let { !it.isAfter(date) } ?: true
    }

    fun isEvidenceValid(evidence: PpaHvpEvidenceValue?, productionYear: Int?, date: LocalDate): Boolean =
        isValidEvidence(evidence, productionYear, date)

    /**
     * What to ask for when the evidence for the basis is missing.
     */
    fun describeMissing(basis: InspectionBasis?): String = basisLabel(basis)

    /**
     * A value the card keeps in its detalji map.
     */
    fun fieldValue(card: ServisMobileCardDto, key: String): Any? = card.detalji[key]

    /**
     * Returns the card unchanged if the production year is missing or rawValue does not parse.
     * Otherwise it returns a copy whose detalji records the basis, the precision, the last or next
     * evidence and hvpStatus.
     */
    fun withHvpDetails(card: ServisMobileCardDto, rawValue: String, date: LocalDate): ServisMobileCardDto {
        val productionYear = productionYear(card) ?: return card
        val evidence = ValidityParser.parse(rawValue) ?: return card
        val exactDate = evidence.exactDate
        // The basis is chosen for date.year, not for the year of the evidence.
        val basis = determineBasis(productionYear, date.year) ?: return card
        // Works on a new mutable map so the passed card's detalji stays as it was.
        val details = card.detalji.toMutableMap()
        details["hvpOsnov"] = basis.name
        details["hvpPreciznost"] = if (exactDate != null) "DATUM" else "GODINA"
        // The next date is derived from the new evidence, ignoring any next-HVP keys already
        // stored.
        val nextEvidence = deriveNextEvidence(evidence, productionYear, date.year)

        if (basis == InspectionBasis.NULTI_FABRICKI) {
            // Under NULTI_FABRICKI only the factory keys are written, and last-HVP keys are left
            // as they were.
            DATE_NULTI_FABRICKI_KEYS.forEach { details[it] = evidence.toIsoString() }
        } else {
            if (exactDate != null) {
                // The year-only keys are removed so that a stale value of the other precision
                // cannot outlive the new one. findLastHvpEvidence checks the date keys first, so
                // the year-only keys are read only when no date key parses.
                LAST_HVP_AT_KEYS.forEach { details[it] = evidence.toIsoString() }
                LAST_HVP_YEAR_KEYS.forEach { details.remove(it) }
            } else {
                LAST_HVP_YEAR_KEYS.forEach { details[it] = evidence.year }
                LAST_HVP_AT_KEYS.forEach { details.remove(it) }
            }
        }

        if (nextEvidence != null) {
            val nextExact = nextEvidence.exactDate
            if (nextExact != null) {
                NEXT_HVP_AT_KEYS.forEach { details[it] = nextEvidence.toIsoString() }
                NEXT_HVP_YEAR_KEYS.forEach { details.remove(it) }
            } else {
                NEXT_HVP_YEAR_KEYS.forEach { details[it] = nextEvidence.year }
                NEXT_HVP_AT_KEYS.forEach { details.remove(it) }
            }
        }
        val status = if (nextEvidence == null) {
            "PLAN"
        } else {
            val nextExact = nextEvidence.exactDate
            val due = if (nextExact != null) {
                // Due when the next date is today or earlier, e.g. next 2024-03-10 checked on
                // 2024-03-10 gives DOSPELO.
                !nextExact.isAfter(date)
            } else {
                nextEvidence.year <= date.year
            }
            if (due) "DOSPELO" else "PLAN"
        }
        details["hvpStatus"] = status

        return card.copy(
            datumNultogFabrickogPregleda = if (basis == InspectionBasis.NULTI_FABRICKI) evidence.toIsoString() else card.datumNultogFabrickogPregleda,
            detalji = details,
        )
    }

    /**
     * Returns null when nothing stops the field inspection, and also for cards whose entityType is
     * set to something other than OPREMA.
     */
    fun buildFieldInspectionBlock(dto: ServisMobileCardDto?): PpaFieldInspectionBlock? {
        val today = LocalDate.now()
        if (dto == null) return null
        val type = dto.entityType ?: "OPREMA"
        if (type != "OPREMA") return null

        val productionYear = productionYear(dto)
        val ageYears = productionYear?.let { today.year - it }
        val lastEvidence = when (determineBasis(productionYear(dto), today.year)) {
            InspectionBasis.NULTI_FABRICKI -> findManufactureEvidence(dto)
            InspectionBasis.KONTROLNO_HVP -> findLastHvpEvidence(dto)
            // With no known basis, last-HVP evidence is tried first, then manufacture evidence.
            null -> findLastHvpEvidence(dto) ?: findManufactureEvidence(dto)
        }

        // Being out of use (case-insensitive) or aged 30 or more blocks the inspection before any
        // HVP check. If both hold, the age message is used.
        if (dto.status.equals("VAN_UPOTREBE", ignoreCase = true) || (ageYears != null && ageYears >= 30)) {
            val blockedMessage = if (ageYears != null && ageYears >= 30) {
                "PP aparat je star 30 ili više godina i mora biti povučen iz upotrebe. Terenski pregled nije dozvoljen."
            } else {
                "PP aparat je van upotrebe. Terenski pregled nije dozvoljen."
            }
            return PpaFieldInspectionBlock(
                type = InspectionStatus.VAN_UPOTREBE,
                dueDate = null,
                lastHvpDate = lastEvidence?.exactDate,
                ageYears = ageYears,
                message = blockedMessage,
                dueYear = null,
                lastHvpYear = lastEvidence?.year,
            )
        }

        val nextEvidence = nextHvpEvidence(dto, lastEvidence, productionYear, today.year)
        // The stored status may sit under either key spelling and may be any type; it is compared
        // after toString and uppercasing.
        val status = dto.detalji.entries
            .firstOrNull { it.key in setOf("hvpStatus", "hvp_status") }
            ?.value
            ?.toString()
            ?.uppercase()
        val due = when {
            nextEvidence == null -> false
            nextEvidence.exactDate != null -> !nextEvidence.exactDate.isAfter(today)
            else -> nextEvidence.year <= today.year
        }
        // A stored DOSPELO or KASNI blocks the inspection even when the computed next date is not
        // yet due.
        val blocked = due || status in setOf("DOSPELO", "KASNI")
        if (!blocked) return null

        val nextLabel = when {
            nextEvidence == null -> null
            nextEvidence.exactDate != null -> DateText.formatDate(nextEvidence.exactDate)
            else -> "${nextEvidence.year}. godine"
        }
        val message = if (nextLabel != null) {
            "PP aparat je dospeo za kontrolno HVP ispitivanje ($nextLabel). HVP se obavlja u servisu, pa nastavak terenskog pregleda nije dozvoljen."
        } else {
            "PP aparat je dospeo za kontrolno HVP ispitivanje. HVP se obavlja u servisu, pa nastavak terenskog pregleda nije dozvoljen."
        }
        return PpaFieldInspectionBlock(
            type = InspectionStatus.HVP_REQUIRED,
            dueDate = nextEvidence?.exactDate,
            lastHvpDate = lastEvidence?.exactDate,
            ageYears = ageYears,
            message = message,
            dueYear = nextEvidence?.year,
            lastHvpYear = lastEvidence?.year,
        )
    }

    /**
     * Stored next-HVP keys (date keys before year keys) take priority, and only when none parses
     * is the next date derived from lastEvidence.
     */
    fun nextHvpEvidence(dto: ServisMobileCardDto, lastEvidence: PpaHvpEvidenceValue?, productionYear: Int?, year: Int): PpaHvpEvidenceValue? =
        findEvidenceByKeys(dto, *NEXT_HVP_AT_KEYS)
            ?: findEvidenceByKeys(dto, *NEXT_HVP_YEAR_KEYS)
            ?: deriveNextEvidence(lastEvidence, productionYear, year)

    // Devices aged 15 years or more are retested every 2 years, younger ones every 5.
    internal fun deriveNextEvidence(evidence: PpaHvpEvidenceValue?, productionYear: Int?, year: Int): PpaHvpEvidenceValue? {
        if (evidence == null) return null
        // Age is measured at year, not at the evidence date. For example, production 2008 in 2024
        // gives age 16 → 2-year interval. An unknown production year falls back to 5.
        val interval = if (productionYear != null && year - productionYear >= 15) 2L else 5L
        evidence.exactDate?.let { date ->
            val next = date.plusYears(interval)
            return PpaHvpEvidenceValue(next.year, next)
        }
        // A year-only value just adds the interval, e.g. 2020 + 5 gives 2025 with no exact date.
        return PpaHvpEvidenceValue(evidence.year + interval.toInt(), null)
    }

    private fun findEvidenceByKeys(dto: ServisMobileCardDto, vararg keys: String): PpaHvpEvidenceValue? {
        // Keys are tried in the order given, and absent or unparseable values are skipped until
        // one parses.
        return keys.asSequence()
            .mapNotNull { key -> dto.detalji[key] }
            .mapNotNull { ValidityParser.parse(it) }
            .firstOrNull()
    }
}
