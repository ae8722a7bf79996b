package app.inspection4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.servis.dialog.CardAction
import app.servis.ui.IndexedLambda2
import app.servis.ui.MobileCardState
import com.veltavio.zopservis.data.ServisMobileCardDto
import j1.Composer
import j1.asFunction
import j1.emit

/** Parts of the device cards in compiled form. */
object ServisCardComponents {
    /** A device's card ([MobileCardView.RenderCard]); a tap runs [onClick] while [enabled]. Its restart lambda is [IndexedLambda2] (the card kind). */
    @JvmStatic fun card(
        card: ServisMobileCardDto, onClick: () -> Unit, state: MobileCardState, enabled: Boolean, first: CardAction, second: CardAction,
        composer: Composer, changed: Int,
    ) {
        val restart = composer.startRestartGroup(-628312911)
        restart.emit { ContentBox(Modifier.clickable(enabled = enabled, onClick = onClick)) { Box(Modifier.padding(14.dp)) { MobileCardView.RenderCard(card) } } }
        restart.endRestartGroup()?.updateScope(IndexedLambda2(card, onClick, state, enabled, first, second, changed, 3).asFunction())
    }
}
