/*
 * Shows the device a QR code is currently, and wrongly, linked to, as a card in a list. Each
 * instance holds the card data, the document text and a kind. The list-item kind builds a second
 * instance with the same card and document at kind 0 and hands it to ZopCard as content. That
 * kind-0 instance then writes a heading and five label rows.
 */
package app.inspection

import com.veltavio.zopservis.data.ServisMobileCardDto

import d3.l_2
import g1.z4_2
import j1.B
import j1.O
import j1.p_2
import r1.f_2
import widgets.LabelWithDescription
import widgets.ZopCard

/**
 * Kind 0 shows the details of the wrongly linked device inside a card; any other kind is the list item that wraps
 * that content in a [ZopCard].
 */
class ZopCardContent(
    private val card: ServisMobileCardDto,
    private val document: String,
    private val kind: Int,
) : (Any, p_2, Int) -> Unit {
    override fun invoke(
        cardScope: Any,
        composer: p_2,
        changed: Int,
    ) {
        // Kind 0 selects the inner content; every other value selects the card wrapper.
        when (kind) {
            0 -> {
                if (changed and 0b0101_0001 != 0b0001_0000 || !composer.B()) {
                    // The heading passes l_2.Q, 196614 and 131038, where the plain labels
                    // elsewhere pass null, 6 and 131070.
                    z4_2.b(
                        "Trenutno pogrešno povezano",
                        null,
                        0L,
                        0L,
                        l_2.Q,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        196614,
                        0,
                        131038,
                    )
                    val dto = card
                    // The type row shows tipAparata and falls back to tip only when tipAparata is
                    // null, so an empty tipAparata is still shown as is.
                    val tipAparata = dto.tipAparata
                    LabelWithDescription(
                        "Tip",
                        tipAparata ?: dto.tip,
                        null,
                        composer,
                        6,
                    )
                    LabelWithDescription(
                        "Proizvođač",
                        dto.proizvodjac,
                        null,
                        composer,
                        6,
                    )
                    LabelWithDescription(
                        "Fabrički broj",
                        dto.fabrickiBroj,
                        null,
                        composer,
                        6,
                    )
                    // A null year stays null through ?.toString(), so LabelWithDescription
                    // receives null rather than the text "null".
                    val godinaProizvodnje = dto.godinaProizvodnje
                    LabelWithDescription(
                        "Godina",
                        godinaProizvodnje?.toString(),
                        null,
                        composer,
                        6,
                    )
                    // The document row shows the constructor argument, not a field of the card.
                    LabelWithDescription(
                        "Isprava",
                        document,
                        null,
                        composer,
                        6,
                    )
                } else {
                    composer.O()
                }
            }
            else -> {
                if (changed and 0b0101_0001 != 0b0001_0000 || !composer.B()) {
                    // The inner instance must be built with kind = 0 so that the detail branch
                    // runs inside the card. Any other kind would render another wrapper instead. A
                    // new inner instance is created each time this branch runs.
                    ZopCard(
                        null,
                        0L,
                        f_2.b(composer, 215006459, ZopCardContent(card, document, kind = 0)),
                        composer,
                        384,
                        3,
                    )
                } else {
                    composer.O()
                }
            }
        }
    }
}
