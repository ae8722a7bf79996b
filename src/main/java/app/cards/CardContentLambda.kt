package app.cards

import androidx.compose.runtime.MutableState
import app.cardlist.CardListState
import com.veltavio.zopservis.data.ServisMobileCardDto

/**
 * The confirming action of the QR correction dialog ([kind] 0): the dialog closes and the QR moves
 * to [card], for the reason held in [reason].
 */
class CardContentLambda(
    private val correction: CardListState,
    private val card: ServisMobileCardDto,
    private val selected: MutableState<*>,
    private val reason: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (selected as MutableState<Any?>).value = null
        correction(card, reason.value as String)
    }
}
