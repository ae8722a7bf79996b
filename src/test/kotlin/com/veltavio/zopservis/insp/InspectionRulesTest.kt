package com.veltavio.zopservis.insp

import app.inspection4.ValidationFilters
import com.veltavio.zopservis.data.ValidationResponse
import com.veltavio.zopservis.data.ppaCard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InspectionRulesTest {
    /** Back from an isprava opened in the Pregledi menu returns there; back from a new celina too. */
    @Test
    fun backReturnsToWhereTheIspravaWasOpened() {
        val app = InspAppDriver()
        val draft = app.ispravaWith(ppaCard("PPA-B"))
        app.start()
        app.click("Pregledi")
        app.click("PP aparati")
        app.click(draft.isprava.evidencijskiBroj!!)
        app.click("Nazad na listu isprava")
        assertTrue(app.screen(), app.shows("Pregled nove PP celine"))
        app.click("Pregled nove PP celine")
        app.click("Nazad")
        assertTrue(app.screen(), app.shows("Pregled nove PP celine") && !app.shows("Izaberi celinu pripremljenu"))
    }

    /** A PP aparat whose mandatory first-service data is missing cannot go past "1 ID". */
    @Test
    fun missingMandatoryDataStopsTheFirstStep() {
        val app = InspAppDriver()
        val draft = app.ispravaWith(ppaCard("PPA-M").copy(masaBoceKg = null))
        app.start()
        app.click("Isprave")
        app.click(draft.isprava.evidencijskiBroj!!)
        app.click("QR/ručno")
        assertTrue(app.screen(), app.shows("Pre nastavka prvog servisa obavezno dopuni: masa boce (TARA)"))
        // The step's button is disabled: a tap does not go on.
        runCatching { app.click("Dalje: vizuelna kontrola") }
        assertFalse(app.screen(), app.shows("Opšte stanje bez oštećenja"))
    }

    /** For a CO₂ aparat the powder and gauge messages do not count; other errors still do. */
    @Test
    fun co2ValidationIgnoresPowderAndGauge() {
        val filtered = ValidationFilters.withoutIgnoredMessages(
            ValidationResponse(false, listOf("Prah nije rastresit.", "Manometar nije ispravan."), emptyList()),
        )!!
        assertTrue(filtered.valid)
        val kept = ValidationFilters.withoutIgnoredMessages(ValidationResponse(false, listOf("Masa sredstva nije u granicama."), emptyList()))!!
        assertEquals(false to 1, kept.valid to kept.errors.size)
    }
}
