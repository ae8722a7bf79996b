/*
 * Renders a read-only checklist preview of a list of IspravaPrikazRow items in Compose, using
 * either a hydrant layout or a fire-extinguisher layout. InspectionChecklistContent keeps the
 * variant and rows, and when it is invoked with a column scope and a composer it runs one of the
 * two private composables. Each table is built from fixed-width renderColoredText cells inside a
 * horizontally scrolling row: a header row, then data rows in list order. Cell text comes from row
 * fields with "-" fallbacks, and the ticks come from rezultat and from keys parsed out of the
 * free-text napomena.
 */
package app.inspection.ui2

import app.inspection.ui.renderColoredText
import app.inspection.ui.renderSectionTitle
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import kotlin.jvm.internal.Lambda
import j1.asFunction
import p8.FlowMeasurementMethod
import app.ui.MutedText
import app.inspection4.evaluateHydrantMeasurement
import app.inspection4.hydrantTypeDisplayName
import app.inspection4.hydrantTypeOf
import app.inspection4.parseHydrantMeasurement
import app.inspection4.requiredHydrantEquipment

/**
 * Extends Lambda with arity 3 and implements Function3 over scope, composer and change flags, so
 * an instance can be passed where column content is expected. Rows and variant are fixed at
 * construction, so each recomposition renders the same data.
 */
