package app.servis.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.inspection4.HydrantTypeLabel
import app.inspection4.LabelValueRow
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity

/** Where the hydrant of an isprava row stands: its network, type and place in the isprava's scope. */
@Composable
fun ZopServiceContent(row: IspravaPrikazRow, isprava: ServisIspravaLocalEntity?) {
    Text("Identifikacija hidranta", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
    LabelValueRow("Oznaka hidranta", row.oznaka)
    LabelValueRow("Tip hidranta", HydrantTypeLabel.of(row.tip) ?: row.tip)
    LabelValueRow("Mreža / instalacija", row.naziv)
    LabelValueRow("Celina", row.celinaNaziv ?: isprava?.celinaNaziv)
    LabelValueRow("Pogon", row.pogonNaziv ?: isprava?.pogonNaziv)
    LabelValueRow("Objekat", row.objekatNaziv ?: isprava?.objekatNaziv)
    LabelValueRow("Mesto / položaj", row.mestoPolozaj ?: row.lokacija)
}
