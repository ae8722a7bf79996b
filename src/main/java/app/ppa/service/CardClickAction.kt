/*
 * Holds a card and a handler; invoking it passes that card to the handler.
 */
package app.ppa.service

import com.veltavio.zopservis.data.ServisMobileCardDto

class CardClickAction(val onClick: (ServisMobileCardDto) -> Unit, val dto: ServisMobileCardDto, val variant: Int) : Function0<Unit> {
    override fun invoke() {
        onClick(dto)
    }
}
