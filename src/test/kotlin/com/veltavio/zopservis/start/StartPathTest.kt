/*
 * Starts MainActivity under Robolectric and walks the home screen through the Screens helpers,
 * which read texts from the Compose root found in the window's decor view. It waits for the
 * start-up restore to post the DEMO notice, checks the DEMO_LOCAL profile and the home tiles, then
 * opens each tile or tab and returns home through Nazad or the Početna tab.
 */
package com.veltavio.zopservis.start

import com.veltavio.zopservis.MainActivity
import com.veltavio.zopservis.Screens
import com.veltavio.zopservis.data.session.SessionStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The app starts from its Application and MainActivity into the home screen of the DEMO session. */
@RunWith(RobolectricTestRunner::class)
class StartPathTest {
    @Test
    fun startsIntoTheDemoHomeAndItsTilesSwitchTheScreen() {
        // setup drives the activity through create, start and resume, so its content is composed
        // before the settle.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        Screens.settle(20)
        val root = Screens.composeRoot(controller.get().window.decorView)!!
        // The start-up restore posts the DEMO notice once the database has answered.
        Screens.settleUntil { Screens.allTexts(root).any { it.contains("Lokalni DEMO: podaci ostaju samo na ovom telefonu.") } }
        val texts = Screens.allTexts(root)
        // The role is read from a new SessionStore over the activity, so the DEMO profile must
        // already be cached on the device.
        assertEquals("DEMO_LOCAL", SessionStore(controller.get()).cachedProfile()?.role)
        for (expected in listOf("ZOP Servis", "Današnji servis", "Skeniraj QR kod", "Pregled PP aparata", "Pregled hidranata", "Lokalni unos", "Isprave", "Početna")) {
            assertTrue("'$expected' on the home screen: $texts", texts.any { it.contains(expected) })
        }
        assertTrue("the DEMO notice: $texts", texts.any { it.contains("Lokalni DEMO: podaci ostaju samo na ovom telefonu.") })

        Screens.click(root, "Pregled PP aparata")
        // The screen counts as left home when "Današnji servis" no longer appears as an exact
        // text.
        assertTrue(Screens.allTexts(root).contains("Pregled PP aparata") && Screens.allTexts(root).none { it == "Današnji servis" })
        Screens.click(root, "Nazad")
        assertTrue(Screens.allTexts(root).contains("Današnji servis"))

        // Every other tile and tab reaches its screen, which the top bar names; the Početna tab returns home.
        val landings = listOf(
            "Pregled hidranata" to "Pregled hidranata", "Lokalni unos" to "Uvoz podataka",
            "započeti i završeni pregledi" to "Isprave", "Skeniraj QR kod" to "Skeniranje",
            "HITNO" to "HITNO / upozorenja", "Podaci i uvoz" to "Podaci i uvoz",
            "Pregledi" to "Pregledi", "Servis" to "Uređaji u servisu",
        )
        for ((tile, title) in landings) {
            Screens.click(root, tile)
            val shown = Screens.allTexts(root)
            assertTrue("'$tile' opens '$title': $shown", shown.contains(title) && shown.none { it == "Današnji servis" })
            // Returning through the Početna tab after each tile lets every pair start from the
            // home screen.
            Screens.click(root, "Početna")
        }
    }
}
