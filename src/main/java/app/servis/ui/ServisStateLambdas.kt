package app.servis.ui

import androidx.compose.runtime.MutableState

/**
 * Writes a dropdown's value into its state: 15 the picked option, 16 the typed text, 17 the key of
 * the dropdown that is open (a closed dropdown leaves "").
 */
class ServisStateLambdas(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = when (kind) {
            17 -> value ?: ""
            else -> value?.toString() ?: ""
        }
    }
}
