/*
 * Drives the workshop screens through ShopApp by clicking, typing, checking and scanning by
 * visible Serbian labels, then asserts both what the screen shows and what the local repository
 * stored. Each test seeds cards, spare parts or work orders through localRepo or repo inside io
 * before it builds ShopApp, so the screens open on that data. Every assertTrue carries the current
 * screen texts as its message, so a failed check shows what was visible. The last test strings the
 * whole workshop path together: service with a part, an HVP write-off, and a return by QR.
 */
package com.veltavio.zopservis.shop

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.google.gson.Gson
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.freshContext
import com.veltavio.zopservis.data.io
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.ppaCard
import com.veltavio.zopservis.data.remote.ApiClient
import com.veltavio.zopservis.data.service.PpaServiceUpdateRequest
import com.veltavio.zopservis.data.service.PpaSparePartDto
import com.veltavio.zopservis.data.session.SessionStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The workshop family's jobs, driven from the home screen as a person does. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ShopJobsTest {
    /**
     * JUnit makes a new instance of the class for each test method, so each test gets its own
     * context from freshContext and its own session and repositories over it.
     */
    private val context = freshContext()
    private val session = SessionStore(context)
    /**
     * repo and localRepo are built over the same context, so an order started through repo is read
     * back through localRepo in the work order test.
     */
    private val repo = ServisRepository(context, session, ApiClient(session))
    private val localRepo = ServisLocalRepository(context)

    @Test
    fun dataScreenShowsWhatThePhoneHoldsWithTheNetworkOff() {
        // Two cards are imported before the app starts, and the data screen must count exactly
        // these as "2 uređaja".
        io { localRepo.importCards(listOf(ppaCard("D1"), ppaCard("D2"))) }
        val app = ShopApp()
        app.click("Podaci i uvoz")
        assertTrue(app.texts().toString(), app.shows("Lokalni podaci") && app.shows("Nema operativne mrežne razmene"))
        assertTrue(app.texts().toString(), app.shows("2 uređaja"))
        // Back must land on home, which these tests recognise by the "Današnji servis" heading.
        app.click("Nazad")
        assertTrue(app.texts().toString(), app.shows("Današnji servis"))
    }

    @Test
    fun urgentListSearchesThePlanAndShowsThatNothingIsLate() {
        // No data is seeded, so the urgent list has nothing overdue before and after the search.
        val app = ShopApp()
        app.click("HITNO / upozorenja")
        assertTrue(app.texts().toString(), app.shows("Nema prekoračenih rokova u izabranom filteru."))
        // The search text and the HITNO filter are set first and applied only by "Pretraži /
        // proveri sve"; the counter line must then show zero for both HITNO and UPOZORENJE.
        app.type("Pretraga", "Hala 2")
        app.click("HITNO")
        app.click("Pretraži / proveri sve")
        assertTrue(app.texts().toString(), app.shows("HITNO: 0  •  UPOZORENJE: 0"))
        assertTrue(app.texts().toString(), app.shows("Nema hitnih ili upozoravajućih rokova za izabranu pretragu."))
    }

    @Test
    fun importAsksForAFileAndTheLocalBuildRefusesTheNetworkImport() {
        val app = ShopApp()
        app.click("Lokalni unos")
        app.click("Uvezi celine/objekte/pogone/lokacije")
        // Robolectric records the picker request instead of launching another app; the test takes
        // it to check that it is an ACTION_GET_CONTENT request and then answers it.
        val picker = shadowOf(app.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // The answer is RESULT_OK with a content URI of an .xlsx file, as if the user picked it;
        // no assertion here checks what the import did with that file.
        shadowOf(app.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://files/objekti.xlsx")))
        app.click("Skeniranje i ručni unos")
        assertTrue(app.texts().toString(), app.shows("Mrežni uvoz nije dostupan u lokalnom DEMO izdanju."))
        // After the network import is refused, the manual path must still open the screen for work
        // without a QR.
        app.click("Ručni izbor")
        assertTrue(app.texts().toString(), app.shows("Rad bez QR"))
    }

    @Test
    fun workOrderIsContinuedFromTheWorkshopAndStarted() {
        // The card's detalji carry a servisiranjeEvidencijaId, and the order is started through
        // repo before the app exists, so the Servis screen must list it by its brojRadnogNaloga.
        val card = ppaCard("W1").copy(detalji = mapOf("servisiranjeEvidencijaId" to "ev12ab34cd"))
        val order = io { repo.startPpaWorkshopOrder(card, "POPRAVKA", "Serviser") }
        val app = ShopApp()
        app.click("Servis")
        assertTrue(app.texts().toString(), app.shows("Lokalni radni nalozi") && app.shows(order.brojRadnogNaloga))
        app.click("Nastavi radni nalog")
        assertTrue(app.texts().toString(), app.shows("Radni nalog") && app.shows("1 Nalog"))
        app.type("Opis kvara", "Ventil propušta")
        app.click("Započni servis")
        // The order is read back by its localId; !! makes the test fail with an exception if no
        // row was stored.
        val saved = io { localRepo.ppaWorkOrder(order.localId) }!!
        assertEquals("PENDING", saved.syncStatus)
        // The typed fault description is not a column of its own here: it is read by parsing
        // requestJson with Gson into PpaServiceUpdateRequest and taking opisKvara, while
        // syncStatus stays PENDING.
        assertEquals("Ventil propušta", Gson().fromJson(saved.requestJson, PpaServiceUpdateRequest::class.java).opisKvara)
        assertTrue(app.texts().toString(), app.shows("Servis prema kontrolnoj proceduri"))
    }

    @Test
    fun deviceInServiceIsServicedWithAPartAnotherWrittenOffAfterHvpAndTheFirstReturnedByItsQr() {
        // Builds a CO2-5 card whose detalji mark it U_SERVISU with an evidence id and a reason for
        // delivery; its QR is "QR-" plus its id, so card C1 answers to the scan of "QR-C1" at the
        // end.
        fun inService(id: String, serial: String) = ppaCard(id, fabrickiBroj = serial, qr = "QR-$id").copy(
            tip = "CO2-5", tipAparata = "CO2-5",
            detalji = mapOf("servisiranjeEvidencijaId" to "ev-$id", "servisiranjeStatus" to "U_SERVISU", "razlogDopremanjaUServis" to "Redovni servis"),
        )
        io { localRepo.importCards(listOf(inService("C1", "FB-5501"), inService("C2", "FB-5602"))) }
        // One spare part of group CO2 is seeded, so the search "ventil" on the service screen
        // offers "Dodaj Ventil CO2".
        io { localRepo.importPpaSpareParts(listOf(PpaSparePartDto(id = "7", sifra = "VE-5", naziv = "Ventil CO2", tipGrupa = "CO2"))) }
        val app = ShopApp()
        // Clicks the start button twice, as the first device's path below needs: after one click
        // on "Započni servis", step 2 still asks to choose it first.
        fun open(serial: String, start: String) {
            app.click("Servis")
            app.type("Fabrički broj", serial)
            app.click("Otvori karticu")
            app.click(start)
            app.click(start)
        }
        fun fillServiceSteps() {
            app.check("V - Vizuelni pregled, osigurač i plomba odgovaraju")
            app.type("VI - Izmerena masa sredstva za gašenje (kg)", "5")
            app.check("VI - Masa sredstva za gašenje odgovara")
        }
        // single fails unless exactly one stored work order has the serial in its cardJson, so
        // each device must have produced one order and no more.
        fun orderOf(serial: String) = io { localRepo.ppaWorkOrders() }.single { it.cardJson.contains(serial) }

        app.click("Servis")
        // Only the digits "5501" are typed; the card of FB-5501 must still be found.
        app.type("Fabrički broj", "5501")
        app.click("Otvori karticu")
        app.click("Započni servis")
        app.click("2 Servis")
        // Jumping to "2 Servis" after a single start click is refused with a hint to choose
        // "Započni servis" first.
        assertTrue(app.texts().toString(), app.shows("Najpre izaberi „Započni servis“."))
        app.click("Započni servis")
        assertTrue(app.texts().toString(), app.shows("Servis je započet; radni nalog se potvrđuje u pozadini.") && app.shows("Servis prema kontrolnoj proceduri"))
        fillServiceSteps()
        app.check("Završna funkcionalna provera i postavljanje nove plombe su izvršeni")
        // Data are saved before the part is added, and the part search needs at least two
        // characters, which "ventil" has.
        app.click("Sačuvaj podatke")
        app.type("Pretraga rezervnog dela (najmanje 2 znaka)", "ventil")
        app.click("Dodaj Ventil CO2")
        // Once added, the part's button turns to "Ukloni Ventil CO2", which is how the test knows
        // it was taken.
        assertTrue(app.texts().toString(), app.shows("Ukloni Ventil CO2"))
        app.click("Završi unos - aparat je ispravan")
        // Finishing as a working device must store SERVISIRAN on the order of FB-5501.
        assertEquals("SERVISIRAN", orderOf("FB-5501").status)
        app.click("Nazad")

        // The second device goes the HVP way, using the same service steps before the HVP
        // checklist.
        open("5602", "Započni HVP pregled")
        fillServiceSteps()
        app.click("Sačuvaj podatke")
        // All ten HVP conditions are checked, including the one that marks the cylinder unusable,
        // which the label limits to a negative HVP.
        listOf("Ispitni medij je voda", "Spoljašnja površina je osušena", "Zavari su vidljivi", "Nema zarobljenog vazduha u priključcima",
            "Manometar je klase 1,0 ili bolje", "Manometar je etaloniran i proveren", "Obezbeđen je uređaj za merenje vremena",
            "Uputstvo ispitnog uređaja je istaknuto", "Pritisak je postepeno povećan", "Boca je označena neupotrebljivom (samo negativan HVP)").forEach(app::check)
        app.type("Dostignuti ispitni pritisak (bar)", "250")
        // The hold time is exactly the 30 seconds its label names as the minimum.
        app.type("Vreme zadržavanja (sekundi, min. 30)", "30")
        app.click("Sačuvaj podatke")
        app.click("HVP nije prošao - rashoduj aparat")
        // A failed HVP writes the device off, so its order must be RASHODOVAN.
        assertEquals("RASHODOVAN", orderOf("FB-5602").status)
        app.click("Nazad")

        app.click("Servis")
        // Only FB-5501 ended as working, and it must be listed among devices to return to the
        // user.
        assertTrue(app.texts().toString(), app.shows("Aparati za vraćanje korisniku") && app.shows("FB-5501"))
        app.click("Skeniraj QR pri vraćanju")
        // The scanned text is the QR that inService gave card C1, so the return must match it to
        // FB-5501.
        app.scan("QR-C1")
        // The return is saved in the background (the order, the QR and the return each through Room).
        com.veltavio.zopservis.Screens.settleUntil { orderOf("FB-5501").status == "VRACEN_U_UPOTREBU" }
        assertEquals("VRACEN_U_UPOTREBU", orderOf("FB-5501").status)
    }
}
