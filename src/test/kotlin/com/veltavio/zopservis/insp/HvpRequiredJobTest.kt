/*
 * Checks that a PP aparat whose card detail hvpStatus is DOSPELO is dispatched to the workshop
 * rather than inspected on site. The test seeds the active isprava before start, opens it through
 * Isprave, and then checks the screen and the dispatch status stored on the card.
 */
package com.veltavio.zopservis.insp

import com.veltavio.zopservis.data.ppaCard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HvpRequiredJobTest {
    /** J17: a PP aparat due for HVP is not inspected on site but dispatched to the workshop. */
    @Test
    fun aparatDueForHvpIsDispatchedInsteadOfInspected() {
        val app = InspAppDriver()
        // copy keeps the card's other details and only adds the hvpStatus entry.
        val card = ppaCard("PPA-17").let { it.copy(detalji = it.detalji + ("hvpStatus" to "DOSPELO")) }
        val draft = app.ispravaWith(card)
        app.start()
        app.click("Isprave")
        app.click(draft.isprava.evidencijskiBroj!!)
        app.click("QR/ručno")
        assertTrue(app.screen(), app.shows("OBAVEZNO HVP ISPITIVANJE U SERVISU") && app.shows("Otprema na HVP je sačuvana i čeka potvrdu"))
        val stored = InspAppDriver.io { app.localRepo.getCard("OPREMA", "PPA-17") }!!
        assertEquals("CEKA_POTVRDU_SERVERA", stored.detalji["hvpOtpremanjeStatus"])
        app.click("Izaberi sledeći PP aparat")
        assertTrue(app.screen(), app.shows("Izaberi sledeći PP aparat: skeniraj QR"))
    }
}
