package app.servis.ui

import androidx.compose.runtime.MutableState

/** Picks [option] from a dropdown: hands it to [onSelected] and closes the menu ([expanded]). */
class SelectOptionAction(
    private val onSelected: Function1<Any?, Any?>,
    private val option: String,
    private val expanded: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        onSelected(option)
        expanded.value = false
    }
}
