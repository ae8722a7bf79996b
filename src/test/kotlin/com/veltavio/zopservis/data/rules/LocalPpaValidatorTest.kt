/*
 * Checks the local PPA rules in two ways. normalizePpaPayload recomputes the verdict from the
 * measurements and clears or keeps the follow-up fields. validatePpa reports missing or
 * contradictory inputs as errors and out-of-range readings as warnings. Each case copies the
 * passing okPpaPayload and changes only the fields under test, so each assertion isolates one
 * rule.
 */
package com.veltavio.zopservis.data.rules

import com.veltavio.zopservis.data.local.validation.LocalPpaValidator
import com.veltavio.zopservis.data.okPpaPayload
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

class LocalPpaValidatorTest {
    private val ok = okPpaPayload()
    /**
     * Only rezultat of the normalized payload is compared, so whatever verdict the input already
     * carries is ignored.
     */
    private fun verdict(payload: com.veltavio.zopservis.data.offline.OfflinePpaPayload) = LocalPpaValidator.normalizePpaPayload(payload).rezultat

    @Test
    fun verdictIsRecomputedFromTheMeasurements() {
        assertEquals("ISPRAVNO", verdict(ok.copy(rezultat = "NEISPRAVNO")))
        assertEquals("NEISPRAVNO", verdict(ok.copy(deloviKompletni = false)))
        // A CO2 aparat passes with prahRastresit false, so the loose-powder check does not apply
        // to it.
        assertEquals("ISPRAVNO", verdict(ok.copy(co2Aparat = true, prahRastresit = false)))
        // Total mass is checked against the registry range, an inverted range never passes.
        assertEquals("ISPRAVNO", verdict(ok.copy(masa = 9.0, minMasaKg = 9.0, maxMasaKg = 9.5, masaSredstvaOk = false)))
        assertEquals("NEISPRAVNO", verdict(ok.copy(masa = 9.0, minMasaKg = 9.5, maxMasaKg = 9.0)))
        // Manometer devices use 12–15 bar when the registry has no limits.
        val manometer = ok.copy(zahtevaManometar = true, manometarIspravan = true)
        // With no registry maximum, 15.0 bar passes and 15.5 fails, so 15 is an inclusive upper
        // bound. A maximum of 16.0 replaces it, and then 15.5 passes.
        assertEquals(listOf("ISPRAVNO", "NEISPRAVNO", "ISPRAVNO"),
            listOf(15.0, 15.5, 15.5).zip(listOf(null, null, 16.0)).map { (p, max) -> verdict(manometer.copy(pritisak = p, maxPritisakManometraBar = max)) })
        // Cartridge gas must be 90–100 % of the prescribed mass; the derived mass is rounded.
        val cartridge = ok.copy(tipMobilnogUredjaja = "BOCICA_POGONSKI_GAS", mehanizamAktiviranjeIspravan = true, zaptivkeIspravne = true,
            potisnaPobudnaCevIspravna = true, propisanaMasaPogonskogGasaKg = 0.12, taraPogonskeBoceKg = 0.3)
        val gas = LocalPpaValidator.normalizePpaPayload(cartridge.copy(izmerenaMasaPogonskeBoceKg = 0.4083))
        // The gas mass is the measured mass minus the tare: 0.4083 − 0.3 = 0.1083, rounded to
        // 0.108. That is exactly 90 % of the prescribed 0.12, so it passes.
        assertEquals(0.108 to "ISPRAVNO", gas.masaPogonskogGasaKg to gas.rezultat)
        // 0.4 − 0.3 leaves 0.1 kg, about 83 % of 0.12, which is below the 90 % floor.
        assertEquals("NEISPRAVNO", verdict(cartridge.copy(izmerenaMasaPogonskeBoceKg = 0.4)))
        // Control testing fails on the hydraulic test or the valve, unless the valve is N.P.
        val control = ok.copy(vrsta = "KONTROLNO_ISPITIVANJE", hidraulicnoIspitivanjeOk = true, pritisakOtvaranjaSigurnosnogVentilaOk = false)
        assertEquals(listOf("NEISPRAVNO", "ISPRAVNO", "NEISPRAVNO"),
            listOf(control, control.copy(sigurnosniVentilNijePrimenljivo = true), control.copy(sigurnosniVentilNijePrimenljivo = true, hidraulicnoIspitivanjeOk = false)).map(::verdict))

        // A passing verdict clears the note, the replacement confirmation and the replacement
        // device id. A failing verdict keeps the note and the id.
        val passing = LocalPpaValidator.normalizePpaPayload(ok.copy(napomena = "Uređaj se otprema u servis", zamenaPotvrdjena = true, zamenskaOpremaId = "X"))
        assertEquals(listOf<Any?>(null, false, null), listOf(passing.napomena, passing.zamenaPotvrdjena, passing.zamenskaOpremaId))
        val failing = LocalPpaValidator.normalizePpaPayload(ok.copy(deloviKompletni = false, napomena = "Uređaj se otprema u servis", zamenskaOpremaId = "X"))
        assertEquals("Uređaj se otprema u servis" to "X", failing.napomena to failing.zamenskaOpremaId)
    }

