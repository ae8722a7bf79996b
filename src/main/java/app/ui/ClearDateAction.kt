/*
 * Passes the stored integer as text to the callback, then closes the dialog by setting the shared
 * flag false.
 */
package app.ui

import androidx.compose.runtime.MutableState

internal class ClearDateAction(
    private val onValueChange: (String) -> Unit,
    private val result: Int,
    private val showDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        onValueChange(result.toString())
        showDialog.value = false
    }
}
