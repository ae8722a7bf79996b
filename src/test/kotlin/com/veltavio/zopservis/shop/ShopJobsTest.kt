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
    private val context = freshContext()
    private val session = SessionStore(context)
    private val repo = ServisRepository(context, session, ApiClient(session))
    private val localRepo = ServisLocalRepository(context)

    @Test
    fun dataScreenShowsWhatThePhoneHoldsWithTheNetworkOff() {
        io { localRepo.importCards(listOf(ppaCard("D1"), ppaCard("D2"))) }
        val app = ShopApp()
        app.click("Podaci i uvoz")
        assertTrue(app.texts().toString(), app.shows("Lokalni podaci") && app.shows("Nema operativne mrežne razmene"))
        assertTrue(app.texts().toString(), app.shows("2 uređaja"))
        app.click("Nazad")
        assertTrue(app.texts().toString(), app.shows("Današnji servis"))
    }

    @Test
    fun urgentListSearchesThePlanAndShowsThatNothingIsLate() {
        val app = ShopApp()
        app.click("HITNO / upozorenja")
        assertTrue(app.texts().toString(), app.shows("Nema prekoračenih rokova u izabranom filteru."))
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
        val picker = shadowOf(app.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(app.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://files/objekti.xlsx")))
        app.click("Skeniranje i ručni unos")
        assertTrue(app.texts().toString(), app.shows("Mrežni uvoz nije dostupan u lokalnom DEMO izdanju."))
        app.click("Ručni izbor")
        assertTrue(app.texts().toString(), app.shows("Rad bez QR"))
    }

    @Test
    fun workOrderIsContinuedFromTheWorkshopAndStarted() {
        val card = ppaCard("W1").copy(detalji = mapOf("servisiranjeEvidencijaId" to "ev12ab34cd"))
        val order = io { repo.startPpaWorkshopOrder(card, "POPRAVKA", "Serviser") }
        val app = ShopApp()
        app.click("Servis")
        assertTrue(app.texts().toString(), app.shows("Lokalni radni nalozi") && app.shows(order.brojRadnogNaloga))
        app.click("Nastavi radni nalog")
        assertTrue(app.texts().toString(), app.shows("Radni nalog") && app.shows("1 Nalog"))
        app.type("Opis kvara", "Ventil propušta")
        app.click("Započni servis")
        val saved = io { localRepo.ppaWorkOrder(order.localId) }!!
        assertEquals("PENDING", saved.syncStatus)
        assertEquals("Ventil propušta", Gson().fromJson(saved.requestJson, PpaServiceUpdateRequest::class.java).opisKvara)
        assertTrue(app.texts().toString(), app.shows("Servis prema kontrolnoj proceduri"))
    }

    @Test
    fun deviceInServiceIsStartedFromItsCardAsServiceOrHvp() {
        fun inService(id: String, serial: String) = ppaCard(id, fabrickiBroj = serial, qr = "QR-$id").copy(
            detalji = mapOf("servisiranjeEvidencijaId" to "ev-$id", "servisiranjeStatus" to "U_SERVISU", "razlogDopremanjaUServis" to "Redovni servis"),
        )
        io { localRepo.importCards(listOf(inService("C1", "FB-5501"), inService("C2", "FB-5602"))) }
        val app = ShopApp()
        app.click("Servis")
        app.type("Fabrički broj", "5501")
        app.click("Otvori karticu")
        assertTrue(app.texts().toString(), app.shows("Dopremljen u servis") && app.shows("Redovni servis") && app.shows("Identifikacija"))
        app.click("Započni servis")
        assertTrue(app.texts().toString(), app.shows("Otvoren je servisni radni nalog") && app.shows("1 Nalog"))

        app.click("Nazad na uređaje u servisu")
        app.click("Servis")
        app.type("Fabrički broj", "5602")
        app.click("Otvori karticu")
        app.click("Započni HVP pregled")
        app.click("3 HVP")
        // The write-off mark is offered with the checklist, before the order is written off.
        assertTrue(app.texts().toString(), app.shows("Boca je označena neupotrebljivom (samo negativan HVP)"))
        assertEquals(listOf("HVP_KONTROLNI", "POPRAVKA"), io { localRepo.ppaWorkOrders() }.mapNotNull { Gson().fromJson(it.requestJson, PpaServiceUpdateRequest::class.java).vrstaServisa }.sorted())
    }
}
