package app.servis.ui

import androidx.compose.runtime.MutableState

/** A click on a flag: kind 9 flips it (show or hide a part), kind 25 raises it (ask to confirm). */
class StateAction(private val flag: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        flag.value = if (kind == 9) !flag.value else true
    }
}
