package app.forms

import com.veltavio.zopservis.data.ServisMobileCardDto

/**
 * The kind fixes which types callback and value are cast to, so a mismatched pair throws
 * ClassCastException.
 */
class DeferredCallback(
    private val callback: Any?,
    // Selects which of the bundled actions runs.
    private val kind: Int,
    private val value: Any?
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Kind 0 hands the callback a text, kind 3 a card; the library's text-field lambdas R8 merged in
        // here (kinds 1, 2 and above 3) are the real library's and were dropped.
        when (kind) {
            0 -> {
                (callback as (String) -> Unit)(value as String)
                return Unit
            }
            else -> {
                (callback as (ServisMobileCardDto) -> Unit)(value as ServisMobileCardDto)
                return Unit
            }
        }
    }
}
