package com.veltavio.zopservis.hydrant

import app.inspection4.ProtokolCodec
import app.measurement.FlowMeasurementMethod
import com.veltavio.zopservis.data.hydrantCard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J20, the hydrant part: the status view of a saved hydrant row, opened from the isprava's table, and the reopening of its inspection. */
@RunWith(RobolectricTestRunner::class)
class HydrantStatusTest {
    @Test
    fun savedHydrantRowOpensFromTheIspravaTableWithItsStatusAndReopensAtTheConclusion() = HydrantApp().use { app ->
        val card = hydrantCard("H2", tip = "Nadzemni hidrant")
        app.inspect(card)
        app.click("Prenosivi merač protoka")
        val w = app.workflow
        val ispravaId = w.state.localIsprava!!.localId
        // The hydrant as its conclusion saves it: measurements, then the row note with the equipment.
        val note = ProtokolCodec.encodeProtokol("5", "3", "4,2", FlowMeasurementMethod.PORTABLE_FLOW_METER, "NADZEMNI", false) +
            ";Kontrolom je utvrđeno da hidrant H-H2 ne zadovoljava: protok;OPREMA_CREVO=DA;OPREMA_CREVO_ZAHTEV=4;OPREMA_MLAZNICA=NE;OPREMA_MLAZNICA_ZAHTEV=2;OPREMA_OZNAKA=DA"
        app.run {
            w.repo.saveHidrant(ispravaId, card, 5.0, 3.0, 4.2, false, false, 1, note, "PORTABLE_FLOW_METER")
            w.localRepo.markRowDone(ispravaId, card, "NEISPRAVNO", note)
            w.openIsprava(ispravaId)
            w.state.navigate("isprava_detail")
        }
        // A tap on the row in the isprava table opens its status.
        app.click("Vidi")
        app.waitFor { w.state.screen == "hidrant_status" }

        val texts = app.texts
        assertTrue(texts.contains("Hidrant je u ispravi označen da NE ZADOVOLJAVA. Prikazane su merne vrednosti i razlozi neusaglašenosti."))
        assertTrue(texts.containsAll(listOf("NE ZADOVOLJAVA", "Prenosivi merač protoka", "4.2 l/s", "Ø16 mm", "5 l/s")))
        assertTrue(texts.containsAll(listOf("Pripadajuća oprema", "Mlaznica (2 kom)", "neispravno", "Oprema kompletna", "✗ ne")))

        app.click("Izmeni pregled")
        app.waitFor { w.state.screen == "hidrant" }
        assertEquals("isprava_detail", w.state.getCardReturnRoute())
        // The saved values come back: the conclusion step, the equipment as found, the readings.
        assertTrue(app.texts.contains("Hidrant NE ZADOVOLJAVA."))
        assertTrue(app.texts.any { it.contains("ne zadovoljava: Izmereni protok 4.2 l/s je niži od zahtevanog 5 l/s.; nedostaje/ne zadovoljava: Mlaznica (2 kom).") })
        app.click("2 Merenja")
        assertTrue(app.texts.containsAll(listOf("5", "3", "4.2")))
    }
}
