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
        // Kinds 0 and 3 hand the value to the callback; kinds 1, 2 and above 3 are library bodies
        // (DeferredCallbackLibraryKinds, left out of the build).
        when (kind) {
            0 -> {
                (callback as (String) -> Unit)(value as String)
                return Unit
            }
            3 -> {
                (callback as (ServisMobileCardDto) -> Unit)(value as ServisMobileCardDto)
                return Unit
            }
        }
        return Unit
    }
}
