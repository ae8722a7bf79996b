/*
 * Draws the body of a card for a row that has no detailed entry. It shows a heading taken from the
 * theme text color, then a warning banner, then the row's napomena. The two switchId cases differ
 * only in the banner text and in how the note is shown.
 */
package app.device.edit

import app.inspection.ui.TextComponents
import app.inspection4.InfoSection
import app.inspection4.WarningBanner
import app.inspection4.textOrDash
import app.paging.CardScope
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import d3.AppColors
import g1.AppText
import g1.ThemeColors2
import g1.ThemeKey
import g1.textColor
import j1.Composer
import j1.skipping

class MissingDetailCardLambda(
    private val row: IspravaPrikazRow,
    private val switchId: Int,
) : Function3<CardScope, Composer, Int, Unit> {
    /**
     * A switchId of 0 uses TextComponents.showTitledText with the raw napomena. Any other value
     * uses InfoSection with textOrDash applied to it.
     */
    override fun invoke(cardScope: CardScope, composer: Composer, changed: Int) {
        if (switchId == 0) {
            // The body is skipped only when changed masked with 0x51 equals 16 and the composer is
            // skipping. In every other case the card is drawn.
            if ((changed and 0x51) != 16 || !composer.skipping) {
                // The heading color is read from the current theme on each composition, so it
                // follows a theme change.
                val h = (composer.consume(ThemeKey.localTheme) as ThemeColors2).textColor
                AppText.show("Detaljni unos", null, 0L, 0L, AppColors.background, 0L, null, 0L, 0, false, 0, 0, h, composer, 196614, 0, 65502)
                WarningBanner.show(
                    "Detaljni unos nije pronađen među sačuvanim podacima. Prikazan je status iz isprave; preuzmi novosti za kompletne vrednosti.",
                    "warn",
                    composer,
                    54,
                )
                TextComponents.showTitledText("Napomena iz isprave", row.napomena, composer, 6)
            } else {
                composer.skipToGroupEnd()
            }
        } else if ((changed and 0x51) != 16 || !composer.skipping) {
            val h = (composer.consume(ThemeKey.localTheme) as ThemeColors2).textColor
            AppText.show("Detaljni unos", null, 0L, 0L, AppColors.background, 0L, null, 0L, 0, false, 0, 0, h, composer, 196614, 0, 65502)
            WarningBanner.show(
                "Detaljni unos nije pronađen među sačuvanim podacima. Prikazani su dostupni status, napomena i merne vrednosti; preuzmi novosti za kompletan unos.",
                "warn",
                composer,
                54,
            )
            // Unlike the 0 branch, this one sends the note through textOrDash before InfoSection
            // shows it.
            InfoSection("Napomena iz isprave", textOrDash(row.napomena), composer, 6)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
