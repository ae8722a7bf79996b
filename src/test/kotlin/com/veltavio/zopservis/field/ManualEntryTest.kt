/*
 * Covers work without a QR code through the whole app. The cases are picking a registry device by
 * its factory number, adding an aparat the registry lacks, and filling the next aparat of a PP
 * celina from the previous one. Each test reads back the isprava the screens created and its rows.
 * Where it matters, it also reads the outbox or the stored template.
 */
package com.veltavio.zopservis.field

import app.forms.ManualEquipmentTemplateStore
import com.veltavio.zopservis.data.io
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.ppaCard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J12: work without a QR - a device chosen from the registry, or one that is not in it yet. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TALL_PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ManualEntryTest {
    private val context = demoContext()
    private val local = ServisLocalRepository(context)

    @Test
    fun deviceChosenFromTheRegistryIsInspectedWithItsManualIdentification() {
        registry(context, ppaCard("P3", fabrickiBroj = "7788"), ppaCard("P9", fabrickiBroj = "1234"))
        val person = startApp()
        person.click("Skeniraj QR kod")
        person.click("Unesi / izaberi bez QR koda")
        person.waitFor("Rad bez QR")
        // The full number narrows the two registry cards to one.
        person.type("Fabrički broj aparata", "7788")
        person.waitFor("Pronađeno: 1")
        assertTrue(!person.sees("br. 1234"))
        person.click("br. 7788")
        person.waitFor("PP pregled")
        val isprava = io { local.recentIsprave() }.single()
        assertEquals(listOf("P3"), io { local.rowsForIsprava(isprava.localId) }.map { it.entityId })
        // Even without a QR scan, choosing a device leaves a QR_FIELD_EVENT in the outbox.
        assertTrue("QR_FIELD_EVENT" in outboxOperations(context))
    }

    @Test
    fun deviceMissingFromTheRegistryIsAddedInspectedAndKeptAsTheNextTemplate() {
        val person = startApp()
        person.click("Skeniraj QR kod")
        person.click("Unesi / izaberi bez QR koda")
        person.click("Oprema nije u registru")
        // fillNewAparat picks CO2-5, the maker Gloria, last year and the two masses, then types
        // the serial.
        person.fillNewAparat("777")
        person.click("Dodaj novi PP aparat i nastavi pregled")
        person.waitFor("PP pregled")
        val isprava = io { local.recentIsprave() }.single()
        val row = io { local.rowsForIsprava(isprava.localId) }.single()
        assertEquals(listOf<Any?>("777", "Gloria", "OPREMA"), listOf(row.fabrickiBroj, row.proizvodjac, row.entityType))
        // The aparat made on the phone gets a local id rather than a registry one.
        assertTrue(row.entityId.startsWith("LOCAL-OPREMA-"))
        // The next manual entry starts from this aparat's model, but not from its identity.
        val template = ManualEquipmentTemplateStore(context).loadTemplate()!!
        assertEquals(listOf("CO2-5", "Gloria", ""), listOf(template.tipAparata, template.proizvodjac, template.fabrickiBroj))
    }

    /** J12 in a PP celina: the next aparat's manual form takes over the previous one's model, and gets its own number. */
    @Test
    fun nextAparatTakesOverThePreviousAparatsDataButNotItsNumber() {
        val person = startApp()
        person.click("Pregledi")
        person.waitFor("PP aparati")
        person.click("PP aparati")
        person.waitFor("Pregled nove PP celine")
        person.click("Pregled nove PP celine")
        person.waitFor("Izaberi celinu")
        // The celina is chosen by typing its name from the demo data.
        person.type("Izaberi celinu", "DEMO celina")
        person.click("Započni pregled")
        person.waitFor("Ručni unos PP aparata")
        person.click("Ručni unos PP aparata")
        person.waitFor("Oprema nije u registru")
        person.click("Oprema nije u registru")
        person.fillNewAparat("A-1")
        person.click("Dodaj novi PP aparat i nastavi pregled")
        person.waitFor("PP pregled")
        // The draft isprava is reopened from the list by the -NACRT- in its label, which brings
        // back its manual-entry button.
        person.click("Isprave")
        person.waitFor("-NACRT-")
        person.click("-NACRT-")
        person.waitFor("Ručni unos PP aparata")
        person.click("Ručni unos PP aparata")
        person.waitFor("Oprema nije u registru")
        person.click("Oprema nije u registru")
        person.waitFor("Preuzmi podatke prethodnog PP aparata")
        person.click("Preuzmi podatke prethodnog PP aparata")
        person.waitFor("Izabrani tip: CO2-5")
        // The previous aparat's maker, year and both masses are shown prefilled.
        assertTrue(person.texts().containsAll(listOf("Gloria", RECENT_YEAR, "5", "6")))
        // The year is picked again before saving, and only the serial is typed new.
        person.click("Izaberi godinu")
        person.click(RECENT_YEAR)
        person.type("Oznaka aparata", "A-2")
        person.click("Dodaj novi PP aparat i nastavi pregled")
        person.waitFor("PP pregled")
        val isprava = io { local.recentIsprave() }.single()
        // Both aparati sit in one isprava, in the order they were added, each with its own number.
        assertEquals(listOf("A-1", "A-2"), io { local.rowsForIsprava(isprava.localId) }.map { it.fabrickiBroj })
    }
}