class InspectionChecklistContent(
    private val variant: Int,
    private val rows: List<IspravaPrikazRow>
) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {

    // Variant 0 renders the hydrant checklist, any other value the fire extinguisher checklist.
    private val content: @Composable ColumnScope.() -> Unit = {
        if (variant == 0) HydrantChecklist(rows) else ExtinguisherChecklist(rows)
    }

    /**
     * Passes scope, composer and change flags to the chosen content unchanged.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // A composable lambda is a Function3 taking the composer, so it can be run with the caller's one.
        content.asFunction<Function3<ColumnScope, Composer, Int, Unit>>().invoke(scope, composer, changed)
    }
}

/**
 * Draws two tables from the same rows, measurements and then equipment. Each table has its own
 * scroll state, so they scroll independently.
 */
@Composable
private fun HydrantChecklist(rows: List<IspravaPrikazRow>) {
    Text(
        "Kontrolna lista hidrantske mreže",
        fontWeight = d3.l_2.Q,
        style = MaterialTheme.typography.titleMedium
    )
    Text(
        "Pregled dokumentacije, stanja instalacije, suve mreže ako postoji, prateće opreme i merenja radnih karakteristika. Pregled je prikazan kao kontrolni obrazac, a PDF dokument se čuva uz ispravu.",
        color = MutedText,
        style = MaterialTheme.typography.bodySmall
    )
    renderSectionTitle("MERENJE RADNIH KARAKTERISTIKA")
    // The measurement column widths add up to 999 dp, which is wider than most phone screens, so
    // the table scrolls sideways instead of squeezing its cells.
    Row(modifier = Modifier.horizontalScroll(rememberScrollState())) {
        Column {
            Row {
                // Header cells pass true as the third argument and data cells leave it out. Any
                // column added here needs a matching cell in the data row below.
                renderColoredText("R.B", 46.dp, true)
                renderColoredText("NAZIV OBJEKTA\nMESTO I POLOŽAJ", 170.dp, true)
                renderColoredText("OZNAKA", 82.dp, true)
                renderColoredText("TIP HIDRANTA", 120.dp, true)
                renderColoredText("STATIČKI\nPRITISAK\n(bar)", 105.dp, true)
                renderColoredText("DINAMIČKI\nPRITISAK\n(bar)", 112.dp, true)
                renderColoredText("PROTOK\n(l/s)", 80.dp, true)
                renderColoredText("ISTOVREMENI\nRAD HIDRANTA", 120.dp, true)
                renderColoredText("ZADOVOLJAVA\nDA", 82.dp, true)
                renderColoredText("ZADOVOLJAVA\nNE", 82.dp, true)
            }
            rows.forEach { row ->
                val measurement = parseHydrantMeasurement(row.napomena)
                val flow = measurement.flow
                val dynamicPressure = measurement.dynamicPressure
                val staticPressure = measurement.staticPressure
                // A row marked ISPRAVNO always satisfies; otherwise the measured values are evaluated.
                val satisfies = row.rezultat == "ISPRAVNO" || evaluateHydrantMeasurement(
                    ServisMobileCardDto(
                        entityType = row.entityType,
                        id = row.entityId,
                        parentId = row.parentId,
                        oznaka = row.oznaka,
                        naziv = row.naziv,
                        tip = row.tip,
                        objekatNaziv = row.objekatNaziv,
                        lokacija = row.lokacija,
                        mestoPolozaj = row.mestoPolozaj
                    ),
                    staticPressure ?: "",
                    dynamicPressure ?: "",
                    flow ?: "",
                    FlowMeasurementMethod.PORTABLE_FLOW_METER
                ).satisfies
                // Cells are emitted in the same order and widths as the header above, so the
                // columns stay aligned.
                Row {
                    renderColoredText("${row.redniBroj}.", 46.dp)
                    val objekatNaziv = row.objekatNaziv
                    // The place falls back to lokacija when mestoPolozaj is null. With
                    // objekatNaziv "A" and both place fields null, the cell shows "A". With all of
                    // them null, the joined text is empty and "-" is shown.
                    val mestoPolozaj = row.mestoPolozaj ?: row.lokacija
                    val objectText = listOfNotNull(objekatNaziv, mestoPolozaj).joinToString("\n")
                    renderColoredText(if (objectText.isBlank()) "-" else objectText, 170.dp)
                    renderColoredText(row.oznaka ?: "-", 82.dp)
                    // Uses the display name when there is one, otherwise the raw tip, otherwise
                    // "-".
                    renderColoredText(hydrantTypeDisplayName(row.tip) ?: row.tip ?: "-", 120.dp)
                    renderColoredText(staticPressure ?: "-", 105.dp)
                    renderColoredText(dynamicPressure ?: "-", 112.dp)
                    renderColoredText(flow ?: "-", 80.dp)
                    val napomena = row.napomena ?: ""
                    // Matches case-insensitively anywhere in the note, so a note containing
                    // "istovremeno" ticks simultaneous operation.
                    renderColoredText(if (napomena.contains("ISTOVREM", ignoreCase = true)) "√" else "", 120.dp)
                    // Exactly one of the two satisfies columns is ticked per row.
                    renderColoredText(if (satisfies) "√" else "", 82.dp)
                    renderColoredText(if (!satisfies) "√" else "", 82.dp)
                }
            }
            // With no rows, a single cell nearly as wide as the header replaces the data rows.
            if (rows.isEmpty()) {
                Row {
                    renderColoredText("Nema stavki u ovoj ispravi.", 1000.dp)
                }
            }
        }
    }
    // No empty-list placeholder is shown here, and a hydrant type with no required equipment adds
    // no rows.
    renderSectionTitle("PREGLED PRATEĆE OPREME HIDRANTA")
    Row(modifier = Modifier.horizontalScroll(rememberScrollState())) {
        Column {
            Row {
                renderColoredText("R.B", 46.dp, true)
                renderColoredText("OZNAKA", 82.dp, true)
                renderColoredText("TIP", 120.dp, true)
                renderColoredText("OPREMA", 170.dp, true)
                renderColoredText("ZAHTEVANA\nKOLIČINA", 105.dp, true)
                renderColoredText("PREGLED\nDA", 78.dp, true)
                renderColoredText("PREGLED\nNE", 78.dp, true)
                renderColoredText("NAPOMENA", 220.dp, true)
            }
            // Each row expands into one line per required equipment item for its tip. Only the
            // first line (index 0) shows the number, label and type, which visually groups the
            // lines under one hydrant.
            rows.forEach { row ->
                requiredHydrantEquipment(row.tip).forEachIndexed { index, equipment ->
                    val note = (row.napomena ?: "").uppercase()
                    val code = equipment.code.uppercase()
                    // Note keys under which a missing or faulty piece of equipment is recorded as "<key>=NE".
                    val keys = when (code) {
                        "UNIVERZALNI_KLJUC" -> listOf("OPREMA_UNIVERZALNI_KLJUC", "OPREMA_KLJUC")
                        "ABC_KLJUC" -> listOf("OPREMA_ABC_KLJUC", "OPREMA_KLJUC")
                        "T_KLJUC" -> listOf("OPREMA_T_KLJUC", "OPREMA_VENTIL_T_KLJUC", "OPREMA_KLJUC")
                        "CREVO" -> listOf("OPREMA_CREVO")
                        "MLAZNICA" -> listOf("OPREMA_MLAZNICA")
                        "NASTAVAK_HIDRANTA" -> listOf("OPREMA_NASTAVAK_HIDRANTA", "OPREMA_NASTAVAK")
                        "C_KLJUC" -> listOf("OPREMA_C_KLJUC", "OPREMA_KLJUC")
                        else -> listOf("OPREMA_$code")
                    }
                    // An item is in order unless one of its keys appears with "=NE". If a key is
                    // missing from the note or has any other value, the item stays in order.
                    val inOrder = keys.none { note.contains(it + "=NE") }
                    Row {
                        renderColoredText(if (index == 0) "${row.redniBroj}." else "", 46.dp)
                        renderColoredText(if (index == 0) row.oznaka ?: "-" else "", 82.dp)
                        // Unlike the measurement table, the type here is always
                        // hydrantTypeOf(...).label, with no "-" fallback.
                        renderColoredText(if (index == 0) hydrantTypeOf(row.tip).label else "", 120.dp)
                        renderColoredText(equipment.label, 170.dp)
                        // A "OPREMA_<code>_ZAHTEV=<n>" entry in the note overrides the default required quantity.
                        val requirementPrefix = "OPREMA_" + equipment.code.uppercase() + "_ZAHTEV="
                        // The note is split on ';', and each piece is trimmed and upper-cased
                        // before the prefix test. The value after its first '=' is read. For
                        // "OPREMA_CREVO_ZAHTEV= 2", this yields 2. A non-integer such as "dva"
                        // gives null, and the default quantity is used.
                        val requestedQuantity = (row.napomena ?: "").split(';')
                            .firstOrNull { it.trim().uppercase().startsWith(requirementPrefix) }
                            ?.substringAfter('=')
                            ?.trim()
                            ?.toIntOrNull()
                        renderColoredText((requestedQuantity ?: equipment.requiredQuantity).toString(), 105.dp)
                        renderColoredText(if (inOrder) "√" else "", 78.dp)
                        renderColoredText(if (!inOrder) "√" else "", 78.dp)
                        // The remark column stays empty for items in order.
                        renderColoredText(if (inOrder) "" else "Nedostaje/neispravno", 220.dp)
                    }
                }
            }
        }
    }
}

/**
 * Draws a single extinguisher table. Most check columns are ticked from whether the row has any
 * rezultat, not from individual measured values.
 */
@Composable
private fun ExtinguisherChecklist(rows: List<IspravaPrikazRow>) {
    Text(
        "Kontrolna lista PP aparata",
        fontWeight = d3.l_2.Q,
        style = MaterialTheme.typography.titleMedium
    )
    Text(
        "Kolone označene zvezdicama popunjavaju se u skladu sa vrstom ispitivanja. Preview prati formu periodičnog i kontrolnog ispitivanja iz uputstva.",
        color = MutedText,
        style = MaterialTheme.typography.bodySmall
    )
    // Shows both test kinds as unfilled options aligned to the right; neither is selected from the
    // data.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        Text(
            "○ PERIODIČNO    ○ KONTROLNO",
            fontWeight = d3.l_2.Q,
            style = MaterialTheme.typography.labelLarge
        )
    }
    // Fifteen columns totalling 1668 dp, scrolled horizontally.
    Row(modifier = Modifier.horizontalScroll(rememberScrollState())) {
        Column {
            Row {
                renderColoredText("Redni\nbroj", 54.dp, true)
                renderColoredText("Tip", 90.dp, true)
                renderColoredText("Proizvođač", 145.dp, true)
                renderColoredText("Fabrički\nbroj", 130.dp, true)
                renderColoredText("Datum\nproizvodnje", 120.dp, true)
                renderColoredText("* Vizuelni\npregled", 105.dp, true)
                renderColoredText("** Kontrolna\nmasa", 105.dp, true)
                renderColoredText("** Radni pritisak\ni manometar", 130.dp, true)
                renderColoredText("* Stanje sredstva\nza gašenje", 120.dp, true)
                renderColoredText("* Mehanizam\naktiviranje", 125.dp, true)
                renderColoredText("** Masa potisnog\ngasa u bočici", 130.dp, true)
                renderColoredText("*** Ispitni\npritisak", 105.dp, true)
                renderColoredText("**** Max pritisak\nsigurnosnog ventila", 145.dp, true)
                renderColoredText("ISPRAVNO\nDA", 82.dp, true)
                renderColoredText("ISPRAVNO\nNE", 82.dp, true)
            }
            rows.forEach { row ->
                val ispravno = row.rezultat == "ISPRAVNO"
                Row {
                    renderColoredText("${row.redniBroj}.", 54.dp)
                    renderColoredText(row.tipAparata ?: row.tip ?: "-", 90.dp)
                    renderColoredText(row.proizvodjac ?: "-", 145.dp)
                    // The factory number falls back to oznaka, and the production date falls back
                    // to the year converted to text.
                    renderColoredText(row.fabrickiBroj ?: row.oznaka ?: "-", 130.dp)
                    renderColoredText(row.datumProizvodnje ?: row.godinaProizvodnje?.toString() ?: "-", 120.dp)
                    // Visual inspection is ticked on every row, whatever its result.
                    renderColoredText("√", 105.dp)
                    // These four columns share one condition. Any non-blank rezultat, including
                    // one that is not ISPRAVNO, ticks all of them.
                    renderColoredText(if (!row.rezultat.isNullOrBlank()) "√" else "", 105.dp)
                    renderColoredText(if (!row.rezultat.isNullOrBlank()) "√" else "", 130.dp)
                    renderColoredText(if (!row.rezultat.isNullOrBlank()) "√" else "", 120.dp)
                    renderColoredText(if (!row.rezultat.isNullOrBlank()) "√" else "", 125.dp)
                    val tipAparata = row.tipAparata ?: row.tip ?: ""
                    // Ticks the propellant-gas column when the type text contains an "S" anywhere,
                    // ignoring case. For example, "S6" is ticked and "P9" is not.
                    renderColoredText(if (tipAparata.contains("S", ignoreCase = true)) "√" else "", 130.dp)
                    // The test-pressure and safety-valve columns are always left empty.
                    renderColoredText("", 105.dp)
                    renderColoredText("", 145.dp)
                    renderColoredText(if (ispravno) "√" else "", 82.dp)
                    renderColoredText(if (!ispravno) "√" else "", 82.dp)
                }
            }
            // With no rows, one wide cell with the empty-list message replaces the data rows.
            if (rows.isEmpty()) {
                Row {
                    renderColoredText("Nema stavki u ovoj ispravi.", 1500.dp)
                }
            }
        }
    }
}
