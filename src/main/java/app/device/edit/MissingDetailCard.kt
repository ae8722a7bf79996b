package app.device.edit

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.inspection4.LabelValueRow
import app.inspection4.WarningBanner
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow

/** Shown when the phone keeps no detailed entry for the row: what the isprava itself records. */
@Composable
fun MissingDetailCard(row: IspravaPrikazRow) {
    Text("Detaljni unos", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
    WarningBanner(
        "Detaljni unos nije pronađen među sačuvanim podacima. Prikazani su dostupni status, napomena i merne vrednosti; preuzmi novosti za kompletan unos.",
        "warn",
    )
    LabelValueRow("Napomena iz isprave", row.napomena)
}