    @Test
    fun missingOrContradictoryInputsAreErrorsAndRangesWarnings() {
        fun errors(payload: com.veltavio.zopservis.data.offline.OfflinePpaPayload) = LocalPpaValidator.validatePpa(payload).errors
        assertEquals(emptyList<String>(), errors(ok))
        // With neither masaSredstvaKg nor masaBoceKg, the agent mass cannot be found, and that is
        // one error.
        assertEquals(listOf("Unesite masu sredstva za gašenje ili izmerenu ukupnu masu aparata zajedno sa masom boce."), errors(ok.copy(masaSredstvaKg = null, masaBoceKg = null)))
        // A total mass together with the bottle mass stands in for a missing agent mass.
        assertEquals(emptyList<String>(), errors(ok.copy(masaSredstvaKg = null, masa = 9.3)))
        // A vrsta written in Cyrillic script is not recognized and yields three errors.
        assertEquals(3, errors(ok.copy(vrsta = "контролно")).size)
        // KONTROLNO with a test pressure, a hydraulic result and a valve marked N.P. has every
        // input that control testing asks for.
        assertEquals(emptyList<String>(), errors(ok.copy(vrsta = "KONTROLNO", ispitniPritisakBar = 25.0, hidraulicnoIspitivanjeOk = true, sigurnosniVentilNijePrimenljivo = true)))
        assertEquals(listOf("Izmerena ukupna masa ne može biti manja od mase boce."), errors(ok.copy(masa = 3.0)))
        assertEquals(listOf("Minimalna granična masa ne može biti veća od maksimalne."), errors(ok.copy(minMasaKg = 9.5, maxMasaKg = 9.0)))
        assertEquals(listOf("Nije određen tip mobilnog uređaja: STALNI_PRITISAK ili BOCICA_POGONSKI_GAS."), errors(ok.copy(tipMobilnogUredjaja = null)))
        // Requiring a manometer without filling its fields gives two errors. A cartridge device
        // without its fields also gives two, and one remains when only the tare and the measured
        // mass are missing.
        assertEquals(2, errors(ok.copy(zahtevaManometar = true)).size)
        val cartridge = ok.copy(tipMobilnogUredjaja = "BOCICA_POGONSKI_GAS")
        assertEquals(2, errors(cartridge).size)
        assertEquals(listOf("Za uređaj sa bočicom unesite taru i izmerenu ukupnu masu bočice pogonskog gasa."),
            errors(cartridge.copy(mehanizamAktiviranjeIspravan = true, zaptivkeIspravne = true, potisnaPobudnaCevIspravna = true, propisanaMasaPogonskogGasaKg = 0.12)))

        // The warnings come in a fixed order, with the saved-and-sending notice last. Here 9.9 kg
        // above the 9.5 maximum and 11 bar below 12 each add one.
        val warned = LocalPpaValidator.validatePpa(ok.copy(masa = 9.9, maxMasaKg = 9.5, zahtevaManometar = true, manometarIspravan = true, pritisak = 11.0))
        assertEquals(listOf(
            "Lokalni registar nema kompletan min/max opseg ukupne mase PP aparata. Osveži registar kada mreža bude dostupna.",
            "Ukupna masa PP aparata nije u dozvoljenom min/max opsegu.",
            "Radni pritisak nije u prihvatljivom opsegu 12–15 bar.",
            "Pregled je sačuvan. Slanje se izvršava automatski u pozadini.",
        ), warned.warnings)
        // With an unknown device type, the saved notice is not given.
        assertFalse(LocalPpaValidator.validatePpa(ok.copy(tipMobilnogUredjaja = "X")).warnings.any { it.startsWith("Pregled je sačuvan") })
        assertNull(LocalPpaValidator.validatePpa(ok).errors.firstOrNull())
    }
}
