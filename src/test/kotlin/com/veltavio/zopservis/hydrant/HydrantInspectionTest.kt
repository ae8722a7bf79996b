/*
 * Drives the app end to end through HydrantApp for four hydrant journeys: a passing outdoor
 * hydrant whose flow is calculated from dynamic pressure, a photo taken for a hydrant, a failing
 * wall hydrant, and a card whose unrecognised type is corrected. Each test opens its own
 * HydrantApp with use, so the activity is closed even when an assertion fails. It seeds the card
 * through inspect and then clicks and types by the labels the screen shows. The checks read both
 * the screen texts and the stored state: the active isprava's rows, the workflow's message and
 * validation, the session store and the card register.
 */
package com.veltavio.zopservis.hydrant

import com.veltavio.zopservis.Screens
import com.veltavio.zopservis.data.hydrantCard
import com.veltavio.zopservis.data.photo.ServisPhotoRepository
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J18: inspecting a hydrant on the "hidrant" route, step by step, into the active isprava. */
@RunWith(RobolectricTestRunner::class)
class HydrantInspectionTest {
    /**
     * Blocks on IO for the repository call. The !! means it only works once inspect has made a
     * local isprava active.
     */
    private fun HydrantApp.rows(): List<IspravaPrikazRow> =
        runBlocking(Dispatchers.IO) { workflow.localRepo.rowsForIsprava(workflow.state.localIsprava!!.localId) }

    /**
     * This is null until the workflow posts a message, so callers compare it with == true.
     */
    private fun HydrantApp.message() = workflow.state.message.value

    @Test
    fun hydrantIsMeasuredCheckedConcludedAndValidatedIntoTheIsprava() = HydrantApp().use { app ->
        app.inspect(hydrantCard("H1"))
        // The header prefixes the card's oznaka with "H-", so the card made from "H1" shows as
        // "Hidrant H-H1".
        assertTrue(app.texts.contains("Hidrant H-H1"))

        // The flow method picked here is the one that later appears as
        // METOD_PROTOKA=DYNAMIC_PRESSURE_CALCULATION in the row note and in the session store.
        app.click("Proračun iz dinamičkog pritiska")
        app.click("Dalje: merenja")
        app.type("Statički pritisak", "6")
        app.type("Dinamički pritisak", "4")
        // Q = 0,01098 · 16² · √4 for the outdoor nozzle Ø16.
        assertTrue(app.texts.any { it.startsWith("Q = 0,0122 × 0,9 × 16² × √p") && it.endsWith("Q = 5.622 l/s.") })
        app.click("Sačuvaj merenja")
        // The save runs in the background, so the test polls the message until it is posted and
        // only then checks its exact text.
        app.waitFor { app.message()?.startsWith("Merenje hidranta je sačuvano") == true }
        assertEquals("Merenje hidranta je sačuvano. Razmena podataka radi automatski u pozadini.", app.message())

        // Ticks all four equipment items of this outdoor hydrant; with nothing missing the
        // conclusion reads ZADOVOLJAVA and the note ends with DA flags.
        listOf("Crevo", "Nastavak hidranta", "Mlaznica", "Oznaka hidranta").forEach(app::click)
        app.click("Dalje: zaključak")
        assertTrue(app.texts.contains("Hidrant ZADOVOLJAVA."))
        // The object description is required for validation; without it the required-description
        // error, asserted absent below, would show.
        app.type("Predmet kontrolisanja", "Spoljna hidrantska mreža kruga")
        app.click("Sačuvaj i validiraj")
        // Validation finishes asynchronously, so the message and rows are read only after the
        // validation state becomes non-null.
        app.waitFor { app.workflow.state.validation.value != null }

        assertEquals("Pregled hidranta je validiran. Stavka je upisana u aktivnu ispravu.", app.message())
        assertTrue(app.texts.contains("Validacija je prošla."))
        assertTrue(app.texts.none { it.contains("Opis instalacije / predmet kontrolisanja je obavezan") })
        // single() fails on zero or several rows, so one inspection must write exactly one row
        // into the isprava.
        val row = app.rows().single()
        assertEquals("URADJENO" to "ISPRAVNO", row.statusObrade to row.rezultat)
        // The note is a semicolon-separated list of KEY=VALUE pairs: static 6 bar, dynamic 4 bar,
        // flow 5.622 l/s and the method come first, and the equipment flags come last.
        assertTrue(row.napomena!!.startsWith("STATICKI_PRITISAK_BAR=6;DINAMICKI_PRITISAK_BAR=4;PROTOK_LS=5.622;METOD_PROTOKA=DYNAMIC_PRESSURE_CALCULATION"))
        assertTrue(row.napomena!!.endsWith("OPREMA_MLAZNICA=DA;OPREMA_MLAZNICA_ZAHTEV=2;OPREMA_OZNAKA=DA"))
        // The flow method chosen stays with the isprava's hydrants.
        assertEquals("DYNAMIC_PRESSURE_CALCULATION", app.workflow.sessionStore.hydrantFlowMethod(app.workflow.state.localIsprava!!.localId))

        // The network description is the isprava's: the next hydrant's conclusion starts from it.
        app.inspect(hydrantCard("H3"))
        // Jumps straight to the conclusion tab of H3 and waits for the description saved with H1
        // to appear there already filled in.
        app.click("4 Zaključak")
        app.waitFor { app.texts.contains("Spoljna hidrantska mreža kruga") }
    }

