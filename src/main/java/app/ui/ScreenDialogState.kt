/*
 * Creates a new MutableState starting at false on each call.
 */
package app.ui

import j1.MutableState
import j1.mutableStateOf

object ScreenDialogState : Function0<MutableState<Boolean>> {

    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
