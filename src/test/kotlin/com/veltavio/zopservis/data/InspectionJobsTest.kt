/*
 * Drives whole inspections through ServisRepository on a fresh local database. start opens a
 * kontrolisanje from a card, each save call adds a validated item to it, validateWhole checks the
 * full set and finish closes it. The PPA test also checks the pending count and the demo cap of
 * five items. The hydrant test saves pressure and flow readings, including a weaker set that still
 * saves but comes back with warnings.
 */
package com.veltavio.zopservis.data

import com.veltavio.zopservis.data.remote.ApiClient
import com.veltavio.zopservis.data.session.SessionStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InspectionJobsTest {
    /**
     * JUnit makes a new instance for each test, so every test resets the database singleton before
     * these repositories are built.
     */
    private val context = freshContext()
    private val session = SessionStore(context)
    private val repo = ServisRepository(context, session, ApiClient(session))

    @Test
    fun ppaKontrolisanjeIsStartedSavedValidatedAndCappedByTheDemoLimit() {
        val first = ppaCard("A1")
        val id = io { repo.start(first) }.kontrolisanjeId
        assertTrue(io { repo.savePpa(id, first, okPpaPayload()) }.valid)
        (2..5).forEach { n -> assertTrue(io { repo.savePpa(id, ppaCard("A$n"), okPpaPayload()) }.valid) }
        assertTrue(io { repo.validateWhole(id) }.valid)
        // One item each for cards A1 to A5, so five items wait for sync.
        assertEquals(5, io { repo.offlineStatus() }.pendingInspectionItems)

        val refused = runCatching { io { repo.savePpa(id, ppaCard("A6"), okPpaPayload()) } }.exceptionOrNull()
        assertTrue(refused?.message.orEmpty().startsWith("Javni DEMO dozvoljava najviše 5"))
        assertEquals("LOKALNO_CEKA_SYNC", io { repo.finish(id) }.status)
    }

    @Test
    fun hydrantInspectionIsSavedAndValidated() {
        val card = hydrantCard("H1")
        val id = io { repo.start(card) }.kontrolisanjeId
        val saved = io { repo.saveHidrant(id, card, 3.0, 2.8, 6.0, true, true, null, null, "PORTABLE_FLOW_METER") }
        assertTrue(saved.errors.toString(), saved.valid)
        assertTrue(io { repo.saveHidrantOpis(id, card, "Magacin", "Spoljna hidrantska mreža", "Mreža", "Merenje", true, "") }.valid)
        assertTrue(io { repo.validateWhole(id) }.valid)

        // Lower readings and a false flag mark three items NE. These are returned as warnings, and
        // the save stays valid.
        val tooLow = io { repo.saveHidrant(id, card, 2.0, 2.8, 4.0, false, true, null, null, null) }
        assertTrue(tooLow.valid)
        assertEquals(3, tooLow.warnings.count { it.endsWith("stavka je NE.") })
    }
}
