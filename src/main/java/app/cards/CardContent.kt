package app.cards

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.font.FontWeight
import app.inspection4.ActionButton
import app.inspection4.LabelWithDescription
import app.inspection4.OutlinedActionButton
import app.inspection4.WarningBanner
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.local.db.ServisPpaWorkOrderLocalEntity
import j1.asFunction
import j1.emit

/**
 * The body of a workshop device card. Kind 4, a device found by its serial number: its card opens
 * with the first action, and a device without a QR link first has its sticker scanned and linked
 * with the second. Kind 5, a serviced device of [order] waiting to go back: the action starts the
 * return scan with the order's local id.
 */
class CardContent private constructor(
    private val dto: ServisMobileCardDto,
    private val order: ServisPpaWorkOrderLocalEntity?,
    private val first: Function1<*, *>,
    private val second: Function1<*, *>?,
    private val kind: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    constructor(dto: ServisMobileCardDto, onOpenService: Function1<*, *>, onLinkQr: Function1<*, *>, kind: Int) : this(dto, null, onOpenService, onLinkQr, kind)
    constructor(dto: ServisMobileCardDto, order: ServisPpaWorkOrderLocalEntity, onReturn: Function1<*, *>, kind: Int) : this(dto, order, onReturn, null, kind)

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = composer.emit {
        Text(
            listOfNotNull(dto.tipAparata ?: dto.tip, dto.fabrickiBroj?.let { "br. $it" }).joinToString(" • ").ifBlank { "PP aparat" },
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium,
        )
        LabelWithDescription("Proizvođač", dto.proizvodjac)
        LabelWithDescription("Lokacija", listOfNotNull(dto.pogonNaziv, dto.objekatNaziv, dto.lokacija).joinToString(" / "))
        if (kind == 5) {
            LabelWithDescription("Radni nalog", order?.brojRadnogNaloga)
            ActionButton("Vrati korisniku — skeniraj QR na lokaciji") { first.asFunction<(Any?) -> Any?>()(order?.localId) }
        } else if (dto.qrPayload.isNullOrBlank()) {
            WarningBanner("Kartica nema QR vezu.", "warn")
            ActionButton("Skeniraj i poveži QR nalepnicu") { second?.asFunction<(Any?) -> Any?>()?.invoke(dto) }
        } else {
            OutlinedActionButton("Otvori karticu aparata", onClick = { first.asFunction<(Any?) -> Any?>()(dto) })
        }
    }
}
