/*
 * Shows an equipment card as a Compose column of labelled rows and builds its one-line title. The
 * title depends on the entity type: hydrant sites join marking, hydrant type label and location,
 * while other items join type, serial number, maker and year, all separated by " • ". RenderCard
 * and title both go through buildTitle, so the card heading and any other caller get the same
 * text.
 */
package app.inspection4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.veltavio.zopservis.data.ServisMobileCardDto

object MobileCardView {
    @Composable fun RenderCard(dto: ServisMobileCardDto) {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            val title = buildTitle(dto)
            Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
            LabelWithDescription("Vrsta", if (dto.entityType == "HIDRANT_MESTO") "Hidrantsko mesto" else "PP aparat")
            LabelWithDescription("Tip", dto.tipAparata ?: dto.tip)
            LabelWithDescription("Fabrički broj / oznaka", dto.fabrickiBroj ?: dto.oznaka)
            LabelWithDescription("Proizvođač", dto.proizvodjac)
            LabelWithDescription("Godina proizvodnje", dto.godinaProizvodnje?.toString())
            // Only the masses that are present are added. For example, masaBoceKg 6 and maxMasaKg
            // 7 give "boce 6.0 kg / max 7.0 kg", and no masses give a blank string, which is
            // passed on as null.
            val masa = buildList {
                dto.masaBoceKg?.let { add("boce ${it.toDouble()} kg") }
                dto.minMasaKg?.let { add("min ${it.toDouble()} kg") }
                dto.maxMasaKg?.let { add("max ${it.toDouble()} kg") }
            }.joinToString(" / ")
            LabelWithDescription("Masa boce / min / max", masa.ifBlank { null })
            // Null location parts are dropped, and lokacija takes precedence over mestoPolozaj.
            val lokacija = listOfNotNull(dto.celinaNaziv, dto.pogonNaziv, dto.objekatNaziv, dto.lokacija ?: dto.mestoPolozaj).joinToString(" / ")
            LabelWithDescription("Lokacija", lokacija.ifBlank { null })
            LabelWithDescription("Postojeći QR", if (dto.qrPayload.isNullOrBlank()) "Nema" else "Već postoji")
        }
    }
    @JvmStatic fun title(dto: ServisMobileCardDto): String = buildTitle(dto)

    fun buildTitle(dto: ServisMobileCardDto): String {
        val title = if (dto.entityType == "HIDRANT_MESTO") {
            listOfNotNull(dto.oznaka?.let { "Oznaka $it" }, HydrantTypeLabel.label(dto.tip), dto.lokacija ?: dto.mestoPolozaj).joinToString(" • ")
        } else {
            listOfNotNull(dto.tipAparata ?: dto.tip, dto.fabrickiBroj?.let { "br. $it" }, dto.proizvodjac, dto.godinaProizvodnje?.toString()).joinToString(" • ")
        }
        // When every title part is null the joined string is blank, so the title falls back to
        // oznaka, then naziv, then fabrickiBroj, and finally "Stavka".
        return if (title.isBlank()) dto.oznaka ?: dto.naziv ?: dto.fabrickiBroj ?: "Stavka" else title
    }
}
