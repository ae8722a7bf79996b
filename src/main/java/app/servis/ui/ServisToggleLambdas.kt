package app.servis.ui

import androidx.compose.runtime.MutableState

/** Turns a shown/hidden state over (kind 8: the check-list of the isprava). */
class ServisToggleLambdas(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = state.value != true
    }
}
