package app.forms

import androidx.compose.runtime.MutableState

/**
 * Kind 3 sets the state to true. Kind 0 and unknown kinds set it to false. Kinds 1 and 2 cast the
 * state to a function, and a mismatch throws ClassCastException.
 */
class ResettableStateAction(
    private val state: MutableState<in Boolean>,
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
            // Kinds 1 and 2 are lazy-list bodies of the library that R8 merged in; they are left out.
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
