/*
 * Emits one of three fixed header pieces chosen by kind: a text line, the ic_zop_arrow_back icon
 * or the ic_zop_settings icon. Any other kind emits HeaderSpacer. The companion keeps one shared
 * instance for each of kinds 0 to 2.
 */
package app.ui

import app.inspection4.HeaderSpacer
import app.inspection4.painterResource
import j1.emit
import com.veltavio.zopservis.demo.R
import g1.Icon
import g1.Text
import j1.Composer

class HeaderContent(
    private val kind: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        composer.emit {
        when (kind) {
            0 -> Text("Izaberi godinu iz dokumentacije")
            1 -> Icon(
                painterResource(R.drawable.ic_zop_arrow_back),
                "Nazad",
                null,
            )
            2 -> Icon(
                painterResource(R.drawable.ic_zop_settings),
                "Podešavanja",
                null,
            )
            else -> HeaderSpacer()
        }
        }
    }

    companion object {
        /**
         * No companion entry uses a kind outside 0 to 2, so the spacer branch is reached only by
         * constructing HeaderContent directly.
         */
        val chooseYearContent: Function2<Composer, Int, Unit> = HeaderContent(0)
        val backIconContent: Function2<Composer, Int, Unit> = HeaderContent(1)
        val settingsIconContent: Function2<Composer, Int, Unit> = HeaderContent(2)
    }
}
