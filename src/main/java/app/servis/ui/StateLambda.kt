package app.servis.ui

import androidx.compose.runtime.MutableState

/** A text field's change: the new text goes into the state (kind 11: the urgent list's search text). */
class StateLambda(private val state: MutableState<String>, @Suppress("UNUSED_PARAMETER") kind: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        state.value = value
    }
}
