@file:Suppress("UNCHECKED_CAST")

package app.servis.ui

import androidx.compose.runtime.MutableState

/**
 * A click of a dialog button or a choice. Kind 0 hands [option] to [onSelect] and closes the
 * [menu] it was chosen from.
 */
class ScreenDialogState(
    private val onSelect: Any?,
    private val option: Any?,
    private val menu: Any?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                (onSelect as (Any?) -> Unit)(option)
                (menu as? MutableState<Boolean>)?.value = false
            }
        }
    }
}
