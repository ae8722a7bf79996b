/*
 * Checks hydrant measurements, hydrant descriptions and extinguisher (PPA) measurements on the
 * device and returns a ValidationResponse whose valid flag is true exactly when the error list is
 * empty. Each function builds its errors first and then collects warnings. The closing "saved"
 * notice is one of those warnings and is added only when there are no errors. Out-of-range
 * readings only ever produce warnings. Nothing is stored or sent here.
 */
package com.veltavio.zopservis.data.offline

import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ValidationResponse
import app.measurement.FlowMeasurementMethod
import model.HidrantType
import app.inspection4.CyrillicTransliterator

/**
 * Used only by requiredHidrantFlowLs, which classifies card.tip again instead of reusing the
 * tipType computed in localValidateHidrant.
 */
private fun hidrantIsExternal(tip: String?): Boolean =
    CyrillicTransliterator.classifyLocation(tip).isExternal

/**
 * Only missing inputs and an unrecognised type are errors. Out-of-range readings are warnings, so
 * a reading that will be rated NE still saves offline with valid = true.
 */
fun localValidateHidrant(card: ServisMobileCardDto, payload: OfflineHidrantPayload): ValidationResponse {
    val tipType = CyrillicTransliterator.classifyLocation(card.tip)
    // 5.0 l/s for an external hydrant, otherwise 2.5 l/s; e.g. an internal hydrant with protokLS
    // 2.0 gets the below-required warning, while 3.0 does not.
    val required = requiredHidrantFlowLs(card)
    val external = tipType.isExternal
    val cleanErrors = buildList {
        if (tipType == HidrantType.UNKNOWN) {
            add("Tip hidranta nije prepoznat. Izaberite PH, NH ili ZH.")
        }
        if (payload.statickiPritisakBar == null) add("Statički pritisak je obavezan.")
        if (payload.dinamickiPritisakBar == null) add("Dinamički pritisak na mlaznici je obavezan.")
        // A missing flow gives one error whose wording depends on the resolved method: with
        // dynamic pressure calculation the flow is derived, so the message points at the dynamic
        // pressure; otherwise it asks for the meter reading.
        if (payload.protokLS == null) {
            add(if (FlowMeasurementMethod.resolve(payload.metodOdredjivanjaProtoka) == FlowMeasurementMethod.DYNAMIC_PRESSURE_CALCULATION) {
                "Izračunati protok nije dostupan bez ispravnog dinamičkog pritiska."
            } else {
                "Unesite izmereni protok očitan sa prenosivog merača protoka."
            })
        }
    }
    val cleanWarnings = buildList {
        // Comparisons are strict, so exactly 2.5 bar passes; each warning skips a null reading,
        // since null readings are already reported as errors.
        if (payload.statickiPritisakBar != null && payload.statickiPritisakBar < 2.5) add("Statički pritisak je niži od 2,5 bar; stavka će biti NE.")
        if (payload.dinamickiPritisakBar != null && payload.dinamickiPritisakBar < 2.5) add("Dinamički pritisak je niži od 2,5 bar; stavka će biti NE.")
        // Needs both pressures; e.g. static 4.0 with dynamic 4.5 warns, while equal values do not.
        if (payload.statickiPritisakBar != null && payload.dinamickiPritisakBar != null && payload.dinamickiPritisakBar > payload.statickiPritisakBar) add("Dinamički pritisak ne može biti veći od statičkog; stavka će biti NE.")
        // The 7 bar ceiling applies only when the tip is not external; exactly 7.0 does not warn.
        if (!external && payload.statickiPritisakBar != null && payload.statickiPritisakBar > 7.0) add("Kod unutrašnje hidrantske mreže hidrostatički pritisak ne sme preći 7 bar; stavka će biti NE.")
        // The label uses the same method resolution as the missing-flow error, and the message
        // embeds the required value, e.g. 5.0 for an external hydrant.
        if (payload.protokLS != null && payload.protokLS < required) add("${if (FlowMeasurementMethod.resolve(payload.metodOdredjivanjaProtoka) == FlowMeasurementMethod.DYNAMIC_PRESSURE_CALCULATION) "Izračunati" else "Izmereni"} protok je niži od zahtevanog $required l/s; stavka će biti NE.")
        // Reads the finished error list, so this notice sits among any range warnings and appears
        // only when valid will be true.
        if (cleanErrors.isEmpty()) add("Merenje hidranta je sačuvano. Merenja i dokumentacija biće završno provereni pre izdavanja isprave.")
    }
    return ValidationResponse(valid = cleanErrors.isEmpty(), errors = cleanErrors, warnings = cleanWarnings)
}

