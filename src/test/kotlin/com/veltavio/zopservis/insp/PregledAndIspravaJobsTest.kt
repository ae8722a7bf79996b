package com.veltavio.zopservis.insp

import com.veltavio.zopservis.data.ppaCard
import com.veltavio.zopservis.data.session.SessionStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PregledAndIspravaJobsTest {
    /** J21: the Pregledi menu lists the started inspections (all areas, PP or hydrants) and continues one in its isprava. */
    @Test
    fun pregledMenuContinuesAStartedInspection() {
        val app = InspAppDriver()
        val draft = app.ispravaWith(ppaCard("PPA-21"))
        app.start()
        app.click("Pregledi")
        assertTrue(app.screen(), app.shows("PP aparati") && app.shows("Hidrantska mreža"))
        app.click("PP aparati")
        assertTrue(app.shows("Započeti pregledi"))
        app.click("Hidranti")
        assertTrue(app.screen(), !app.shows(draft.isprava.evidencijskiBroj!!))
        app.click("Svi")
        app.click(draft.isprava.evidencijskiBroj!!)
        assertTrue(app.screen(), app.shows("Aktivni pregled") && app.shows("Ukupno: 1"))
    }

    /** J14: a new PP celina is started from the Pregledi menu and gets its own local isprava. */
    @Test
    fun newCelinaStartsALocalIsprava() {
        val app = InspAppDriver().start()
        app.click("Pregledi")
        app.click("PP aparati")
        app.click("Pregled nove PP celine")
        app.type("Izaberi celinu", "DEMO celina")
        app.click("Započni pregled")
        assertTrue(app.screen(), app.shows("Započet je pregled PP aparata u celini \"DEMO celina\"") && app.shows("Aktivni pregled"))
        val isprava = InspAppDriver.io { app.localRepo.recentIsprave() }.single()
        assertEquals("PPA" to "DEMO celina", isprava.oblast to isprava.celinaNaziv)
        assertEquals(isprava.localId, SessionStore(app.context).getActiveIspravaLocalId())
    }

    /** J14, from Isprave: a new isprava's area is picked in the "Servis celine" section, and its isprava is formed in that area. */
    @Test
    fun newIspravaIsFormedInThePickedArea() {
        val app = InspAppDriver().start()
        app.click("Isprave")
        app.click("Nova isprava / pregled nove celine")
        assertTrue(app.screen(), app.shows("Izbor oblasti"))
        app.click("Hidrantsko mesto")
        app.type("Celina", "DEMO celina")
        app.click("Započni pregled")
        assertTrue(app.screen(), app.shows("Aktivni pregled") && app.shows("Hidrantska mreža"))
        val isprava = InspAppDriver.io { app.localRepo.recentIsprave() }.single()
        assertEquals("HIDRANTSKA_MREZA" to "DEMO celina", isprava.oblast to isprava.celinaNaziv)
    }

    /** J15: the "Servis celine" section starts the servis of the chosen celina; its isprava is formed by itself. */
    @Test
    fun ppCelinaServisFormsItsIsprava() {
        val app = InspAppDriver().start()
        app.click("Pregledi")
        app.click("PP aparati")
        app.click("Servis PP celine bez otvaranja isprave")
        assertTrue(app.screen(), app.shows("Oblast: PP aparati") && app.shows("Obuhvat pregleda"))
        app.type("Celina", "DEMO celina")
        app.click("Započni pregled")
        assertTrue(app.screen(), app.shows("Započet je pregled izabrane celine") && app.shows("Aktivni pregled"))
        val isprava = InspAppDriver.io { app.localRepo.recentIsprave() }.single()
        assertEquals("PPA" to "DEMO celina", isprava.oblast to isprava.celinaNaziv)
    }

    /** J20: the form table lists the items; a done item is shown as stored; an isprava with an item never inspected is not closed. */
    @Test
    fun ispravaShowsADoneItemAndIsClosedForSignature() {
        val app = InspAppDriver()
        val card = ppaCard("PPA-20")
        val draft = app.ispravaWith(card, ppaCard("PPA-22"))
        InspAppDriver.io { app.localRepo.markRowDone(draft.isprava.localId, card, "ISPRAVNO", "Uredno.") }
        app.start()
        app.click("Isprave")
        app.click(draft.isprava.evidencijskiBroj!!)
        app.click("Prikaži ček-listu uz ispravu")
        assertTrue(app.screen(), app.shows("Kontrolna lista PP aparata") && app.texts().count { it == "FB-PPA-22" } == 2)
        app.click("Vidi")
        assertTrue(app.screen(), app.shows("Aparat je u ispravi označen kao ISPRAVAN") && app.shows("Detaljni unos"))
        app.click("Nazad")
        app.click("Završi pregled i pošalji na potpis")
        assertTrue(app.screen(), app.shows("treba dopuniti"))
        assertEquals("U_TOKU", InspAppDriver.io { app.localRepo.getIsprava(draft.isprava.localId) }!!.status)
    }
}
