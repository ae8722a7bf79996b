/*
 * Draws the body of a status card for one inspection row. A switchId other than 0 renders the
 * hydrant version, which casts payload to OfflineHidrantPayload. A switchId of 0 renders the
 * device version, which casts it to OfflinePpaPayload. Both versions show a heading, then a tone
 * banner ("bad", "ok" or "warn"), then an optional mismatch banner when hasDetailEntry is true,
 * then label rows for the document, ordinal, processing status and result, and finally a note.
 */
package app.device.edit

import app.inspection.ui.TextComponents
import app.inspection.ui.statusLabel
import app.inspection4.ComposeWidgets
import app.inspection4.InfoSection
import app.inspection4.WarningBanner
import app.inspection4.textOrDash
import app.paging.CardScope
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity
import com.veltavio.zopservis.data.offline.OfflineHidrantPayload
import com.veltavio.zopservis.data.offline.OfflinePpaPayload
import d3.AppColors
import g1.AppText
import g1.ThemeColors2
import g1.ThemeKey
import g1.textColor
import j1.Composer
import la.StringUtils
import la.StringUtils2
import q.messageFormat
import java.util.Locale
import j1.endGroup
import j1.skipping

/**
 * All values are captured when the lambda is built, and invoke only reads them.
 */
class ResultStatusCardLambda(
    private val hasFinalRating: Boolean,
    private val isAccepted: Boolean,
    private val hasDetailEntry: Boolean,
    private val row: IspravaPrikazRow,
    private val detailResult: String?,
    private val entity: ServisIspravaLocalEntity?,
    private val resultCode: String,
    private val payload: Any?,
    private val switchId: Int,
) : Function3<CardScope, Composer, Int, Unit> {
    override fun invoke(cardScope: CardScope, composer: Composer, changed: Int) {
        if (switchId != 0) {
            // The skip rule matches the other card lambdas: the body is skipped only when changed
            // masked with 0x51 equals 16 and the composer is skipping.
            if ((changed and 0x51) != 16 || !composer.skipping) {
                val h = (composer.consume(ThemeKey.localTheme) as ThemeColors2).textColor
                AppText.show("Status pregleda", null, 0L, 0L, AppColors.background, 0L, null, 0L, 0, false, 0, 0, h, composer, 196614, 0, 65502)
                val z = isAccepted
                val z2 = hasFinalRating
                // hasFinalRating is checked before isAccepted. When both are true the banner is
                // the "bad" one, and when both are false it is the "warn" one.
                WarningBanner.show(
                    if (z2) "Hidrant je u ispravi označen da NE ZADOVOLJAVA. Prikazane su merne vrednosti i razlozi neusaglašenosti."
                    else if (z) "Hidrant je u ispravi označen da ZADOVOLJAVA." else "Stavka nema konačnu ocenu; može se otvoriti izmena i dovršiti pregled.",
                    if (z2) "bad" else if (z) "ok" else "warn",
                    composer,
                    0,
                )
                // The conditional banner sits in a replaceable group, so its slots are opened and
                // closed the same way whether or not it is shown.
                composer.startReplaceableGroup(-283323458)
                if (hasDetailEntry) {
                    // detailResult may be null and is handed to messageFormat as it is. The
                    // hydrant version does not run it through statusLabel.
                    WarningBanner.show(
                        messageFormat(
                            "Status iz tabele isprave je izvor istine: ",
                            row.rezultat,
                            ". Detaljni unos nosi rezultat: ",
                            detailResult,
                            ".",
                        ),
                        "warn",
                        composer,
                        48,
                    )
                }
                composer.endGroup(false)
                ComposeWidgets.LabelWithDescription(
                    "Isprava",
                    entity?.evidencijskiBroj ?: StringUtils.padLeft(8, row.ispravaLocalId),
                    null,
                    composer,
                    6,
                )
                ComposeWidgets.LabelWithDescription("Redni broj", row.redniBroj.toString(), null, composer, 6)
                ComposeWidgets.LabelWithDescription("Status obrade", row.statusObrade, null, composer, 6)
                // Only the exact codes ISPRAVNO and NEISPRAVNO are translated. Any other code,
                // including an empty one, shows "Nije ocenjeno".
                ComposeWidgets.LabelWithDescription(
                    "Rezultat",
                    when (resultCode) {
                        "ISPRAVNO" -> "Zadovoljava"
                        "NEISPRAVNO" -> "Ne zadovoljava"
                        else -> "Nije ocenjeno"
                    },
                    null,
                    composer,
                    6,
                )
                // A null payload gives null here, and so does a payload with no napomena; either
                // way the row's note is used. A payload of another non-null type would throw
                // ClassCastException at this cast.
                InfoSection("Napomena / obrazloženje", textOrDash((payload as OfflineHidrantPayload?)?.napomena ?: row.napomena), composer, 6)
            } else {
                composer.skipToGroupEnd()
            }
        } else if ((changed and 0x51) != 16 || !composer.skipping) {
            val h = (composer.consume(ThemeKey.localTheme) as ThemeColors2).textColor
            AppText.show("Status pregleda", null, 0L, 0L, AppColors.background, 0L, null, 0L, 0, false, 0, 0, h, composer, 196614, 0, 65502)
            val z = isAccepted
            val z2 = hasFinalRating
            WarningBanner.show(
                if (z2) "Aparat je u ispravi označen kao NEISPRAVAN. Prikaz ispod pokazuje unete vrednosti i obrazloženje."
                else if (z) "Aparat je u ispravi označen kao ISPRAVAN." else "Stavka nema konačnu ocenu; može se otvoriti izmena i dovršiti pregled.",
                if (z2) "bad" else if (z) "ok" else "warn",
                composer,
                0,
            )
            // This version's conditional banner uses its own group key, distinct from the one in
            // the hydrant version.
            composer.startReplaceableGroup(203614330)
            if (hasDetailEntry) {
                WarningBanner.show(
                    messageFormat(
                        "Ocena u ispravi je ",
                        statusLabel(row.rezultat ?: ""),
                        ", dok detaljni unos sadrži ",
                        statusLabel(detailResult ?: ""),
                        ". Otvori izmenu i potvrdi konačno stanje.",
                    ),
                    "warn",
                    composer,
                    48,
                )
            }
            composer.endGroup(false)
            ComposeWidgets.LabelWithDescription(
                "Isprava",
                entity?.evidencijskiBroj?.takeUnless { StringUtils.equalsIgnoreCase(it, "NACRT", true) } ?: "Radni nacrt",
                null,
                composer,
                6,
            )
            ComposeWidgets.LabelWithDescription("Redni broj", row.redniBroj.toString(), null, composer, 6)
            ComposeWidgets.LabelWithDescription(
                "Status obrade",
                when (row.statusObrade) {
                    "NIJE_RADJENO" -> "Nije započeto"
                    "U_TOKU" -> "U toku"
                    "URADJENO" -> "Urađeno"
                    else -> StringUtils2.replaceChar(row.statusObrade, '_', ' ').lowercase(Locale.ROOT).replaceFirstChar { it.uppercase(Locale.ROOT) }
                },
                null,
                composer,
                6,
            )
            ComposeWidgets.LabelWithDescription("Rezultat", statusLabel(resultCode), null, composer, 6)
            // As in the hydrant version, a null payload or a null note falls back to the row's
            // napomena. Here the note is shown raw through showTitledText, without textOrDash.
            TextComponents.showTitledText("Napomena / obrazloženje", (payload as OfflinePpaPayload?)?.napomena ?: row.napomena, composer, 6)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
