/*
 * Recomputes and checks an offline PPA inspection record. normalized() derives the mass, pressure
 * and gas flags, the result and the note from raw measurements, keeping stored flags when inputs
 * are missing. validatePpa runs that normalization first. It then collects blocking errors for
 * missing or inconsistent fields and non-blocking warnings for out-of-range values, and is valid
 * only when no errors were found. The 12–15 bar default range and the 90% gas rule appear both in
 * normalized() and in the warning helpers, so they must be changed together.
 */
package com.veltavio.zopservis.data.local.validation

import com.veltavio.zopservis.data.ValidationResponse
import com.veltavio.zopservis.data.offline.OfflinePpaPayload
import kotlin.math.abs
import kotlin.math.round

/**
 * Stateless, so every call depends only on the payload passed in.
 */
object LocalPpaValidator {
    /**
     * Each flag is recomputed only when all its inputs are present; otherwise the stored flag is
     * kept as entered.
     */
    private fun OfflinePpaPayload.normalized(): OfflinePpaPayload {
        // An inverted range always fails: masa 6.2 with limits 6.0–6.5 passes, but limits 6.5–6.0
        // fail.
        val massInsideRange = if (masa != null && minMasaKg != null && maxMasaKg != null) {
            minMasaKg <= maxMasaKg && masa >= minMasaKg && masa <= maxMasaKg
        } else {
            masaSredstvaOk
        }
        val pressureInsideRange = if (
            tipMobilnogUredjaja == "STALNI_PRITISAK" &&
            zahtevaManometar &&
            pritisak != null
        ) {
            // Default manometer range when the registry has no limits
            val min = minPritisakManometraBar ?: 12.0
            // A reading of 14 bar with no registry limits is checked against 12–15 and passes.
            val max = maxPritisakManometraBar ?: 15.0
            min <= max && pritisak >= min && pritisak <= max
        } else {
            radniPritisakOk
        }
        val normalizedPogonskogGasaKg = if (
            tipMobilnogUredjaja == "BOCICA_POGONSKI_GAS" &&
            propisanaMasaPogonskogGasaKg != null &&
            taraPogonskeBoceKg != null &&
            izmerenaMasaPogonskeBoceKg != null
        ) {
            // 0.85 − 0.80 gives 0.04999…, which rounds to 0.05 at three decimals; a result under
            // 0.01, such as 0.0042, keeps four decimals.
            val value = izmerenaMasaPogonskeBoceKg - taraPogonskeBoceKg
            // Very small masses keep one more decimal place
            val scale = if (abs(value) < 0.01) 10000.0 else 1000.0
            (round(value * scale) / scale)
        } else {
            masaPogonskogGasaKg
        }
        val gasOkByPropisanaMasa = if (
            tipMobilnogUredjaja == "BOCICA_POGONSKI_GAS" &&
            propisanaMasaPogonskogGasaKg != null &&
            normalizedPogonskogGasaKg != null
        ) {
            // The gas mass must lie between 90% and 100% of the prescribed mass. For 0.5 kg,
            // 0.45–0.5 passes, while 0.44 or 0.51 fails.
            normalizedPogonskogGasaKg >= propisanaMasaPogonskogGasaKg * 0.90 && normalizedPogonskogGasaKg <= propisanaMasaPogonskogGasaKg
        } else {
            masaPogonskogGasaOk
        }
        // Only an explicit false counts as a problem, so unanswered (null) checks never fail the
        // device here.
        val hasTechnicalProblem = listOf(
            opsteStanjeIspravno,
            korozijaOstecenjaOk,
            deloviKompletni,
            natpisUputstvoVidljivo,
            osiguracPlombaIspravni,
            spojnaCevMlaznicaIspravni,
            massInsideRange,
            co2Aparat || prahRastresit,
            kontrolaStanjaSredstvaOk
        ).any { it == false }
        // A pressure fault only counts for constant-pressure devices that require a manometer.
        val gasProblemWhenRequired = tipMobilnogUredjaja == "STALNI_PRITISAK" &&
            zahtevaManometar &&
            listOf(pressureInsideRange, manometarIspravan).any { it == false }
        // The type text is matched in both Latin and Cyrillic script.
        val controlPpaText = vrsta?.contains("KONTROL", ignoreCase = true) == true ||
                vrsta?.contains("КОНТРОЛ", ignoreCase = true) == true
        val gasCanisterProblem = tipMobilnogUredjaja == "BOCICA_POGONSKI_GAS" &&
            listOf(
                mehanizamAktiviranjeIspravan,
                zaptivkeIspravne,
                potisnaPobudnaCevIspravna,
                gasOkByPropisanaMasa
            ).any { it == false }
        // The safety-valve opening check is ignored when the valve is marked not applicable
        // (true); the hydraulic test can still fail the device.
        val controlPpaProblem = controlPpaText && (
            hidraulicnoIspitivanjeOk == false ||
            (
                sigurnosniVentilNijePrimenljivo != true &&
                    pritisakOtvaranjaSigurnosnogVentilaOk == false
            )
        )
        // The device passes only if none of the four problem groups is present.
        val calculatedOk = !hasTechnicalProblem && !gasProblemWhenRequired && !gasCanisterProblem && !controlPpaProblem
        val calculatedRezultat = if (calculatedOk) "ISPRAVNO" else "NEISPRAVNO"
        val rawNapomena = napomena.orEmpty()
        // A failing result keeps the note as is. A passing one drops a note containing either
        // fixed failure phrase, so it doesn't contradict the result.
        val normalizedNapomena = if (!calculatedOk) {
            napomena
        } else if (
            rawNapomena.contains("ne zadovoljava zahteve pregleda", ignoreCase = true) ||
            rawNapomena.contains("Uređaj se otprema u servis", ignoreCase = true)
        ) {
            null
        } else {
            napomena
        }

        // A passing device also clears all replacement fields, so no replacement can stay attached
        // to it.
        return copy(
            masaSredstvaOk = massInsideRange,
            radniPritisakOk = pressureInsideRange,
            rezultat = calculatedRezultat,
            napomena = normalizedNapomena,

            masaPogonskogGasaKg = normalizedPogonskogGasaKg,
            masaPogonskogGasaOk = gasOkByPropisanaMasa,
            zamenaPotvrdjena = if (calculatedOk) false else zamenaPotvrdjena,
            zamenskaOpremaId = if (calculatedOk) null else zamenskaOpremaId,
            zamenskaPpaStavkaId = if (calculatedOk) null else zamenskaPpaStavkaId,
            zamenaNapomena = if (calculatedOk) null else zamenaNapomena,
        )
    }

