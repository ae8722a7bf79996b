/*
 * Renders the equipment card inside a CardScope. It shows a title and a fixed column of label and
 * value rows, taken from the server card DTO and from values computed by the caller. When an
 * isprava is active, a summary of it follows. Below that come form-state banners, an edit button
 * and, only under certain conditions, a warning with a button to relink a QR sticker. All data
 * arrives through the constructor, and the only state kept across recompositions is the remembered
 * edit action.
 */
package app.device.edit

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.inspection4.ComposeWidgets
import app.inspection4.CarbonUnits
import app.inspection4.WarningBanner
import app.paging.CardScope
import app.inspection.ui.nominalChargeKg
import app.ppa.PpaDeviceProfile
import app.ppa.PpaFormState
import app.ppa.PpaIdentityDerived
import app.servis.ui2.ServisCardActions
import app.ui.WarningTextColor
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.StartKontrolisanjeResponse
import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity
import d3.l_2

internal class ServisDeviceCardContent(
    private val startResponse: StartKontrolisanjeResponse?,
    private val card: ServisMobileCardDto,
    private val deviceTypeName: String,
    private val fieldLabel: String,
    private val bottleSpec: PpaIdentityDerived,
    private val bottleMass: Double?,
    private val deviceProfile: PpaDeviceProfile,
    private val minTotalMass: Double?,
    private val maxTotalMass: Double?,
    private val hasPressureGauge: Boolean,
    private val minPressure: Double,
    private val maxPressure: Double,
    private val activeIsprava: ServisIspravaLocalEntity?,
    private val viewModel: PpaFormState,
    private val onFixConnection: Function0<Unit>?,
    private val itemCount: Int,
) {
    /**
     * Rows are emitted in a fixed order. A null value is passed on to LabelWithDescription as it
     * is, so that call decides how an absent value looks.
     */
    @Composable operator fun CardScope.invoke() {
        Text("Kartica opreme", fontWeight = l_2.Q, style = MaterialTheme.typography.titleMedium)
        ComposeWidgets.LabelWithDescription("Kontrolisanje", startResponse?.kontrolisanjeId)
        // Falls back to the generic tip when tipAparata is null.
        ComposeWidgets.LabelWithDescription("Tip aparata", card.tipAparata ?: card.tip)
        ComposeWidgets.LabelWithDescription("Tip uređaja", deviceTypeName)
        ComposeWidgets.LabelWithDescription("Proizvođač", card.proizvodjac)
        ComposeWidgets.LabelWithDescription("Fabrički broj", card.fabrickiBroj)
        // Prefers the numeric godinaProizvodnje and otherwise shows the raw datumProizvodnje text.
        ComposeWidgets.LabelWithDescription("Godina proizvodnje", card.godinaProizvodnje?.toString() ?: card.datumProizvodnje)
        // The label is fieldLabel with its first character upper-cased, so "abc" becomes "Abc".
        // The value is null when there is no edited evidence.
        ComposeWidgets.LabelWithDescription(fieldLabel.replaceFirstChar { it.uppercase() }, bottleSpec.editedHvpEvidence?.displayDate)
        // The " kg" suffix is added inside let, so a null mass yields a null value rather than
        // text such as "null kg".
        ComposeWidgets.LabelWithDescription("Ranije evidentirana masa", card.masaKg?.let { CarbonUnits.formatNumber(it) + " kg" })
        ComposeWidgets.LabelWithDescription("Masa boce", bottleMass?.let { CarbonUnits.formatNumber(it) + " kg" })
        ComposeWidgets.LabelWithDescription("Nazivna količina punjenja", deviceProfile.nominalChargeKg?.let { CarbonUnits.formatNumber(it) + " kg" })
        // Both bounds are handed to formatWeightRange even when one or both are null.
        ComposeWidgets.LabelWithDescription("Dozvoljena ukupna masa aparata",
            CarbonUnits.formatWeightRange(minTotalMass, maxTotalMass))
        // Without a gauge, the pressure row is skipped and minPressure and maxPressure go unused.
        if (hasPressureGauge) {
            ComposeWidgets.LabelWithDescription("Dozvoljen pritisak manometra",
                CarbonUnits.formatPressureRange(minPressure, maxPressure))
        }
        ComposeWidgets.LabelWithDescription("Celina", card.celinaNaziv)
        ComposeWidgets.LabelWithDescription("Pogon", card.pogonNaziv)
        ComposeWidgets.LabelWithDescription("Objekat", card.objekatNaziv)
        // Lokacija falls back to mestoPolozaj when it is null.
        ComposeWidgets.LabelWithDescription("Lokacija", card.lokacija ?: card.mestoPolozaj)
        // This block is shown only when an isprava is active. Its identifier falls back to the
        // first eight characters of localId when no evidencijskiBroj is set.
        activeIsprava?.let { ispravica ->
            HorizontalDivider(Modifier.padding(vertical = 8.dp))
            ComposeWidgets.LabelWithDescription("Aktivna isprava", ispravica.evidencijskiBroj ?: ispravica.localId.take(8))
            ComposeWidgets.LabelWithDescription("Stavki u ispravi", itemCount.toString())
            ComposeWidgets.LabelWithDescription("Obuhvat",
                listOf(ispravica.celinaNaziv, ispravica.pogonNaziv, ispravica.objekatNaziv).joinToString(" / "))
        }
        // Each banner appears only when its value is non-null: info uses the "ok" tone and
        // ispitniPritisak the "bad" tone.
        viewModel.info.value?.let { WarningBanner.show(it, tone = "ok") }
        viewModel.ispitniPritisak.value?.let { WarningBanner.show(it, tone = "bad") }
        // Keyed on viewModel, so one action object survives recompositions and is rebuilt only
        // when a different viewModel is passed in.
        val onEdit = remember(viewModel) { ServisCardActions(viewModel, 4) }
        ComposeWidgets.OutlinedActionButton("Izmeni", onEdit)
        val cardQrPayload = card.qrPayload
        // The relink warning needs a non-blank qrPayload, a start response with a non-blank
        // kontrolisanjeId, and an onFixConnection callback. If any of these is missing, nothing
        // below the edit button is drawn.
        if (!cardQrPayload.isNullOrBlank() && startResponse != null) {
            val kontrolisanjeIdStr = startResponse.kontrolisanjeId
            if (!kontrolisanjeIdStr.isNullOrBlank() && onFixConnection != null) {
                HorizontalDivider(Modifier.padding(vertical = 4.dp))
                Text(
                    "Ako QR nalepnica fizički stoji na drugom aparatu, ispravite vezu pre zatvaranja isprave. Pregled i merenja neće biti obrisani.",
                    color = WarningTextColor,
                    style = MaterialTheme.typography.bodySmall,
                )
                ComposeWidgets.OutlinedActionButton("QR je povezan sa pogrešnim aparatom — ispravi", onFixConnection)
            }
        }
    }
}
