/*
 * Checks a server sync receipt against the inspection and items the app sent, and throws
 * IllegalStateException with a user-facing message at the first mismatch; it returns normally only
 * when every check passes. The checks run in order: identity, area, final status, the two server
 * flags, per-area row counts, and finally the total mobile row count.
 */
package com.veltavio.zopservis.data.sync

import com.veltavio.zopservis.data.ServisSyncReceiptDto
import com.veltavio.zopservis.data.local.db.ServisInspectionItemLocalEntity

object ServisSyncReceiptValidator {
    fun requireSuccessfulReceipt(
        expectedKontrolisanjeId: String,
        oblast: String,
        items: List<ServisInspectionItemLocalEntity>,
        receipt: ServisSyncReceiptDto,
    ) {
        // A blank ID counts as missing, and the comparison below ignores case.
        val actualKontrolisanjeId = receipt.kontrolisanjeId
            ?.takeUnless(String::isBlank)
            ?: error("Potvrda razmene nema identitet kontrolisanja.")
        check(actualKontrolisanjeId.equals(expectedKontrolisanjeId, ignoreCase = true)) {
            "Primljena potvrda pripada drugom kontrolisanju. Pokušaj slanje ponovo."
        }
        val actualOblast = receipt.oblast
            ?.takeUnless(String::isBlank)
            ?: error("Potvrda razmene nema oblast kontrolisanja.")
        check(actualOblast.equals(oblast, ignoreCase = true)) {
            "Primljena potvrda ne odgovara vrsti otvorenog kontrolisanja."
        }
        // Uppercasing lets "izdata_isprava" match the accepted set.
        val confirmedStatus = receipt.status
            ?.takeUnless(String::isBlank)
            ?.uppercase()
            ?: error("Potvrda razmene nema završni status.")
        check(
            confirmedStatus in setOf(
                "ZAVRSENO_NA_POTPISU",
                "IZDATA_ISPRAVA",
            ),
        ) { "Kontrolisanje još nije potvrđeno kao završeno ($confirmedStatus)." }
        // A non-blank server message replaces the default text here and in the next check.
        check(receipt.serverAcceptedFinished) {
            receipt.message?.takeUnless(String::isBlank)
                ?: "Završeno kontrolisanje još nije potvrđeno za potpis."
        }
        check(receipt.mobilePayloadComplete) {
            receipt.message?.takeUnless(String::isBlank)
                ?: "Nisu potvrđene sve stavke poslate iz aplikacije."
        }
        // Only items with a non-blank payload are counted. For example, with 3 items of which 2
        // carry PPA JSON, ppaRows must be at least 2, and zero expected rows fails even if the
        // receipt reports rows.
        val expectedPpaRows = items.count { !it.ppaPayloadJson.isNullOrBlank() }
        val expectedHydrantRows = items.count { !it.hidrantPayloadJson.isNullOrBlank() }
        // Matching is case-insensitive, and any other area throws only after all earlier checks
        // have passed.
        when (oblast.uppercase()) {
            "PPA" -> check(expectedPpaRows > 0 && receipt.ppaRows >= expectedPpaRows) {
                "Potvrđeno je ${receipt.ppaRows} od najmanje $expectedPpaRows poslatih PP stavki."
            }

            "HIDRANTSKA_MREZA" -> {
                check(expectedHydrantRows > 0 && receipt.hydrantRows >= expectedHydrantRows) {
                    "Potvrđeno je ${receipt.hydrantRows} od najmanje $expectedHydrantRows poslatih hidranata."
                }
                check(receipt.hydrantEquipmentRows > 0) {
                    "Nije potvrđena pripadajuća oprema hidranata."
                }
            }

            else -> error("Nepodržana oblast za potvrdu razmene: $oblast")
        }
        // Both kinds are summed whatever the area. For example, 2 PPA rows plus 0 hydrant rows
        // need mobileRows of at least 2.
        val expectedMobileRows = expectedPpaRows + expectedHydrantRows
        check(receipt.mobileRows >= expectedMobileRows) {
            "Potvrđeno je ${receipt.mobileRows}, a očekuje se najmanje $expectedMobileRows stavki."
        }
    }
}
