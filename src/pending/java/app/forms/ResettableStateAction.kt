package app.forms

import androidx.compose.runtime.MutableState

/**
 * Kind 3 sets the state to true. Kind 0 and unknown kinds set it to false. Kinds 1 and 2 cast the
 * state to a function, and a mismatch throws ClassCastException.
 */
class ResettableStateAction(
    private val state: MutableState<Any?>,
    // Selects which of the bundled actions runs.
    private val kind: Int
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                state.value = false
                return Unit
            }
            1 -> return w0.e_2(state.value as (Any?) -> Any?)
            2 -> return (state.value as () -> Any?)() as w0.j_2
            3 -> {
                state.value = true
                return Unit
            }
            else -> {
                state.value = false
                return Unit
            }
        }
    }
}
