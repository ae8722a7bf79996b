/*
 * Shows a read-only view of a stored OfflinePpaPayload as card content, with kind fixed at
 * construction. Kind 0 lists the checklist results, and any other value lists the entered
 * measurements. Nothing is edited here. Each row reads one payload field and hands it to a shared
 * row widget, so the output depends only on the payload and kind.
 */
package app.device.edit

import app.inspection.ui.TextComponents
import app.inspection.ui.formatRange
import app.inspection.ui.formatWithUnit
import app.inspection.ui.formatRange
import app.inspection4.ComposeWidgets
import app.paging.CardScope
import app.ui.AppText
import app.ui.AppTypography
import app.ui.Composer
import app.ui.FontWeights
import app.ui.ThemeKey
import com.veltavio.zopservis.data.offline.OfflinePpaPayload
import j1.endGroup
import j1.isSkipping

// Card content for a stored offline payload: kind 0 shows the checklist, kind 1 the measured values.
class OfflinePpaCardContent(
    val payload: OfflinePpaPayload,
    val kind: Int,
) : Function3<CardScope, Composer, Int, Unit> {
    /**
     * Both branches apply the same skip check. When not skipped, each draws a titleMedium heading
     * followed by rows in a fixed order.
     */
    override operator fun invoke(scope: CardScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Skip when the inputs are unchanged.
                if ((changed and 0x51) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val titleStyle = (composer.consume(ThemeKey.LOCAL_TYPOGRAPHY) as AppTypography).titleMedium
                    AppText.text(
                        "\u010cek-lista", null, 0L, 0L, FontWeights.HEADING, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                        composer, 196614, 0, 65502,
                    )
                    // These first nine checklist rows are drawn for every payload, whatever its
                    // device type or flags.
                    TextComponents.checklistRow("Op\u0161te stanje", payload.opsteStanjeIspravno, composer, 6)
                    TextComponents.checklistRow("Korozija i o\u0161te\u0107enja", payload.korozijaOstecenjaOk, composer, 6)
                    TextComponents.checklistRow("Kompletnost delova", payload.deloviKompletni, composer, 6)
                    TextComponents.checklistRow("Natpis i uputstvo", payload.natpisUputstvoVidljivo, composer, 6)
                    TextComponents.checklistRow("Osigura\u010d i plomba", payload.osiguracPlombaIspravni, composer, 6)
                    TextComponents.checklistRow("Spojna cev i mlaznica", payload.spojnaCevMlaznicaIspravni, composer, 6)
                    TextComponents.checklistRow("Masa sredstva u granicama", payload.masaSredstvaOk, composer, 6)
                    TextComponents.checklistRow("Prah rastresit", payload.prahRastresit, composer, 6)
                    TextComponents.checklistRow("Stanje sredstva", payload.kontrolaStanjaSredstvaOk, composer, 6)
                    // The pressure rows sit in their own replace group. The group is opened and
                    // closed even when zahtevaManometar is false, so its structure is the same
                    // whichever way the flag goes.
                    composer.startReplaceGroup(-449162355)
                    if (payload.zahtevaManometar) {
                        TextComponents.checklistRow("Radni pritisak", payload.radniPritisakOk, composer, 6)
                        TextComponents.checklistRow("Manometar", payload.manometarIspravan, composer, 6)
                    }
                    composer.endGroup(false)
                    // The four driving-gas rows appear only when tipMobilnogUredjaja equals
                    // BOCICA_POGONSKI_GAS exactly. Any other value, including one that differs
                    // only in letter case, leaves them out.
                    if (payload.tipMobilnogUredjaja == "BOCICA_POGONSKI_GAS") {
                        TextComponents.checklistRow(
                            "Mehanizam za aktiviranje", payload.mehanizamAktiviranjeIspravan, composer, 6,
                        )
                        TextComponents.checklistRow("Zaptivke", payload.zaptivkeIspravne, composer, 6)
                        TextComponents.checklistRow("Potisna/pobudna cev", payload.potisnaPobudnaCevIspravna, composer, 6)
                        TextComponents.checklistRow("Masa pogonskog gasa", payload.masaPogonskogGasaOk, composer, 6)
                    }
                }
            }
            else -> {
                // Skip when the inputs are unchanged.
                if ((changed and 0x51) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val titleStyle = (composer.consume(ThemeKey.LOCAL_TYPOGRAPHY) as AppTypography).titleMedium
                    AppText.text(
                        "Unete merne vrednosti", null, 0L, 0L, FontWeights.HEADING, 0L, null, 0L, 0, false, 0, 0,
                        titleStyle, composer, 196614, 0, 65502,
                    )
                    // Every measured-value row is drawn for every payload, regardless of device
                    // type. Masses carry a kg unit and pressures a bar unit, each formatted
                    // through the formatWithUnit extension on the payload field.
                    ComposeWidgets.infoRow("Ukupna masa", payload.masa.formatWithUnit("kg"), null, composer, 6)
                    ComposeWidgets.infoRow(
                        "Masa boce / tara aparata", payload.masaBoceKg.formatWithUnit("kg"), null, composer, 6,
                    )
                    // The allowed mass comes from formatRange over the min and max fields in kg.
                    // The manometer range below uses the same helper in bar.
                    ComposeWidgets.infoRow(
                        "Dozvoljena masa", formatRange(payload.minMasaKg, payload.maxMasaKg, "kg"), null, composer, 6,
                    )
                    ComposeWidgets.infoRow(
                        "Masa sredstva", payload.masaSredstvaKg.formatWithUnit("kg"), null, composer, 6,
                    )
                    ComposeWidgets.infoRow("Radni pritisak", payload.pritisak.formatWithUnit("bar"), null, composer, 6)
                    ComposeWidgets.infoRow(
                        "Dozvoljen pritisak manometra",
                        formatRange(payload.minPritisakManometraBar, payload.maxPritisakManometraBar, "bar"),
                        null, composer, 6,
                    )
                    // The last four rows cover the driving-gas bottle: its TARA, its measured
                    // mass, the prescribed gas mass and the gas mass itself.
                    ComposeWidgets.infoRow(
                        "Tara pogonske boce", payload.taraPogonskeBoceKg.formatWithUnit("kg"), null, composer, 6,
                    )
                    ComposeWidgets.infoRow(
                        "Izmerena masa pogonske boce",
                        payload.izmerenaMasaPogonskeBoceKg.formatWithUnit("kg"),
                        null, composer, 6,
                    )
                    ComposeWidgets.infoRow(
                        "Propisana masa pogonskog gasa",
                        payload.propisanaMasaPogonskogGasaKg.formatWithUnit("kg"),
                        null, composer, 6,
                    )
                    ComposeWidgets.infoRow(
                        "Masa pogonskog gasa", payload.masaPogonskogGasaKg.formatWithUnit("kg"), null, composer, 6,
                    )
                }
            }
        }
    }
}
