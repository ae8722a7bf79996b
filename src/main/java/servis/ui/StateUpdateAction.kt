package servis.ui

import androidx.compose.runtime.MutableState

/**
 * Updates a pair of states; [mode] selects the variant:
 * 0 - clears [first] and sets [second] to true,
 * 1 - clears both,
 * otherwise - toggles [first] and clears [second].
 */
class StateUpdateAction(
    val first: MutableState<Any?>,
    val second: MutableState<Any?>,
    val mode: Int
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> {
                first.value = ""
                second.value = true
            }
            1 -> {
                first.value = ""
                second.value = ""
            }
            else -> {
                // first must already hold a Boolean here; a null or any other value makes the cast
                // throw before second is cleared.
                first.value = !(first.value as Boolean)
                second.value = null
            }
        }
    }
}
