package app.servis.ui

import androidx.compose.runtime.MutableState

/** A picked value stored in [state] (the dropdowns of the celina start, kinds 12-14). */
class ValueChangeLambda(state: MutableState<*>, @Suppress("UNUSED_PARAMETER") kind: Int) : (String) -> Unit {
    @Suppress("UNCHECKED_CAST") private val target = state as MutableState<Any?>
    override fun invoke(value: String) { target.value = value }
}

/** A picked value stored in [state]; the level below it ([below]) is cleared. */
class ValueResetLambda(state: MutableState<*>, below: MutableState<*>, @Suppress("UNUSED_PARAMETER") kind: Int) : (String) -> Unit {
    @Suppress("UNCHECKED_CAST") private val target = state as MutableState<Any?>
    @Suppress("UNCHECKED_CAST") private val lower = below as MutableState<Any?>
    override fun invoke(value: String) {
        target.value = value
        lower.value = ""
    }
}