private fun requiredHidrantFlowLs(card: ServisMobileCardDto): Double =
    if (hidrantIsExternal(card.tip)) 5.0 else 2.5

fun localValidateHidrantOpis(payload: OfflineHidrantOpisPayload): ValidationResponse {
    val cleanErrors = buildList {
        // Either description field is enough; the error needs both to be null or blank.
        if (payload.opisPredmetKontrolisanja.isNullOrBlank() && payload.opisInstalacijeZaGasenjePozara.isNullOrBlank()) {
            add("Opis instalacije / predmet kontrolisanja je obavezan za fazu opisa.")
        }
    }
    // The saved notice is the only possible warning here and appears exactly when valid is true.
    return ValidationResponse(valid = cleanErrors.isEmpty(), errors = cleanErrors, warnings = if (cleanErrors.isEmpty()) listOf("Opis mreže/objekta je sačuvan. Završna provera nastavlja se automatski.") else emptyList())
}

fun localValidatePpa(payload: OfflinePpaPayload): ValidationResponse {
    // Unlike the other functions, warnings is a mutable list filled by several blocks after the
    // errors are fixed.
    val warnings = mutableListOf<String>()
    // An explicit masaSredstvaKg wins; otherwise agent mass is total minus cylinder mass rounded
    // to two decimals, e.g. 9.456 - 3.2 = 6.256 becomes 6.26.
    val masaSredstva = payload.masaSredstvaKg ?: (if (payload.masa != null && payload.masaBoceKg != null) kotlin.math.round((payload.masa - payload.masaBoceKg) * 100.0) / 100.0 else null)
    val cleanErrors = buildList {
        if (masaSredstva == null) add("Unesite masu sredstva za gašenje ili izmerenu ukupnu masu aparata zajedno sa masom boce.")
        // A derived mass stays non-null even when negative, so this separate check is what rejects
        // a total below the cylinder mass.
        if (payload.masa != null && payload.masaBoceKg != null && payload.masa < payload.masaBoceKg) add("Izmerena ukupna masa ne može biti manja od mase boce.")
        if (payload.minMasaKg != null && payload.maxMasaKg != null && payload.minMasaKg > payload.maxMasaKg) add("Minimalna granična masa ne može biti veća od maksimalne.")
        // The comparison is exact, so any other spelling or case is an error.
        if (payload.rezultat !in setOf("ISPRAVNO", "NEISPRAVNO")) add("Rezultat može biti samo ISPRAVNO ili NEISPRAVNO.")
        val mobileDevice = payload.tipMobilnogUredjaja
        // A constant-pressure device needs pressure and gauge state only when zahtevaManometar is
        // set; a cylinder device needs three component states plus gas mass data; any other value
        // adds an error.
        if (mobileDevice == "STALNI_PRITISAK") {
            if (payload.zahtevaManometar) {
                if (payload.pritisak == null) add("Za S-A uređaj pod stalnim pritiskom unesite pritisak na manometru.")
                if (payload.manometarIspravan == null) add("Za S-A uređaj pod stalnim pritiskom unesite stanje manometra.")
            }
        } else if (mobileDevice == "BOCICA_POGONSKI_GAS") {
            if (payload.mehanizamAktiviranjeIspravan == null || payload.zaptivkeIspravne == null || payload.potisnaPobudnaCevIspravna == null) {
                add("Za uređaj sa bočicom unesite stanje mehanizma, zaptivki i potisne/pobudne cevi.")
            }
            // With a prescribed gas mass, the gas is later checked from tare and measured cylinder
            // mass, so those two are required; otherwise a directly entered masaPogonskogGasaKg is
            // required.
            if (payload.propisanaMasaPogonskogGasaKg != null) {
                if (payload.taraPogonskeBoceKg == null || payload.izmerenaMasaPogonskeBoceKg == null) {
                    add("Za uređaj sa bočicom unesite taru i izmerenu ukupnu masu bočice pogonskog gasa.")
                }
            } else if (payload.masaPogonskogGasaKg == null) {
                add("Za uređaj sa bočicom unesite masu pogonskog gasa.")
            }
        } else {
            add("Nije određen tip mobilnog uređaja: STALNI_PRITISAK ili BOCICA_POGONSKI_GAS.")
        }
    }
    // Range warnings use the total mass masa, not the derived agent mass, and are skipped when
    // masa is null.
    if (payload.masa != null) {
        val hasRange = payload.minMasaKg != null || payload.maxMasaKg != null
        val outOfRange = (payload.minMasaKg != null && payload.masa < payload.minMasaKg) || (payload.maxMasaKg != null && payload.masa > payload.maxMasaKg)
        // True when exactly one bound is present; with both missing, hasRange is false and no
        // warning is added.
        if (hasRange && payload.minMasaKg == null || hasRange && payload.maxMasaKg == null) {
            warnings.add("Lokalni registar nema kompletan min/max opseg ukupne mase PP aparata. Osveži registar ili ponovi import.")
        }
        // Can fire together with the incomplete-range warning; e.g. only min 10.0 with masa 9.5
        // gives both.
        if (outOfRange) {
            warnings.add("Ukupna masa PP aparata nije u dozvoljenom min/max opsegu. Masa punjenja je izračunata i upisana u ček-listu.")
        }
    }
    if (payload.tipMobilnogUredjaja == "BOCICA_POGONSKI_GAS" && payload.propisanaMasaPogonskogGasaKg != null && payload.taraPogonskeBoceKg != null && payload.izmerenaMasaPogonskeBoceKg != null) {
        // The accepted band is 90% to 100% of the prescribed mass; e.g. prescribed 0.4, tare 1.0
        // and measured 1.35 give 0.35, below the 0.36 minimum.
        val min = payload.propisanaMasaPogonskogGasaKg * 0.9
        val max = payload.propisanaMasaPogonskogGasaKg
        val masa = payload.izmerenaMasaPogonskeBoceKg - payload.taraPogonskeBoceKg
        if (masa < min) warnings.add("Masa bočice pogonskog gasa je ispod dozvoljene granice: količina CO₂ mora biti najmanje 90% propisane vrednosti.")
        else if (masa > max) warnings.add("Masa CO₂ u bočici je veća od propisane. Proveri utisnutu TARA masu, merenje ili odgovarajuću bočicu.")
    }
    if (payload.tipMobilnogUredjaja == "STALNI_PRITISAK" && payload.zahtevaManometar && payload.pritisak != null) {
        // The range is inclusive, so 12.0 and 15.0 pass and 11.9 warns.
        if (payload.pritisak !in 12.0..15.0) warnings.add("Radni pritisak nije u prihvatljivom opsegu 12–15 bar.")
    }
    // Appended last, so the saved notice follows every range warning.
    if (cleanErrors.isEmpty()) warnings.add("Merenje PP aparata je sačuvano. Sistem je automatski izveo ocenu iz unetih parametara; završna provera se obavlja u pozadini.")
    return ValidationResponse(valid = cleanErrors.isEmpty(), errors = cleanErrors, warnings = warnings)
}