    @Test
    fun hydrantPhotoIsTakenWithTheCamera() = HydrantApp().use { app ->
        val card = hydrantCard("H2")
        app.inspect(card)
        app.click("Fotografije hidranta")
        assertTrue(app.texts.contains("Nema dodatih fotografija za ovu opremu."))
        app.click("Fotografacija\noznake")
        // The photo list updates asynchronously after Screens.photo, so the test waits for the
        // replace button of the first photo.
        Screens.photo(app.activity)
        app.waitFor { app.texts.contains("Zameni #1") }
        // The picture is kept for the hydrant, described by its inspection.
        val photo = runBlocking(Dispatchers.IO) { ServisPhotoRepository(app.activity).photosFor(card) }.single()
        // The stored picture is 640 wide and is described by the inspection id from the start
        // response. listOf<Any?> lets an Int and a nullable id be compared in one assertion.
        assertEquals(listOf<Any?>(640, app.workflow.state.startResponse?.kontrolisanjeId), listOf(photo.width, photo.opis))
        app.click("Sakrij fotografije")
        assertTrue(app.texts.none { it == "Zameni #1" })
    }

    @Test
    fun failingWallHydrantIsSavedAsNotSatisfyingWithItsReasons() = HydrantApp().use { app ->
        app.inspect(hydrantCard("Z1", tip = "Zidni hidrant"))
        // With the portable meter the flow is typed in directly ("Protok sa prenosivog") rather
        // than calculated from pressure.
        app.click("Prenosivi merač protoka")
        app.click("Dalje: merenja")
        app.type("Statički pritisak", "8")
        app.type("Dinamički pritisak", "3")
        app.type("Protok sa prenosivog", "2")
        // A static pressure of 8 bar is above the 7 bar limit for an indoor connection, so the
        // warning shows while typing, before anything is saved.
        assertTrue(app.texts.any { it.contains("Na unutrašnjem hidrantskom priključku hidrostatički pritisak ne sme preći 7 bar.") })
        app.click("Sačuvaj merenja")
        app.waitFor { app.message()?.startsWith("Merenje hidranta je sačuvano") == true }
        // A wall hydrant needs its cabinet checked too; the nozzle is missing here.
        app.click("Crevo")
        app.click("Oznaka hidranta")
        app.click("Dalje: zaključak")
        // Three reasons fail it: pressure over 7 bar, a flow of 2 l/s below the required 2.5 l/s,
        // and the nozzle and cabinet left unticked.
        assertTrue(app.texts.contains("Hidrant NE ZADOVOLJAVA."))
        app.click("Sačuvaj i validiraj")
        app.waitFor { app.workflow.state.validation.value != null }

        val row = app.rows().single()
        assertEquals("NEISPRAVNO", row.rezultat)
        val note = row.napomena!!
        assertTrue(note.contains("TIP_HIDRANTA=ZIDNI"))
        assertTrue(note.contains("ne zadovoljava: Na unutrašnjem hidrantskom priključku hidrostatički pritisak ne sme preći 7 bar."))
        assertTrue(note.contains("Izmereni protok 2 l/s je niži od zahtevanog 2.5 l/s."))
        assertTrue(note.contains("nedostaje/ne zadovoljava: Mlaznica (1 kom); orman/pristup zidnom hidrantu nije ispravan"))
        // The cabinet was never clicked, yet a wall hydrant records it anyway, as OPREMA_ORMAN=NE.
        assertTrue(note.contains("OPREMA_MLAZNICA=NE") && note.contains("OPREMA_ORMAN=NE"))
    }

    @Test
    fun unrecognisedTypeIsCorrectedInTheIdentificationAndSavedToTheRegister() = HydrantApp().use { app ->
        app.inspect(hydrantCard("X1", tip = "stari tip"))
        // "stari tip" is none of PH, NH or ZH, so the identification step stops with this prompt.
        assertTrue(app.texts.contains("Tip hidranta nije prepoznat. Izmeni karticu i unesi PH, NH ili ZH."))
        app.click("Izmeni")
        app.type("Oznaka hidranta", "H-17")
        app.type("Tip hidranta (PH", "NH")
        app.type("ID hidranta", "HID-17")
        app.click("Sačuvaj izmene ID")
        app.waitFor { app.texts.contains("Hidrant H-17") }

        assertTrue(app.texts.contains("Hidrant H-17"))
        assertTrue(app.texts.none { it.startsWith("Tip hidranta nije prepoznat") })
        // The register keeps the card under its original key X1 in the HIDRANT_MESTO area, while
        // its oznaka, tip and serverId take the edited values.
        val saved = runBlocking(Dispatchers.IO) { app.workflow.localRepo.getCard("HIDRANT_MESTO", "X1") }!!
        assertEquals(listOf("H-17", "NH", "HID-17"), listOf(saved.oznaka, saved.tip, saved.serverId))
        // The measurements now check against the outdoor requirement of an NH hydrant.
        app.click("Dalje: merenja")
        // As NH the hydrant is held to the outdoor 5.0 l/s requirement instead of the 2.5 l/s
        // applied to a wall hydrant.
        assertTrue(app.texts.contains("zahtev 5.0 l/s"))
    }
}