    /**
     * Adds warnings only, never errors, and nothing when the total mass is missing.
     */
    private fun addMassWarnings(payload: OfflinePpaPayload, warnings: MutableList<String>) {
        if (payload.masa == null) return
        // With only one limit, a registry warning is added and the present bound is still checked.
        val masaOutsideRange = if (payload.minMasaKg != null || payload.maxMasaKg != null) {
            val hasFullRange = payload.minMasaKg != null && payload.maxMasaKg != null
            if (!hasFullRange) {
                warnings += "Lokalni registar nema kompletan min/max opseg ukupne mase PP aparata. Osveži registar kada mreža bude dostupna."
            }
            (payload.minMasaKg != null && payload.masa < payload.minMasaKg) ||
                (payload.maxMasaKg != null && payload.masa > payload.maxMasaKg)
        } else {
            false
        }
        if (masaOutsideRange) warnings += "Ukupna masa PP aparata nije u dozvoljenom min/max opsegu."
    }

    /**
     * Uses the same 12–15 bar defaults as normalized().
     */
    private fun addPressureWarnings(payload: OfflinePpaPayload, warnings: MutableList<String>) {
        if (payload.tipMobilnogUredjaja != "STALNI_PRITISAK" || !payload.zahtevaManometar || payload.pritisak == null) return
        val min = payload.minPritisakManometraBar ?: 12.0
        val max = payload.maxPritisakManometraBar ?: 15.0
        // An inverted range gives one warning and skips the range check.
        if (min > max) {
            warnings += "Minimalni pritisak manometra ne može biti veći od maksimalnog."
            return
        }
        if (payload.pritisak < min || payload.pritisak > max) {
            // Limits 12.0 and 15.0 appear as "12–15".
            warnings += "Radni pritisak nije u prihvatljivom opsegu ${formatPpaRange(min, max)} bar."
        }
    }

    /**
     * Needs the prescribed mass, the tare and the measured mass.
     */
    private fun addGasWarnings(payload: OfflinePpaPayload, warnings: MutableList<String>) {
        if (
            payload.tipMobilnogUredjaja != "BOCICA_POGONSKI_GAS" ||
            payload.propisanaMasaPogonskogGasaKg == null ||
            payload.taraPogonskeBoceKg == null ||
            payload.izmerenaMasaPogonskeBoceKg == null
        ) {
            return
        }
        val minimum = payload.propisanaMasaPogonskogGasaKg * 0.90
        val maximum = payload.propisanaMasaPogonskogGasaKg
        // Uses the unrounded difference, unlike the rounded value stored by normalized().
        val gas = payload.izmerenaMasaPogonskeBoceKg - payload.taraPogonskeBoceKg
        if (gas < minimum) {
            warnings += "Masa bočice pogonskog gasa je ispod dozvoljene granice od 90% propisane vrednosti."
        } else if (gas > maximum) {
            warnings += "Masa CO₂ u bočici je veća od propisane; proveri TARA masu i merenje."
        }
    }

    private fun formatPpaRange(min: Double, max: Double): String = "${formatBound(min)}–${formatBound(max)}"

    private fun formatBound(value: Double): String {
        // Whole numbers drop the decimal part: 12.0 becomes "12", while 12.5 stays "12.5".
        return if (value % 1.0 == 0.0) value.toInt().toString() else value.toString()
    }

    /**
     * Lets callers store the normalized record without running validation.
     */
    fun normalizePpaPayload(payload: OfflinePpaPayload): OfflinePpaPayload = payload.normalized()

