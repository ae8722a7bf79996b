package app.device.edit

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.inspection4.LabelValueRow
import app.inspection4.WarningBanner
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity
import com.veltavio.zopservis.data.offline.OfflineHidrantPayload

/**
 * The status of a hydrant row in its isprava: the verdict the isprava records (a failing verdict
 * wins), a notice when the detailed entry says otherwise, and the row's place and note.
 */
@Composable
fun ResultStatusCard(
    failed: Boolean,
    accepted: Boolean,
    detailDiffers: Boolean,
    row: IspravaPrikazRow,
    detailResult: String?,
    isprava: ServisIspravaLocalEntity?,
    resultCode: String,
    payload: OfflineHidrantPayload?,
) {
    Text("Status pregleda", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
    WarningBanner(
        if (failed) "Hidrant je u ispravi označen da NE ZADOVOLJAVA. Prikazane su merne vrednosti i razlozi neusaglašenosti."
        else if (accepted) "Hidrant je u ispravi označen da ZADOVOLJAVA." else "Stavka nema konačnu ocenu; može se otvoriti izmena i dovršiti pregled.",
        if (failed) "bad" else if (accepted) "ok" else "warn",
    )
    if (detailDiffers) {
        WarningBanner("Status iz tabele isprave je izvor istine: " + row.rezultat + ". Detaljni unos nosi rezultat: " + detailResult + ".", "warn")
    }
    LabelValueRow("Isprava", isprava?.evidencijskiBroj ?: row.ispravaLocalId.take(8))
    LabelValueRow("Redni broj", row.redniBroj.toString())
    LabelValueRow("Status obrade", row.statusObrade)
    LabelValueRow("Rezultat", when (resultCode) { "ISPRAVNO" -> "Zadovoljava"; "NEISPRAVNO" -> "Ne zadovoljava"; else -> "Nije ocenjeno" })
    // The readable part of the note; the KEY=value entries are shown in the cards below.
    LabelValueRow(
        "Napomena / obrazloženje",
        (payload?.napomena ?: row.napomena).orEmpty().split(';').filterNot { Regex("^[A-Z_]+=.*").matches(it.trim()) }.joinToString("; "),
    )
}
