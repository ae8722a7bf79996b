/*
 * Covers what a scanned QR code leads to. A linked code opens the device card with a GPS fix and
 * starts the inspection. A free code is linked to a registry device or to equipment created on the
 * spot, and the registry search can be narrowed by place. Each test checks which local card the QR
 * now resolves to and, where one is written, the operation queued in the outbox.
 */
package com.veltavio.zopservis.field

import android.location.Location
import android.location.LocationManager
import com.veltavio.zopservis.Screens
import com.veltavio.zopservis.data.io
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.ppaCard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J9, J10, J13, J25: scanning a QR, the device card with its GPS proof, and linking a free QR. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TALL_PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanAndLinkTest {
    private val context = demoContext()
    private val local = ServisLocalRepository(context)

    @Test
    fun linkedQrOpensTheCardWithItsGpsProofAndTheInspectionStartsFromIt() {
        // P1 is linked to ZOP-QR-1 in the registry before the app starts.
        registry(context, ppaCard("P1", qr = "ZOP-QR-1"))
        // Where the phone stands: the fix its location service knows.
        val locations = shadowOf(context.getSystemService(LocationManager::class.java))
        // All three providers get the same fix with 6 m accuracy, so the card reports ±6.0 m
        // whichever provider it reads.
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.FUSED_PROVIDER)) {
            locations.setLastKnownLocation(provider, Location(provider).apply { latitude = 44.8; longitude = 20.46; accuracy = 6f; time = System.currentTimeMillis() })
        }
        val person = startApp()
        person.click("Skeniraj QR kod")
        person.allow()
        person.scan("ZOP-QR-1")
        person.waitFor("Kartica opreme")
        assertTrue(person.sees("FB-P1"))
        person.waitFor("je uspešno lociran (GPS ±6.0 m)")

        person.click("Nastavi pregled")
        person.waitFor("PP pregled")
        // The inspection creates a single isprava holding just P1.
        val isprava = io { local.recentIsprave() }.single()
        assertEquals(listOf("P1"), io { local.rowsForIsprava(isprava.localId) }.map { it.entityId })
        // The scan of the inspected device leaves its GPS evidence.
        assertTrue(outboxOperations(context).containsAll(listOf("QR_RESOLVE_AUDIT", "GPS_EVENT")))
    }

    @Test
    fun freeQrIsLinkedToTheChosenRegistryDeviceAfterConfirmation() {
        registry(context, ppaCard("P2", fabrickiBroj = "4455"))
        val person = startApp()
        person.click("Skeniraj QR kod")
        person.scan("ZOP-QR-2")
        person.waitFor("Povezivanje QR")
        person.type("Broj", "4455")
        person.waitFor("br. 4455")
        // The first click asks for confirmation, and the second click, in the dialog, links the
        // code.
        person.click("Poveži QR")
        person.waitFor("Potvrdi povezivanje QR koda")
        person.click("Poveži QR")
        person.waitFor("Kartica opreme")
        assertEquals("P2", io { local.findCardByQrRaw("ZOP-QR-2") }?.id)
        assertTrue("QR_LINK" in outboxOperations(context))
    }

    @Test
    fun registrySearchIsNarrowedToThePlacePickedFromTheLoadedOptions() {
        registry(context, ppaCard("P4", fabrickiBroj = "4401"), ppaCard("P5", fabrickiBroj = "4402").copy(lokacija = "Kotlarnica"))
        val person = startApp()
        person.click("Skeniraj QR kod")
        person.scan("ZOP-QR-4")
        person.waitFor("Povezivanje QR")
        // The partial number 440 matches both serials, so the place filter has something to
        // remove.
        person.type("Broj", "440")
        person.waitFor("br. 4401")
        person.click("Filteri")
        person.click("Mesto pregleda / lokacija")
        // click returns a Boolean that is asserted true here, so the test requires Kotlarnica to
        // be pressable among the loaded place options.
        assertTrue(person.click("Kotlarnica"))
        Screens.settle(20)
        // Only the card at Kotlarnica stays listed.
        assertEquals(listOf(false, true), listOf(person.sees("br. 4401"), person.sees("br. 4402")))
    }

    @Test
    fun freeQrCreatesEquipmentThatIsNotInTheRegistry() {
        val person = startApp()
        person.click("Skeniraj QR kod")
        person.scan("ZOP-QR-3")
        person.waitFor("Povezivanje QR")
        person.type("Broj", "123")
        person.click("Oprema nije u registru")
        person.waitFor("Kreiraj opremu i poveži QR")
        // The form is sent only once it is complete.
        assertFalse("the button is disabled", person.click("Kreiraj opremu i poveži QR"))

        person.fillNewAparat("123")
        person.click("Kreiraj opremu i poveži QR")
        person.waitFor("Kartica opreme")
        val card = io { local.findCardByQrRaw("ZOP-QR-3") }!!
        // The created card keeps the form values, with the year stored as a number.
        assertEquals(listOf<Any?>("123", "Gloria", "CO2-5", RECENT_YEAR.toInt()), listOf(card.fabrickiBroj, card.proizvodjac, card.tipAparata, card.godinaProizvodnje))
        assertTrue("QR_CREATE_AND_LINK" in outboxOperations(context))
    }

    @Test
    fun freeQrScannedInAHydrantIspravaCreatesTheHydrantPlace() {
        val person = startApp()
        person.click("Pregledi")
        person.click("Hidrantska mreža")
        person.click("Pregled nove hidrantske celine")
        person.type("Izaberi celinu", "DEMO celina")
        // Starting a hydrant celina's inspection opens the isprava in which the free QR is then
        // scanned.
        person.click("Započni pregled")
        person.waitFor("Skeniraj QR")
        person.click("Skeniraj QR")
        person.scan("ZOP-QR-H1")
        person.waitFor("Povezivanje QR")
        person.type("Pretraga", "H-77")
        person.waitFor("Oprema nije u registru")
        person.click("Oprema nije u registru")
        // PH is picked on the form before the hydrant number is typed.
        person.click("PH")
        person.type("Oznaka / broj hidranta", "H-77")
        person.click("Kreiraj opremu i poveži QR")
        person.waitFor("Nova terenska stavka i QR sačuvani su samo na ovom telefonu.")
        val card = io { local.findCardByQrRaw("ZOP-QR-H1") }!!
        // Created inside a hydrant isprava, the new equipment is a HIDRANT_MESTO, in a network
        // whose default name marks it as manually added.
        assertEquals(listOf<Any?>("HIDRANT_MESTO", "Ručno dodata hidrantska mreža"), listOf(card.entityType, card.detalji["mrezaNaziv"]))
    }
}
