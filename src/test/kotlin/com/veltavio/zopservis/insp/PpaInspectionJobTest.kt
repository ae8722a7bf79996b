package com.veltavio.zopservis.insp

import com.veltavio.zopservis.Screens
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.local.repository.LocalIspravaDraftResult
import com.veltavio.zopservis.data.ppaCard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PpaInspectionJobTest {
    /**
     * J16: a PP aparat of the open isprava is inspected step by step, saved and validated; the
     * isprava then goes for signature.
     */
    @Test
    fun ppAparatIsInspectedSavedAndValidated() {
        val app = InspAppDriver()
        val draft = app.measureSoundAparat(ppaCard("PPA-1"))
        app.click("Sačuvaj merenja")
        app.settle()
        app.click("Sačuvaj i validiraj")
        app.settle()
        assertTrue(app.screen(), app.shows("Sačuvano i validirano"))
        val row = InspAppDriver.io { app.localRepo.rowsForIsprava(draft.isprava.localId) }.single()
        assertEquals("URADJENO", row.statusObrade)
        assertEquals("ISPRAVNO", row.rezultat)
        app.click("Pogledaj ispravu")
        app.click("Završi pregled i pošalji na potpis")
        assertTrue(app.screen(), app.shows("čeka automatsku potvrdu"))
        assertEquals("NA_POTPIS_CEKA_SYNC", InspAppDriver.io { app.localRepo.getIsprava(draft.isprava.localId) }!!.status)
    }

    /** J16: the agent's condition switch of the measurements marks the aparat as faulty. */
    @Test
    fun agentConditionSwitchMakesTheAparatFaulty() {
        val app = InspAppDriver()
        val draft = app.measureSoundAparat(ppaCard("PPA-3"))
        app.click("Sredstvo/prah je u ispravnom stanju")
        app.click("Sačuvaj merenja")
        app.settle()
        app.click("Sačuvaj i validiraj")
        app.settle()
        val row = InspAppDriver.io { app.localRepo.rowsForIsprava(draft.isprava.localId) }.single()
        assertEquals(app.screen(), "NEISPRAVNO", row.rezultat)
    }

    /** J16, step 3: the bottle's mass unit is picked from its menu, which the pick closes. */
    @Test
    fun bottleMassUnitIsPickedFromItsMenu() {
        val app = InspAppDriver()
        app.measureSoundAparat(ppaCard("PPA-4"))
        app.click("Jedinica mere za TARA i masu bočice")
        app.click("g")
        val shown = app.texts() + Screens.overlays(app.root).flatMap(Screens::allTexts)
        assertTrue(app.screen(), "g" !in shown && app.shows("Utisnuta TARA bočice / g"))
    }

    /**
     * J16, step 1 ID: the identification editor ("Izmeni") writes the aparat's data to its card;
     * "Otkaži izmenu" puts the card's data back into the form.
     */
    @Test
    fun ppAparatIdentityIsEditedOnItsPregled() {
        val app = InspAppDriver()
        val draft = app.ispravaWith(ppaCard("PPA-2"))
        app.start()
        app.click("Isprave")
        app.click(draft.isprava.evidencijskiBroj!!)
        app.click("QR/ručno")
        app.settle()
        app.click("Izmeni")
        assertTrue(app.screen(), app.shows("Obavezni podaci prvog servisa"))
        app.type("Proizvođač", "Zaštita")
        app.click("Otkaži izmenu")
        app.click("Izmeni")
        assertTrue(app.screen(), app.texts().contains("Vatrogasna oprema") && !app.texts().contains("Zaštita"))
        app.type("Proizvođač", "Gloria")
        app.type("Minimalna masa [kg]", "9,5")
        app.click("Sačuvaj izmene ID i tehničke podatke")
        app.settle()
        assertTrue(app.screen(), !app.shows("Obavezni podaci prvog servisa") && app.shows("Izmene su trajno sačuvane na telefonu"))
        val card = InspAppDriver.io { app.localRepo.getCard("OPREMA", "PPA-2") }
        assertEquals(listOf("Gloria", 9.5, null), listOf(card?.proizvodjac, card?.minMasaKg, card?.masaKg))
    }

    /**
     * Opens the active isprava holding [card] from the start, shows its card and types the
     * measurements of a sound aparat.
     */
    private fun InspAppDriver.measureSoundAparat(card: ServisMobileCardDto): LocalIspravaDraftResult {
        val draft = ispravaWith(card)
        start()
        click("Isprave")
        click(draft.isprava.evidencijskiBroj!!)
        click("QR/ručno")
        settle()
        assertTrue(screen(), shows("Kartica opreme"))
        click("Dalje: vizuelna kontrola")
        click("Dalje: merenja")
        type("Izmerena ukupna masa aparata", "9,3")
        type("Utisnuta TARA bočice", "0,5")
        type("Izmerena ukupna masa bočice", "0,615")
        return draft
    }
}
