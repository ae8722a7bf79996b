package app.inputs

import androidx.compose.runtime.MutableState

/** A form field's change written into its state (kind 2: a number, 3: the details text). */
class InputValueSetter(private val state: MutableState<*>, @Suppress("UNUSED_PARAMETER") kind: Int) : (String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: String) {
        (state as MutableState<String>).value = value
    }
}
