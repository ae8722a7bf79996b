/*
 * Checks ServisSyncReceiptValidator against a receipt that satisfies every rule and against copies
 * that each break one rule. It also checks how HTTP and other exceptions become user text through
 * friendlySyncMessage and ServisRepositoryErrors. The local items set what the receipt must
 * confirm: their count and whether they carry PPA or hydrant payloads fix the minimum row counts.
 */
package com.veltavio.zopservis.data.sync

import com.veltavio.zopservis.data.ServisSyncReceiptDto
import com.veltavio.zopservis.data.local.db.ServisInspectionItemLocalEntity
import com.veltavio.zopservis.data.repository.common.ServisRepositoryErrors
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SyncReceiptAndErrorsTest {
    /**
     * Whether ppaPayloadJson or hidrantPayloadJson is set decides which kind of row the item
     * counts as.
     */
    private fun item(ppa: String? = null, hidrant: String? = null) = ServisInspectionItemLocalEntity(
        "L", "K", "OPREMA", "E", redniBroj = 1, cardJson = "{}", ppaPayloadJson = ppa, hidrantPayloadJson = hidrant,
        createdAt = 0, updatedAt = 0,
    )

    private val ppaItems = listOf(item(ppa = "{}"), item(ppa = "{}"))
    /**
     * Matches the two PPA items, with two PPA rows and two mobile rows. The lowercase oblast still
     * matches the PPA area passed in.
     */
    private val accepted = ServisSyncReceiptDto(
        kontrolisanjeId = "srv-1", oblast = "ppa", status = "zavrseno_na_potpisu", ppaRows = 2, mobileRows = 2,
        mobilePayloadComplete = true, serverAcceptedFinished = true,
    )

    /**
     * Returns the exception's message, or null when the receipt is accepted.
     */
    private fun failure(oblast: String, items: List<ServisInspectionItemLocalEntity>, receipt: ServisSyncReceiptDto): String? =
        runCatching { ServisSyncReceiptValidator.requireSuccessfulReceipt("SRV-1", oblast, items, receipt) }.exceptionOrNull()?.message

    @Test
    fun receiptIsAcceptedOnlyWhenEveryCheckHolds() {
        assertEquals(null, failure("PPA", ppaItems, accepted))
        val hydrants = listOf(item(hidrant = "{}"))
        val hydrantReceipt = accepted.copy(oblast = "HIDRANTSKA_MREZA", ppaRows = 0, hydrantRows = 1, mobileRows = 1)
        // A hydrant receipt passes only when hydrantEquipmentRows is set. Without it, the check
        // fails on the hydrant equipment.
        assertEquals(null, failure("HIDRANTSKA_MREZA", hydrants, hydrantReceipt.copy(hydrantEquipmentRows = 3)))

        // Each copy breaks exactly one rule. When the server rejects, its own message is shown,
        // and the confirmed rows must be at least as many as the items sent.
        mapOf(
            accepted.copy(kontrolisanjeId = " ") to "Potvrda razmene nema identitet kontrolisanja.",
            accepted.copy(kontrolisanjeId = "srv-2") to "Primljena potvrda pripada drugom kontrolisanju. Pokušaj slanje ponovo.",
            accepted.copy(oblast = "HIDRANTSKA_MREZA") to "Primljena potvrda ne odgovara vrsti otvorenog kontrolisanja.",
            accepted.copy(status = "U_TOKU") to "Kontrolisanje još nije potvrđeno kao završeno (U_TOKU).",
            accepted.copy(serverAcceptedFinished = false, message = "Server odbija") to "Server odbija",
            accepted.copy(mobilePayloadComplete = false) to "Nisu potvrđene sve stavke poslate iz aplikacije.",
            accepted.copy(ppaRows = 1) to "Potvrđeno je 1 od najmanje 2 poslatih PP stavki.",
            accepted.copy(mobileRows = 1) to "Potvrđeno je 1, a očekuje se najmanje 2 stavki.",
        ).forEach { (receipt, message) -> assertEquals(message, failure("PPA", ppaItems, receipt)) }
        assertEquals("Nije potvrđena pripadajuća oprema hidranata.", failure("HIDRANTSKA_MREZA", hydrants, hydrantReceipt))
        assertEquals("Nepodržana oblast za potvrdu razmene: OSTALO", failure("OSTALO", ppaItems, accepted.copy(oblast = "ostalo")))
    }

    @Test
    fun errorsAreMappedToUserMessages() {
        fun http(code: Int, body: String) = HttpException(Response.error<Any>(code, body.toResponseBody()))

        // friendlySyncMessage returns the raw body for the user. A blank body falls back to HTTP
        // and the code, and an exception without a message falls back to its class name.
        assertEquals("{\"message\":\"Zauzeto\"}", friendlySyncMessage(http(409, "{\"message\":\"Zauzeto\"}")))
        assertEquals("HTTP 503", http(503, " ").friendlySyncMessage())
        assertEquals("IllegalStateException", friendlySyncMessage(IllegalStateException()))

        // userMessage takes message from a JSON body, then error when message is blank, then the
        // HTTP code. 401 and 403 get fixed texts whatever the body, a login failure gets its own
        // text, and an IOException gets its own message.
        assertEquals("Zauzeto", ServisRepositoryErrors.userMessage(http(409, "{\"message\":\"Zauzeto\"}")))
        assertEquals("Neispravan zahtev", ServisRepositoryErrors.userMessage(http(400, "{\"message\":\" \",\"error\":\"Neispravan zahtev\"}")))
        assertEquals("HTTP 500", ServisRepositoryErrors.userMessage(http(500, "")))
        assertEquals("Sesija je istekla. Prijavi se ponovo.", ServisRepositoryErrors.userMessage(http(401, "{\"message\":\"x\"}")))
        assertEquals("Nemaš pravo za ovu servisnu akciju.", ServisRepositoryErrors.userMessage(http(403, "")))
        assertEquals("Pogrešno korisničko ime ili lozinka.", ServisRepositoryErrors.authMessage(http(401, "")))
        assertEquals("nema mreže", ServisRepositoryErrors.userMessage(java.io.IOException("nema mreže")))
    }
}
