package app.forms

import androidx.compose.runtime.MutableState

/**
 * Kind 3 sets the state to true. Kind 0 and unknown kinds set it to false. Kinds 1 and 2 are
 * library bodies (ResettableStateActionLibraryKinds, left out of the build).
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