    /**
     * All checks below read the normalized payload, so recomputed flags and the result are what
     * get validated.
     */
    fun validatePpa(input: OfflinePpaPayload): ValidationResponse {
        val normalizedPayload = input.normalized()
        val errors = mutableListOf<String>()
        val warnings = mutableListOf<String>()

        // An explicit extinguishing-agent mass wins. Otherwise it is the total minus the bottle,
        // at two decimals: 9.0 − 3.25 gives 5.75.
        val calculatedMassaSredstvaKg = normalizedPayload.masaSredstvaKg
            ?: normalizedPayload.masa?.let { masa ->
                normalizedPayload.masaBoceKg?.let { bocica -> round((masa - bocica) * 100.0) / 100.0 }
            }
        val inspection = normalizedPayload.vrsta?.let { vrsta ->
            vrsta.contains("KONTROL", ignoreCase = true) || vrsta.contains("КОНТРОЛ", ignoreCase = true)
        } ?: false
        // Control inspections require columns XI and XII instead of the agent mass.
        if (inspection) {
            if (normalizedPayload.ispitniPritisakBar == null) {
                errors += "Za kontrolno ispitivanje unesite kolonu XI - ispitni pritisak."
            }
            if (normalizedPayload.hidraulicnoIspitivanjeOk == null) {
                errors += "Za kontrolno ispitivanje označite potvrdu kolone XI."
            }
            // Column XII can be skipped only by marking the valve not applicable.
            if (
                normalizedPayload.sigurnosniVentilNijePrimenljivo != true &&
                normalizedPayload.maksPritisakOtvaranjaSigurnosnogVentilaBar == null
            ) {
                errors += "Za kontrolno ispitivanje unesite kolonu XII ili označite N.P."
            }
        } else if (calculatedMassaSredstvaKg == null) {
            errors += "Unesite masu sredstva za gašenje ili izmerenu ukupnu masu aparata zajedno sa masom boce."
        }
        // These consistency checks apply to every inspection type.
        if (normalizedPayload.masa != null && normalizedPayload.masaBoceKg != null && normalizedPayload.masa < normalizedPayload.masaBoceKg) {
            errors += "Izmerena ukupna masa ne može biti manja od mase boce."
        }
        if (normalizedPayload.minMasaKg != null && normalizedPayload.maxMasaKg != null && normalizedPayload.minMasaKg > normalizedPayload.maxMasaKg) {
            errors += "Minimalna granična masa ne može biti veća od maksimalne."
        }

        if (normalizedPayload.rezultat !in setOf("ISPRAVNO", "NEISPRAVNO")) {
            errors += "Rezultat može biti samo ISPRAVNO ili NEISPRAVNO."
        }
        // An unknown or missing device type is always an error.
        when (normalizedPayload.tipMobilnogUredjaja) {
            "STALNI_PRITISAK" -> {
                if (normalizedPayload.zahtevaManometar) {
                    if (normalizedPayload.pritisak == null) errors += "Za S-A uređaj pod stalnim pritiskom unesite pritisak na manometru."
                    if (normalizedPayload.manometarIspravan == null) errors += "Za S-A uređaj pod stalnim pritiskom unesite stanje manometra."
                }
            }
            "BOCICA_POGONSKI_GAS" -> {
                if (
                    normalizedPayload.mehanizamAktiviranjeIspravan == null ||
                    normalizedPayload.zaptivkeIspravne == null ||
                    normalizedPayload.potisnaPobudnaCevIspravna == null
                ) {
                    errors += "Za uređaj sa bočicom unesite stanje mehanizma, zaptivki i potisne/pobudne cevi."
                }
                // With a prescribed gas mass, tare and measured bottle mass are required; without
                // one, a directly entered gas mass is required.
                if (normalizedPayload.propisanaMasaPogonskogGasaKg != null) {
                    if (normalizedPayload.taraPogonskeBoceKg == null || normalizedPayload.izmerenaMasaPogonskeBoceKg == null) {
                        errors += "Za uređaj sa bočicom unesite taru i izmerenu ukupnu masu bočice pogonskog gasa."
                    }
                } else if (normalizedPayload.masaPogonskogGasaKg == null) {
                    errors += "Za uređaj sa bočicom unesite masu pogonskog gasa."
                }
            }
            else -> errors += "Nije određen tip mobilnog uređaja: STALNI_PRITISAK ili BOCICA_POGONSKI_GAS."
        }

        // Warnings are added in mass, gas, pressure order.
        addMassWarnings(normalizedPayload, warnings)
        addGasWarnings(normalizedPayload, warnings)
        addPressureWarnings(normalizedPayload, warnings)
        // The save confirmation is added only when nothing blocks the record.
        if (errors.isEmpty()) {
            warnings += "Pregled je sačuvan. Slanje se izvršava automatski u pozadini."
        }

        return ValidationResponse(
            valid = errors.isEmpty(),
            errors = errors,
            warnings = warnings
        )
    }
}
