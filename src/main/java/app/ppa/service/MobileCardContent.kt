/*
 * Renders a location block inside a column: a heading followed by labelled value rows read from
 * the card DTO. Case 0 draws a return-location layout with three rows. Any other case index draws
 * a general location layout with five rows.
 */
package app.ppa.service

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import app.inspection4.ComposeWidgets
import com.veltavio.zopservis.data.ServisMobileCardDto
import g1.d5_2
import g1.h
import g1.e5_2
import g1.z4_2

class MobileCardContent(
    private val dto: ServisMobileCardDto?,
    private val caseIndex: Int
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(receiver: ColumnScope, p1: Composer, p2: Int) {
        when (caseIndex) {
            0 -> {
                // When the flags masked with 0x51 equal 16 and the composer reports that it may
                // skip, the group's earlier output is kept and the DTO is not read at all.
                if ((p2 and 0x51) == 16 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    // The value passed to the heading call is read from what the composer provides
                    // for e5_2.a; the cast throws if that value is not a d5_2.
                    val h = (p1.consume(e5_2.a) as d5_2).h
                    z4_2.b("Lokacija za vraćanje", null, 0L, 0L, d3.l_2.Q, 0L, null, 0L, 0, false, 0, 0, h, p1, 196614, 0, 65502)
                    // This layout requires a card: the !! throws NullPointerException when dto is
                    // null, whereas the other layout renders with null values.
                    val d = dto!!
                    ComposeWidgets.LabelWithDescription("Pogon", d.pogonNaziv, null, p1, 6)
                    ComposeWidgets.LabelWithDescription("Objekat", d.objekatNaziv, null, p1, 6)
                    ComposeWidgets.LabelWithDescription("Lokacija", d.lokacija, null, p1, 6)
                }
            }
            else -> {
                if ((p2 and 0x51) == 16 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    val h = (p1.consume(e5_2.a) as d5_2).h
                    z4_2.b("Lokacija", null, 0L, 0L, d3.l_2.Q, 0L, null, 0L, 0, false, 0, 0, h, p1, 196614, 0, 65502)
                    // Here a null DTO is tolerated, and every row then receives null as its
                    // description.
                    val d = dto
                    ComposeWidgets.LabelWithDescription("Celina", d?.celinaNaziv, null, p1, 6)
                    ComposeWidgets.LabelWithDescription("Pogon", d?.pogonNaziv, null, p1, 6)
                    ComposeWidgets.LabelWithDescription("Objekat", d?.objekatNaziv, null, p1, 6)
                    // Falls back to lokacija when mestoPolozaj is null. For example, mestoPolozaj
                    // = null and lokacija = "A1" shows "A1" in this row.
                    ComposeWidgets.LabelWithDescription("Mesto / položaj", d?.mestoPolozaj ?: d?.lokacija, null, p1, 6)
                    // Shows naziv, or parentId when naziv is null.
                    ComposeWidgets.LabelWithDescription("Mreža", d?.naziv ?: d?.parentId, null, p1, 6)
                }
            }
        }
    }
}
