/*
 * Drives the field screens through three jobs and the device card's deadline warnings. The jobs
 * are moving on to the next device of an isprava, moving a QR linked to the wrong aparat, and
 * taking, replacing and deleting photos. Some tests start the whole app through startApp. Others
 * use FieldScreens, which exposes workflow and state, so a test can open a kontrolisanje directly
 * and then poll the state until the expected screen appears.
 */
package com.veltavio.zopservis.field

import com.veltavio.zopservis.data.io
import com.veltavio.zopservis.data.photo.ServisPhotoRepository
import com.veltavio.zopservis.data.ppaCard
import com.veltavio.zopservis.Screens
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J19, J11, J24: the next device of the isprava, the correction of a wrongly linked QR, photos. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TALL_PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeviceCardJobsTest {
    private val context = demoContext()

    /**
     * Polls up to 60 times, letting the UI settle between tries, and fails with the name of the
     * awaited event.
     */
    private fun waitUntil(what: String, done: () -> Boolean) {
        repeat(60) { if (done()) return; Screens.settle(5) }
        throw AssertionError("$what did not happen")
    }

    @Test
    fun nextDeviceOfTheIsprava() {
        val first = ppaCard("P4", qr = "Q4")
        registry(context, first, ppaCard("P5", qr = "Q5"))
        val screens = FieldScreens(context)
        val person = screens.show()
        // The first aparat is inspected; its conclusion offers the next one.
        io { screens.workflow.startKontrolisanje(first) }
        // The kontrolisanje was opened through the workflow rather than by taps, so the
        // next-device step is also called on the workflow.
        screens.workflow.selectNextDevice(first)
        person.waitFor("Sledeći PP aparat")
        // One row exists for P4 and none is done yet.
        assertTrue(person.sees("Do sada u ispravi: 1 stavki, urađeno: 0."))

        person.click("Skeniraj QR")
        person.allow()
        person.scan("Q5")
        person.waitFor("FB-P5")
        person.click("Nastavi pregled")
        waitUntil("the inspection of P5") { screens.state.screen == "ppa" && screens.state.selectedCard?.id == "P5" }
        // The scanned P5 joins the same isprava, after P4.
        val isprava = io { screens.local.recentIsprave() }.single()
        assertEquals(listOf("P4", "P5"), io { screens.local.rowsForIsprava(isprava.localId) }.map { it.entityId })
    }

    @Test
    fun wronglyLinkedQrMovesToTheRightAparat() {
        val wrong = ppaCard("P6", qr = "Q6")
        registry(context, wrong, ppaCard("P7", fabrickiBroj = "55123"))
        val screens = FieldScreens(context)
        val person = screens.show()
        io { screens.workflow.startKontrolisanje(wrong) }
        // The pregled's device card offers the correction.
        person.waitFor("Kartica opreme")
        person.click("QR je povezan sa pogrešnim aparatom — ispravi")
        person.waitFor("Ispravka QR veze")
        // A partial number, 55, is enough to list the card numbered 55123.
        person.type("Pravi fabrički broj aparata", "55")
        person.waitFor("br. 55123")
        person.click("br. 55123")
        person.waitFor("Potvrda ispravke QR veze")
        person.click("DA, ISPRAVI")
        waitUntil("the card of the right aparat") { screens.state.screen == "card" && screens.state.selectedCard?.id == "P7" }
        // After the correction, Q6 resolves to P7 and P6 no longer has a QR.
        assertEquals("P7", io { screens.local.findCardByQrRaw("Q6") }?.id)
        assertNull(io { screens.local.getCard("OPREMA", "P6") }!!.qrPayload)
    }

    @Test
    fun theCardWarnsOfANearDeadlineAndCallsALateOneUrgent() {
        // Built this year: its factory "0" inspection of five years ago (less 3 days) falls due for HVP in 3 days.
        val today = LocalDate.now()
        val near = ppaCard("P9", qr = "Q9").copy(godinaProizvodnje = today.year, datumNultogFabrickogPregleda = today.minusYears(5).plusDays(3).toString())
        // The late card is flagged by its hvpStatus detail alone, with no dates involved.
        val late = ppaCard("P10", qr = "Q10").let { it.copy(detalji = it.detalji + ("hvpStatus" to "DOSPELO")) }
        registry(context, near, late)
        val person = startApp()
        person.click("Skeniraj QR kod")
        person.allow()
        person.scan("Q9")
        // Three days ahead falls inside the seven-day warning window.
        person.waitFor("UPOZORENJE: rok pregleda dospeva u narednih 7 dana.")
        person.click("Nazad")
        // No second allow is needed for the second scan.
        person.click("Skeniraj QR kod")
        person.scan("Q10")
        person.waitFor("HITNO: rok pregleda/servisa je prekoračen.")
    }

    @Test
    fun photosOfTheDeviceAreTakenReplacedAndDeleted() {
        val card = ppaCard("P8", qr = "Q8")
        registry(context, card)
        val photos = ServisPhotoRepository(context)
        val person = startApp()
        person.click("Skeniraj QR kod")
        person.allow()
        person.scan("Q8")
        person.waitFor("Fotografije opreme")
        person.click("Fotografacija\noznake")
        person.photo()
        person.waitFor("#1 Kartica opreme")
        // The label photo is stored for the card as its only photo.
        val taken = io { photos.photosFor(card) }.single()
        assertEquals(640, taken.width)

        person.click("Zameni #1")
        person.photo()
        // Replacing keeps a single photo and only moves its updatedAt forward.
        waitUntil("the replaced photo") { io { photos.photosFor(card) }.single().updatedAt > taken.updatedAt }
        person.click("Obriši")
        waitUntil("the deleted photo") { io { photos.photosFor(card) }.isEmpty() }
        person.waitFor("Nema dodatih fotografija za ovu opremu.")
    }
}
