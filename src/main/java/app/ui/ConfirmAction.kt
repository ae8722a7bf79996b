/*
 * When invoked, forwards the stored enabled flag, callback, content and state to
 * onSelectionChanged, always with false as the last argument.
 */
package app.ui

import j1.MutableState
import app.inspection4.onSelectionChanged

class ConfirmAction(
    private val enabled: Boolean,
    private val onConfirm: Function1<String?, Unit>,
    private val content: String,
    private val flag: MutableState<Boolean>,
) : Function0<Unit> {

    override fun invoke() {
        onSelectionChanged(enabled, onConfirm, content, flag, false)
    }
}
