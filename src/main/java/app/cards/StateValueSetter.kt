package app.cards

import androidx.compose.runtime.MutableState

/** A text field's change written into its state (kind 19: the workshop's serial-number field). */
class StateValueSetter(private val state: MutableState<*>, @Suppress("UNUSED_PARAMETER") kind: Int) : (String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: String) {
        (state as MutableState<String>).value = value
    }
}
