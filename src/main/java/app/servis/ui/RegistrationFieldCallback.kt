/*
 * Gives registration form fields one reusable input handler, in which kind decides how an incoming
 * value is written into the two states it holds. For text kinds the new string replaces the value
 * and the error is reset, to null for kinds 0 to 2 and to an empty string for all other text
 * kinds. For kinds 4 and 5 the input is a FocusState, and the same two states hold a focus flag
 * and a TextFieldValue instead.
 */
package app.servis.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

internal class RegistrationFieldCallback(
    valueState: MutableState<*>,
    errorState: MutableState<*>,
    private val kind: Int,
) : Function1<Any?, Unit> {
    /**
     * The states arrive with unknown type parameters and are cast once here so every branch can
     * write into them; the real types are checked only by the casts inside each branch.
     */
    @Suppress("UNCHECKED_CAST") private val valueState = valueState as MutableState<Any?>
    @Suppress("UNCHECKED_CAST") private val errorState = errorState as MutableState<Any?>

    override fun invoke(input: Any?) {
        when (kind) {
            0, 1, 2 -> {
                valueState.value = input as String
                errorState.value = null
            }
            3, 6, 7 -> {
                valueState.value = input as String
                errorState.value = ""
            }
            4, 5 -> {
                // Selects the whole text when the field gains focus.
                val select_state: FocusState = input as FocusState
                val select_value = select_state.isFocused
                // This runs only on the change from unfocused to focused, because the previous
                // flag is read before it is overwritten below; for the text "abc" the selection
                // becomes 0 to 3.
                if (select_value && !(valueState.value as Boolean)) {
                    val current_error_state: TextFieldValue = errorState.value as TextFieldValue
                    errorState.value = current_error_state.copy(
                        selection = TextRange(0, current_error_state.text.length),
                    )
                }
                valueState.value = select_state.isFocused
            }
            else -> {
                valueState.value = input as String
                errorState.value = ""
            }
        }
    }
}
